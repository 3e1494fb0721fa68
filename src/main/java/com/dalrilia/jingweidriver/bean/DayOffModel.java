package com.dalrilia.jingweidriver.bean;

import com.dalrilia.jingweidriver.base.Model;

/**
 * A day offered for leave in the mode dialog: "MM-dd" date, weekday and the day's time in ms.
 */
public class DayOffModel extends Model {

    private String date;
    private String week;
    private long time;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
