/*
 * Checks that DtkDetailBean.parse keeps the price before coupon: with original 29.9, coupon 10 and
 * actual 19.9, the WareBean's sprice is 29.9, and 29.9 minus the coupon formats as "19.9", the
 * actual price.
 */
package com.evririx.jw.core.bean.convert;

import static org.junit.Assert.assertEquals;

import com.evririx.jw.core.bean.WareBean;
import com.evririx.jw.core.util.MoneyUtils;

import org.junit.Test;

public class DtkDetailBeanTest {

    @Test
    public void parseKeepsPriceBeforeCouponSoDetailShowsActualPrice() {
        DtkDetailBean detail = new DtkDetailBean();
        detail.setGoodsId("g1");
        detail.setActualPrice(19.9f);
        detail.setCouponPrice(10f);
        detail.setOriginalPrice(29.9f);

        WareBean ware = DtkDetailBean.parse(detail);

        assertEquals("g1", ware.getSid());
        assertEquals(29.9f, ware.getSprice(), 0.001f);
        // DetailActivity shows sprice - coupon as 券后价
        assertEquals("19.9", MoneyUtils.format(MoneyUtils.subtract(ware.getSprice(), ware.getCoupon())));
    }
}
