/*
 * Driver home-screen bean. Several setters also push values into global state, so setting a field
 * changes app-wide config as a side effect. TerminalId and TrackId go to UserConfig; WorkStatus,
 * WorkMode, the joined absence days and a clock offset go to AppConfig. The list fields start
 * empty rather than null.
 */
package com.dalrilia.jingweidriver.bean;

import com.dalrilia.jingweidriver.app.AppConfig;
import com.dalrilia.jingweidriver.app.UserConfig;
import com.dalrilia.jingweidriver.base.Model;

import java.util.ArrayList;
import java.util.List;

/**
 * 司机首页
 */
public class HomeModel extends Model {

    private String TerminalId;
    private String TrackId;
    private long OnlineSeconds;
    private int WorkStatus;
    private long ServerTime;
    private int WorkMode;
    private int ServiceScore;
    private int OrderToday;
    private int IncomeToday;
    private LinesBean Lines;
    private List<RouteModel> ShareRoutes = new ArrayList<>();
    private List<OrderModel> ExpressOrders = new ArrayList<>();
    private List<OrderModel> TaxiOrders = new ArrayList<>();
    private List<String> ShareAbsenceDays = new ArrayList<>();

    public String getTerminalId() {
        return TerminalId;
    }

    /**
     * Also stores the id in the UserConfig singleton, so that copy follows the latest setter call.
     */
    public void setTerminalId(String terminalId) {
        TerminalId = terminalId;
        UserConfig.getInstance().setTerminalId(TerminalId);
    }

    public String getTrackId() {
        return TrackId;
    }

    public void setTrackId(String trackId) {
        TrackId = trackId;
        UserConfig.getInstance().setTrackId(TrackId);
    }

    public long getOnlineSeconds() {
        return OnlineSeconds;
    }

    public void setOnlineSeconds(long onlineSeconds) {
        OnlineSeconds = onlineSeconds;
    }

    public int getWorkStatus() {
        return WorkStatus;
    }

    /**
     * Mirrors the value into AppConfig.workStatue for code that reads global state.
     */
    public void setWorkStatus(int workStatus) {
        WorkStatus = workStatus;
        AppConfig.workStatue = WorkStatus;
    }

    public List<String> getShareAbsenceDays() {
        return ShareAbsenceDays;
    }

    /**
     * Joins the days with "|" into AppConfig.leaveDate. For example, ["a","b"] builds "a|b|" and
     * the trailing bar is cut to give "a|b". An empty list leaves leaveDate unchanged.
     */
    public void setShareAbsenceDays(List<String> shareAbsenceDays) {
        ShareAbsenceDays = shareAbsenceDays;
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < shareAbsenceDays.size(); i++) {
            builder.append(shareAbsenceDays.get(i));
            builder.append("|");
        }
        // Needs more than one character, so a lone empty entry, which builds just "|", is not
        // written.
        if(builder.length() > 1) {
            AppConfig.leaveDate = builder.substring(0, builder.length() - 1);
        }
    }

    public long getServerTime() {
        return ServerTime;
    }

    /**
     * serverTime is in seconds and is scaled to milliseconds before subtracting. For example, a
     * local clock of 103000 ms and serverTime 100 give an offset of 3000 ms in
     * AppConfig.serviceTimeCheck.
     */
    public void setServerTime(long serverTime) {
        AppConfig.serviceTimeCheck = System.currentTimeMillis()-serverTime*1000;
        ServerTime = serverTime;
    }

    public int getWorkMode() {
        return WorkMode;
    }

    /**
     * Mirrors the value into AppConfig.workMode.
     */
    public void setWorkMode(int workMode) {
        WorkMode = workMode;
        AppConfig.workMode = WorkMode;
    }

    public int getServiceScore() {
        return ServiceScore;
    }

    public void setServiceScore(int serviceScore) {
        ServiceScore = serviceScore;
    }

    public int getOrderToday() {
        return OrderToday;
    }

    public void setOrderToday(int orderToday) {
        OrderToday = orderToday;
    }

    public int getIncomeToday() {
        return IncomeToday;
    }

    /**
     * Income is an int here, while DriverInfoModel uses BigDecimal for its total.
     */
    public void setIncomeToday(int incomeToday) {
        IncomeToday = incomeToday;
    }

    public LinesBean getLines() {
        return Lines;
    }

    public void setLines(LinesBean lines) {
        Lines = lines;
    }

    public List<RouteModel> getShareRoutes() {
        return ShareRoutes;
    }

    public void setShareRoutes(List<RouteModel> shareRoutes) {
        ShareRoutes = shareRoutes;
    }

    public List<OrderModel> getExpressOrders() {
        return ExpressOrders;
    }

    public void setExpressOrders(List<OrderModel> expressOrders) {
        ExpressOrders = expressOrders;
    }

    public List<OrderModel> getTaxiOrders() {
        return TaxiOrders;
    }

    public void setTaxiOrders(List<OrderModel> taxiOrders) {
        TaxiOrders = taxiOrders;
    }
}
