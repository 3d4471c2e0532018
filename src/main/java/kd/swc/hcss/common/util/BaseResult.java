/*
 * Pairs a success flag with a message; the get-style methods return the record's values.
 */
package kd.swc.hcss.common.util;

public record BaseResult<T>(boolean success, String message) {

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
