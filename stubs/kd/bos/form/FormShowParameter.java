// Stand-in for the host platform: form opening parameters.
package kd.bos.form;

import kd.bos.bill.OperationStatus;
import lombok.*;

@Getter @RequiredArgsConstructor
public class FormShowParameter extends java.util.HashMap<String, Object> {
	private final String formId;
	private final OperationStatus status;
	public Object getCustomParam(String key) { return get(key); }
	public void setCustomParam(String key, Object value) { put(key, value); }
}
