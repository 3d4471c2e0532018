// Stand-in for the host platform: a form's view.
package kd.bos.form;

public interface IFormView {
	kd.bos.entity.datamodel.IDataModel getModel();
	FormShowParameter getFormShowParameter();
	<T> T getControl(String key);
	void invokeOperation(String operateKey);
	void showTipNotification(String message);
	void openUrl(String url);
	void showConfirm(String message, ConfirmCallBackListener listener);
}
