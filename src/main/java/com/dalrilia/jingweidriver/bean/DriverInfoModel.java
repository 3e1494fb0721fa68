/*
 * Driver profile bean holding name, vehicle details, totals and a nested LinesBean route. Setters
 * only assign values and never call notifyPropertyChanged, so bound views do not refresh on their
 * own after a change.
 */
package com.dalrilia.jingweidriver.bean;

import com.dalrilia.jingweidriver.base.Model;

import java.math.BigDecimal;

public class DriverInfoModel extends Model {
    private String DriverName;
    private String Brand;
    private String VehicleNo;
    /**
     * Starts at zero, so getIncomeTotal() returns non-null until a caller sets null.
     */
    private BigDecimal IncomeTotal = new BigDecimal(0);
    /**
     * Completed-order count, spelled OrderFinshed in both the field and its accessors.
     */
    private int OrderFinshed;
    private String VehicleColor;
    private String ContractCompany;
    private int JoinDays;
    private String Model;
    /**
     * Held as a String, not a number, so callers must parse it before doing arithmetic.
     */
    private String Seats;
    /**
     * Not initialized here, so getLines() returns null until a route is set.
     */
    private LinesBean Lines;

    public String getBrand() {
        return Brand;
    }

    public void setBrand(String brand) {
        Brand = brand;
    }

    public String getVehicleNo() {
        return VehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        VehicleNo = vehicleNo;
    }

    public int getOrderFinshed() {
        return OrderFinshed;
    }

    public void setOrderFinshed(int orderFinshed) {
        OrderFinshed = orderFinshed;
    }

    public String getVehicleColor() {
        return VehicleColor;
    }

    public void setVehicleColor(String vehicleColor) {
        VehicleColor = vehicleColor;
    }

    public String getContractCompany() {
        return ContractCompany;
    }

    public void setContractCompany(String contractCompany) {
        ContractCompany = contractCompany;
    }

    public int getJoinDays() {
        return JoinDays;
    }

    public void setJoinDays(int joinDays) {
        JoinDays = joinDays;
    }

    public String getDriverName() {
        return DriverName;
    }

    public void setDriverName(String driverName) {
        DriverName = driverName;
    }

    public BigDecimal getIncomeTotal() {
        return IncomeTotal;
    }

    public void setIncomeTotal(BigDecimal incomeTotal) {
        IncomeTotal = incomeTotal;
    }

    public String getModel() {
        return Model;
    }

    public void setModel(String model) {
        Model = model;
    }

    public String getSeats() {
        return Seats;
    }

    public void setSeats(String seats) {
        Seats = seats;
    }

    public LinesBean getLines() {
        return Lines;
    }

    public void setLines(LinesBean lines) {
        Lines = lines;
    }
}
