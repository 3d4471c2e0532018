// Stand-in for the host platform: a filter panel selector opening.
package kd.bos.form.field.events;

public class BeforeFilterF7SelectEvent extends BeforeF7SelectEvent {
	public BeforeFilterF7SelectEvent(String fieldName) { super(fieldName); }
}
