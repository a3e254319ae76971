package com.evririx.jw.core.bean;

/**
 * 智能搜索(search_type 2)的data: 与搜索结果条目同样的字段, 同样用SearchBean.parse转成WareBean
 */
public class SmartSearchBean extends SearchBean {
}
