/*
 * Route bean for shared-ride mode. It holds route id, booked departure time, endpoints, seats
 * used, route status and a locally set status string. The setter for the booking time changes
 * units, so the getter and setter are not symmetric.
 */
package com.dalrilia.jingweidriver.bean;

import com.dalrilia.jingweidriver.base.Model;

/**
 * 拼车模式下的线路
 */
public class RouteModel extends Model {

    private long RouteId;
    /**
     * 预约时间
     */
    private long BookDepartTime;
    /**
     * 开始位置
     */
    private String From;
    /**
     * 目的地
     */
    private String To;


    /**
     * 使用的座位数
     */
    private int SeatUsed;
    /**
     * 路线行程状态
     */
    private int RouteStatus;
    /**
     * 本地标记的路线状态
     */
    private String xmlStatus;

    public String getXmlStatus() {
        return xmlStatus;
    }

    public void setXmlStatus(String xmlStatus) {
        this.xmlStatus = xmlStatus;
    }

    public long getRouteId() {
        return RouteId;
    }

    public void setRouteId(long routeId) {
        RouteId = routeId;
    }

    public long getBookDepartTime() {
        return BookDepartTime;
    }

    /**
     * Takes seconds and stores milliseconds: 1500 becomes 1500000. Passing getBookDepartTime()
     * back in would multiply by 1000 again.
     */
    public void setBookDepartTime(long bookDepartTime) {
        BookDepartTime = bookDepartTime * 1000;
    }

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

    /**
     * Count of seats in use, with no upper bound checked here.
     */
    public int getSeatUsed() {
        return SeatUsed;
    }

    public void setSeatUsed(int seatUsed) {
        SeatUsed = seatUsed;
    }

    public int getRouteStatus() {
        return RouteStatus;
    }

    public void setRouteStatus(int routeStatus) {
        RouteStatus = routeStatus;
    }
}
