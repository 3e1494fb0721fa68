/*
 * Holds one withdrawal record as seven plain text fields with getters and setters, so amounts,
 * times and status are shown as strings and nothing is parsed here.
 */
package com.dalrilia.jingweidriver.bean;

/**
 * A withdrawal record of the older wallet screen. Every value is text.
 */
public class CashBean {
    private String item_id;
    private String bank_title;
    private String car_tail;
    private String create_time;
    /**
     * Stored as the text given; this class defines no set of status values.
     */
    private String status;
    /**
     * Kept beside status, but nothing here ties the two together, so it can be set whatever the
     * status is.
     */
    private String refuse_reason;
    /**
     * A string, so any arithmetic needs the caller to parse it first.
     */
    private String money;

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getBank_title() {
        return bank_title;
    }

    public void setBank_title(String bank_title) {
        this.bank_title = bank_title;
    }

    public String getCar_tail() {
        return car_tail;
    }

    public void setCar_tail(String car_tail) {
        this.car_tail = car_tail;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRefuse_reason() {
        return refuse_reason;
    }

    public void setRefuse_reason(String refuse_reason) {
        this.refuse_reason = refuse_reason;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
