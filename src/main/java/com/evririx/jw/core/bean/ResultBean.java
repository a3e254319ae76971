/*
 * Reply envelope from the server. code 1 means success, data holds the payload as JSON text, and
 * message and msg are two separate text fields.
 */
package com.evririx.jw.core.bean;

public class ResultBean {
    private int code;//1成功
    private String data;//数据, 对象以JSON文本给出
    private String message;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the same data string as getData.
     */
    public String getBean() {
        return data;
    }
}
