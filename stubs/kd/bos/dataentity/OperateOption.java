// Stand-in for the host platform: operation options.
package kd.bos.dataentity;

public class OperateOption {
}
