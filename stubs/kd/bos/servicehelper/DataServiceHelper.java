// Stand-in for the host platform: data service.
package kd.bos.servicehelper;

import java.util.Arrays;

import com.google.common.collect.ArrayListMultimap;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;

public class DataServiceHelper {
	/**
	 * Rows live only in this in-memory map, not a platform database.
	 */
	private static final ArrayListMultimap<String, DynamicObject> ROWS = ArrayListMultimap.create();

	public static DynamicObject[] load(String entityName, QFilter... filters) {
		return ROWS.get(entityName).stream().filter(row -> Arrays.stream(filters).allMatch(f -> f.test(row))).toArray(DynamicObject[]::new);
	}

	public static void save(String entityName, DynamicObject row) {
		row.putIfAbsent("id", ROWS.size() + 1L);
		if (!ROWS.containsEntry(entityName, row)) {
			ROWS.put(entityName, row);
		}
	}

	public static void clear() { ROWS.clear(); }
}
