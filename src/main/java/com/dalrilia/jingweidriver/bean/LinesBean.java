/*
 * Route endpoints, a from and a to string, shared by the home and driver-info beans.
 */
package com.dalrilia.jingweidriver.bean;

import com.dalrilia.jingweidriver.base.Model;

/**
 * 司机线路
 */
public class LinesBean extends Model {
    private String From;
    private String To;

    public String getFrom() {
        return From;
    }

    public void setFrom(String from) {
        From = from;
    }

    public String getTo() {
        return To;
    }

    public void setTo(String to) {
        To = to;
    }
}
