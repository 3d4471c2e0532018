// Stand-in for the host platform: a list loading its rows.
package kd.bos.form.events;

import java.util.*;

import kd.bos.orm.query.QFilter;
import lombok.Getter;

@Getter
public class SetFilterEvent extends java.util.EventObject {
	private final List<QFilter> customQFilters = new ArrayList<>();
	public SetFilterEvent(kd.bos.list.BillList source) { super(source); }
	public void addCustomQFilter(QFilter filter) { customQFilters.add(filter); }
}
