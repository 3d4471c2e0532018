// Stand-in for the host platform: base of bill plugins.
package kd.bos.bill;

public abstract class AbstractBillPlugIn extends kd.bos.form.plugin.AbstractFormPlugin {
}
