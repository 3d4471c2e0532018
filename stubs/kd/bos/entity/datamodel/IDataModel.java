// Stand-in for the host platform: a form's data model.
package kd.bos.entity.datamodel;

public interface IDataModel {
	kd.bos.dataentity.entity.DynamicObject getDataEntity();
	default void setValue(String key, Object value) { getDataEntity().set(key, value); }
	default Object getValue(String key) { return getDataEntity().get(key); }
}
