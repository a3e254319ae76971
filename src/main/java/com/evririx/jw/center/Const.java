/*
 * Holds shared constants for API reply codes.
 */
package com.evririx.jw.center;

public class Const {
    /** 接口返回数据成功（code 1） */
    public static final int SUCCESS_DATA_READ = 1;
}
