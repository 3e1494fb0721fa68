package com.dalrilia.jingweidriver.bean;

/**
 * A carpool passenger on board, to be delivered. Every value is text; imgUrl, the passenger's
 * photo, is not in the list the server sends.
 */
public class StartShareBean {
    private String id;
    private String sum;
    private String name;
    private String to;
    private String to_poi;
    private String imgUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getTo_poi() {
        return to_poi;
    }

    public void setTo_poi(String to_poi) {
        this.to_poi = to_poi;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
