/*
 * Holiday template kept as raw JSON text, plus deadline, a validity time in milliseconds held in a
 * long.
 */
package com.evririx.jw.core.bean;

public class HolidayTempBean {
    private long deadline;//有效期, 毫秒
    private String templateData;//模板JSON文本

    public long getDeadline() {
        return deadline;
    }

    public void setDeadline(long deadline) {
        this.deadline = deadline;
    }

    public String getTemplateData() {
        return templateData;
    }

    public void setTemplateData(String templateData) {
        this.templateData = templateData;
    }
}
