package com.evririx.jw.core.bean;

/**
 * super_classify中一个分类的子分类(info), 目前只保存不读取
 */
public class HdkSubCat {
}
