/*
 * Holds one fast-car order as five text fields, the id, both route ends, a title and a type, with
 * plain getters and setters.
 */
package com.dalrilia.jingweidriver.bean;

/**
 * A fast-car order offered to the driver. Every value is text.
 */
public class OrderBean {
    private String order_id;
    private String from;
    private String to;
    private String title;
    /**
     * A string, not an enum, so any value the server sends is kept without being checked.
     */
    private String type;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
