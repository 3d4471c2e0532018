// Stand-in for the host platform: a selector listener.
package kd.bos.form.field.events;

public interface BeforeF7SelectListener {
	void beforeF7Select(BeforeF7SelectEvent beforeF7SelectEvent);
}
