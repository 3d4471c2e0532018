/*
 * Declares no constants or methods.
 */
package kd.swc.hcss.common.common;

public interface IncomeProofCommon {
}
