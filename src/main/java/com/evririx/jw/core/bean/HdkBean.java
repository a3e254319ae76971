package com.evririx.jw.core.bean;

/**
 * 好单库商品(HdkCallback解析的data条目): 与排行榜条目同样的字段
 */
public class HdkBean extends HdkRankBean {
}
