/*
 * Money arithmetic on float amounts through BigDecimal values built from Float.toString, so 0.1f
 * is used as 0.1 rather than its binary expansion.
 */
package com.evririx.jw.core.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MoneyUtils {

    /**
     * 金额保留两位小数，去掉末尾的 0，如 12.50 → "12.5"，12.00 → "12"
     */
    public static String format(float money) {
        // HALF_UP at two places, e.g. 12.345 gives 12.35; toPlainString keeps 100 as "100", where
        // stripTrailingZeros alone would print "1E+2".
        return new BigDecimal(Float.toString(money)).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    public static float subtract(float price, float coupon) {
        // e.g. 39.9 minus 10 gives 29.9, not 29.899998.
        return new BigDecimal(Float.toString(price)).subtract(new BigDecimal(Float.toString(coupon))).floatValue();
    }

    /**
     * 由券后价和优惠券面额得出商品售价（券前价）
     */
    public static float calculateFinalPrice(float actualPrice, float coupon) {
        return new BigDecimal(Float.toString(actualPrice)).add(new BigDecimal(Float.toString(coupon))).floatValue();
    }
}
