/*
 * Holds one passenger still to be picked up as seven text fields: id, site, sum, tel, kao, poi and
 * name.
 */
package com.dalrilia.jingweidriver.bean;

/**
 * A carpool passenger not yet picked up. Every value is text.
 */
public class WeiJieBean {
    private String id;
    private String site;
    private String sum;
    /**
     * Kept as text, so a leading zero or a plus sign stays as written.
     */
    private String tel;
    private String kao;
    /**
     * Stored beside site; both are plain strings and nothing here relates them.
     */
    private String poi;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getKao() {
        return kao;
    }

    public void setKao(String kao) {
        this.kao = kao;
    }

    public void setPoi(String poi) {
        this.poi = poi;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
