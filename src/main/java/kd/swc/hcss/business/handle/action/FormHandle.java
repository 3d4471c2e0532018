/*
 * Extends FieldsHandle so it can show a BaseResult's message as a confirm tied to the given
 * listener.
 */
package kd.swc.hcss.business.handle.action;

import kd.bos.form.ConfirmCallBackListener;
import kd.bos.form.IFormView;
import kd.swc.hcss.common.util.BaseResult;

public class FormHandle extends FieldsHandle {

    public void dealOperationResult(IFormView view, BaseResult<?> result, ConfirmCallBackListener listener) {
        view.showConfirm(result.getMessage(), listener);
    }
}
