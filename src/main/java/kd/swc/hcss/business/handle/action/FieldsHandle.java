/*
 * of gives a FormHandle for FORM_HANDLE and a plain FieldsHandle otherwise, null included.
 * setFixed marks each listed column key as fixed, ignores keys that have no column and never
 * unfixes other columns.
 */
package kd.swc.hcss.business.handle.action;

import java.util.List;

import kd.bos.form.IFormView;
import kd.bos.list.ListColumn;
import kd.swc.hcss.common.enums.HandleTypeEnum;

public class FieldsHandle {

    public static FieldsHandle of(HandleTypeEnum handleType) {
        return HandleTypeEnum.FORM_HANDLE == handleType ? new FormHandle() : new FieldsHandle();
    }

    public void setFixed(IFormView view, List<ListColumn> listColumns, List<String> keys) {
        listColumns.stream().filter(column -> keys.contains(column.getKey())).forEach(column -> column.setFixed(true));
    }
}
