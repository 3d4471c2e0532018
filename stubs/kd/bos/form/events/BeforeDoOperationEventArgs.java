// Stand-in for the host platform: an operation about to run.
package kd.bos.form.events;

import lombok.*;

@Getter @Setter
public class BeforeDoOperationEventArgs extends java.util.EventObject {
	private boolean cancel;
	public BeforeDoOperationEventArgs(kd.bos.form.operate.FormOperate source) { super(source); }
}
