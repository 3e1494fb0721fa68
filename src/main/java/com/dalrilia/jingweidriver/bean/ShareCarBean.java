/*
 * Holds one pending carpool request as six text fields, id, both ends, sum, time and kao, each
 * with a getter and a setter.
 */
package com.dalrilia.jingweidriver.bean;

/**
 * A carpool request waiting for the driver to accept or reject it. Every value is text.
 */
public class ShareCarBean {
    private String id;
    private String from;
    private String to;
    /**
     * Text, so it must be parsed before counting or adding.
     */
    private String sum;
    private String time;
    /**
     * Kept exactly as the server sends it; this class gives it no meaning.
     */
    private String kao;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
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

    public String getKao() {
        return kao;
    }

    public void setKao(String kao) {
        this.kao = kao;
    }
}
