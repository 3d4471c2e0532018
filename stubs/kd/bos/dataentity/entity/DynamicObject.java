// Stand-in for the host platform: a data row.
package kd.bos.dataentity.entity;

public class DynamicObject extends java.util.LinkedHashMap<String, Object> {
	public void set(String key, Object value) { put(key, value); }
	public long getLong(String key) { return get(key) == null ? 0L : Long.parseLong(getString(key)); }
	public String getString(String key) { return get(key) == null ? null : get(key).toString(); }
}
