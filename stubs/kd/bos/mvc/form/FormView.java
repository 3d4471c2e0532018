// Stand-in for the host platform: a form's view and model.
package kd.bos.mvc.form;

import java.util.*;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.form.*;
import kd.bos.form.field.BasedataEdit;
import lombok.*;

@RequiredArgsConstructor
public class FormView implements IFormView, IDataModel {
	@Getter private final FormShowParameter formShowParameter;
	@Getter private final DynamicObject dataEntity;
	public final List<String> done = new ArrayList<>();
	private final HashMap<String, BasedataEdit> controls = new HashMap<>();
	public IDataModel getModel() { return this; }
	public <T> T getControl(String key) { return (T) controls.computeIfAbsent(key, k -> new BasedataEdit()); }
	/**
	 * Here this only records the key; the platform runs the operation and its plugin events.
	 */
	public void invokeOperation(String operateKey) { done.add(operateKey); }
	public void showTipNotification(String message) { done.add("tip: " + message); }
	public void openUrl(String url) { done.add("open: " + url); }
	public void showConfirm(String message, ConfirmCallBackListener listener) { done.add("confirm: " + message + " (" + listener.callBackId() + ")"); }
}
