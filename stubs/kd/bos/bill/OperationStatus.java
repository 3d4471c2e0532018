// Stand-in for the host platform: form status.
package kd.bos.bill;

public enum OperationStatus {
	ADDNEW, EDIT
}
