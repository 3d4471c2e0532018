// Stand-in for the host platform: base of list plugins.
package kd.bos.list.plugin;

import kd.bos.form.events.*;
import kd.bos.form.field.events.BeforeFilterF7SelectEvent;

public abstract class AbstractListPlugin extends kd.bos.form.plugin.AbstractFormPlugin {
	public void setFilter(SetFilterEvent e) { }
	public void filterContainerInit(FilterContainerInitArgs args) { }
	public void filterContainerBeforeF7Select(BeforeFilterF7SelectEvent args) { }
	public void beforeCreateListColumns(BeforeCreateListColumnsArgs args) { }
}
