/*
 * Plain bean for one fast-car order: identifiers, passenger details, start and end points, push
 * fields, and trip and fare figures. Every value, including the numeric ones, is stored as a
 * String, so callers must parse them before doing arithmetic. Nothing is set by a constructor;
 * each field stays null until its setter runs, and the setters accept any value, including null or
 * empty, without checks.
 */
package com.dalrilia.jingweidriver.date;

/**
 * 快车订单
 */

public class FastCarData {
    /**
     * Order identifier, kept as text.
     */
    private String order_id;
    /**
     * Passenger id, name and mobile number follow as separate strings, with no link checked
     * between them.
     */
    private String passenger_id;
    private String passenger_name;
    private String passenger_mobile;
    /**
     * The start point is held as an address string plus a POI string; the end point mirrors this
     * in to_address and to_poi.
     */
    private String from_address;
    private String from_poi;
    private String to_address;
    private String to_poi;
    /**
     * push_key and push_flag are stored exactly as given and are not read anywhere in this class.
     */
    private String push_key;
    private String push_flag;
    /**
     * fee_min and the trip figures below are text, so "12.5" must be parsed before use, and a
     * non-numeric value will fail only when it is parsed.
     */
    private String fee_min;
    private String travel_kms;
    private String travel_minutes;
    private String money_kms;
    private String money_minutes;
    /**
     * The fare formula is held as a string alongside the computed parts; nothing here evaluates it
     * or checks it against money_final.
     */
    private String money_calculate_formula;
    /**
     * money_final and money_extra are independent strings; neither is derived from the other
     * fields.
     */
    private String money_final;
    private String money_extra;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        // No validation: whatever string is passed, null included, is stored as is.
        this.order_id = order_id;
    }

    public String getPassenger_id() {
        return passenger_id;
    }

    public void setPassenger_id(String passenger_id) {
        this.passenger_id = passenger_id;
    }

    public String getPassenger_name() {
        return passenger_name;
    }

    public void setPassenger_name(String passenger_name) {
        this.passenger_name = passenger_name;
    }

    public String getPassenger_mobile() {
        return passenger_mobile;
    }

    public void setPassenger_mobile(String passenger_mobile) {
        this.passenger_mobile = passenger_mobile;
    }

    public String getFrom_address() {
        return from_address;
    }

    public void setFrom_address(String from_address) {
        this.from_address = from_address;
    }

    public String getFrom_poi() {
        return from_poi;
    }

    public void setFrom_poi(String from_poi) {
        this.from_poi = from_poi;
    }

    public String getTo_address() {
        return to_address;
    }

    public void setTo_address(String to_address) {
        this.to_address = to_address;
    }

    public String getTo_poi() {
        return to_poi;
    }

    public void setTo_poi(String to_poi) {
        this.to_poi = to_poi;
    }

    public String getPush_key() {
        return push_key;
    }

    public void setPush_key(String push_key) {
        this.push_key = push_key;
    }

    public String getPush_flag() {
        return push_flag;
    }

    public void setPush_flag(String push_flag) {
        this.push_flag = push_flag;
    }

    public String getFee_min() {
        return fee_min;
    }

    public void setFee_min(String fee_min) {
        this.fee_min = fee_min;
    }

    public String getTravel_kms() {
        return travel_kms;
    }

    public void setTravel_kms(String travel_kms) {
        this.travel_kms = travel_kms;
    }

    public String getTravel_minutes() {
        return travel_minutes;
    }

    public void setTravel_minutes(String travel_minutes) {
        this.travel_minutes = travel_minutes;
    }

    public String getMoney_kms() {
        return money_kms;
    }

    public void setMoney_kms(String money_kms) {
        this.money_kms = money_kms;
    }

    public String getMoney_minutes() {
        return money_minutes;
    }

    public void setMoney_minutes(String money_minutes) {
        this.money_minutes = money_minutes;
    }

    public String getMoney_calculate_formula() {
        return money_calculate_formula;
    }

    public void setMoney_calculate_formula(String money_calculate_formula) {
        this.money_calculate_formula = money_calculate_formula;
    }

    public String getMoney_final() {
        return money_final;
    }

    public void setMoney_final(String money_final) {
        this.money_final = money_final;
    }

    public String getMoney_extra() {
        return money_extra;
    }

    public void setMoney_extra(String money_extra) {
        this.money_extra = money_extra;
    }
}
