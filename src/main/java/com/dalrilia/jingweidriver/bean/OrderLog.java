package com.dalrilia.jingweidriver.bean;

/**
 * One stage of an order's history: when it happened and what happened.
 */
public class OrderLog {

    private String time;
    private String state;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
