/*
 * Base for list plugins, giving subclasses the FieldsHandle that FieldsHandle.of picks by handle
 * type.
 */
package kd.swc.hcss.formplugin.web;

import kd.bos.list.plugin.AbstractListPlugin;
import kd.swc.hcss.business.handle.action.FieldsHandle;
import kd.swc.hcss.common.enums.HandleTypeEnum;

public abstract class AbstractHcssListPlugin extends AbstractListPlugin {

    protected FieldsHandle getViewHandle(HandleTypeEnum handleType) {
        return FieldsHandle.of(handleType);
    }
}
