/*
 * Chooses what FieldsHandle.of builds: FormHandle for FORM_HANDLE, plain FieldsHandle otherwise.
 */
package kd.swc.hcss.common.enums;

public enum HandleTypeEnum {
    FIELDS_HANDLE, FORM_HANDLE
}
