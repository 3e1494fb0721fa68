/*
 * Holds one charter order as six text fields: the id, both route ends, the day, the sum and the
 * time. Nothing is parsed or checked here.
 */
package com.dalrilia.jingweidriver.bean;

/**
 * A charter order offered to the driver. Every value is text.
 */
public class JobBean {
    private String id;
    private String to;
    private String from;
    /**
     * Day and time are separate strings; this class never combines them into one moment.
     */
    private String day;
    /**
     * Text, so callers must parse it before any arithmetic.
     */
    private String sum;
    private String time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
