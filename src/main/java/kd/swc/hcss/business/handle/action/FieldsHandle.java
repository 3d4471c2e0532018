package kd.swc.hcss.business.handle.action;

import java.util.List;

import kd.bos.form.IFormView;
import kd.bos.list.ListColumn;

public class FieldsHandle {

    public void setFixed(IFormView view, List<ListColumn> listColumns, List<String> keys) {
        listColumns.stream().filter(column -> keys.contains(column.getKey())).forEach(column -> column.setFixed(true));
    }
}
