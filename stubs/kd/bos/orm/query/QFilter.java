// Stand-in for the host platform: a query condition ("=", "in").
package kd.bos.orm.query;

import java.util.*;

import kd.bos.dataentity.entity.DynamicObject;

public class QFilter {
	private final String property;
	private final Collection<?> values;
	/**
	 * Every operator except "in" acts as "=" here, unlike the platform's QFilter.
	 */
	public QFilter(String property, String cp, Object value) { this.property = property; this.values = "in".equals(cp) ? (Collection<?>) value : Collections.singleton(value); }
	public boolean test(DynamicObject row) { return values.stream().anyMatch(v -> String.valueOf(v).equals(row.getString(property))); }
}
