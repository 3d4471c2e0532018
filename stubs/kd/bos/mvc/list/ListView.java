// Stand-in for the host platform: a list's view.
package kd.bos.mvc.list;

public class ListView extends kd.bos.mvc.form.FormView {
	public ListView(String billFormId) { super(new kd.bos.form.FormShowParameter(billFormId, null), null); }
	public String getBillFormId() { return getFormShowParameter().getFormId(); }
}
