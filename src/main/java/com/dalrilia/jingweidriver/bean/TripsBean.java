/*
 * Holds one past trip as eleven text fields covering its type, its times, both addresses, its
 * status and its payment, each filled through a setter.
 */
package com.dalrilia.jingweidriver.bean;

/**
 * A trip of the driver's history. Every value is text.
 */
public class TripsBean {
    private String item_id;
    private String order_type;
    private String create_time;
    /**
     * Text, not a boolean, so whatever flag value the server uses is kept as given.
     */
    private String is_book;
    /**
     * Kept apart from create_time; nothing here decides which of the two times applies.
     */
    private String book_time;
    private String from_address;
    private String to_address;
    /**
     * status, cancel_status and pay_status are three separate strings, and this class keeps no
     * rule linking them.
     */
    private String status;
    private String cancel_status;
    /**
     * Text, so totals need parsing first.
     */
    private String money;
    private String pay_status;

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setIs_book(String is_book) {
        this.is_book = is_book;
    }

    public void setBook_time(String book_time) {
        this.book_time = book_time;
    }

    public String getFrom_address() {
        return from_address;
    }

    public void setFrom_address(String from_address) {
        this.from_address = from_address;
    }

    public String getTo_address() {
        return to_address;
    }

    public void setTo_address(String to_address) {
        this.to_address = to_address;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setCancel_status(String cancel_status) {
        this.cancel_status = cancel_status;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getPay_status() {
        return pay_status;
    }

    public void setPay_status(String pay_status) {
        this.pay_status = pay_status;
    }
}
