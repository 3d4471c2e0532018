// Stand-in for the host platform: a confirm listener.
package kd.bos.form;

public record ConfirmCallBackListener(String callBackId, kd.bos.form.plugin.AbstractFormPlugin plugin) {
}
