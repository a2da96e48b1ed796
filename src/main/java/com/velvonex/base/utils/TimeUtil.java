/*
 * Returns the current Unix time in whole seconds, dropping the milliseconds: 12345678 ms gives
 * 12345.
 */
package com.velvonex.base.utils;

public class TimeUtil {

    /**
     * 当前 unix 时间（秒）
     */
    public static int unixTime() {
        return (int) (System.currentTimeMillis() / 1000);
    }
}
