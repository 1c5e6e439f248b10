package com.lormetra.smallart.utils;

import java.math.BigDecimal;

/**
 * 精确的数值运算
 */
public class ArithUtils {

    /**
     * 比较大小
     *
     * @return v1 大于 v2 返回 1，相等返回 0，小于返回 -1
     */
    public static int compareTo(double v1, double v2) {
        // Ordering goes by the exact decimal value. NaN or an infinite input throws
        // NumberFormatException.
        return BigDecimal.valueOf(v1).compareTo(BigDecimal.valueOf(v2));
    }
}
