package com.evririx.jw.core.bean;

/**
 * 九块九列表(ztk/nine/list)条目: 与猜你喜欢条目同样的字段, 同样用GuessLikeBean.parse转成WareBean
 */
public class ZtkBean extends GuessLikeBean {
}
