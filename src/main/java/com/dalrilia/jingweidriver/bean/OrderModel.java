/*
 * Order bean holding passenger, driver, vehicle, pricing, status, timing and location details. It
 * is Serializable through Model, so an order can be placed in an Intent or Bundle. Every field is
 * a String, including coordinates, prices, counts and times. Callers must parse them and handle
 * null, because nothing here converts or validates. Setters assign directly and never call
 * notifyPropertyChanged, so bound views do not update on change.
 */
package com.dalrilia.jingweidriver.bean;

import com.dalrilia.jingweidriver.base.Model;

/**
 * 订单
 */
public class OrderModel extends Model {

    private String OrderType;
    private String ToAddress;
    private String PassengerId;
    private String PassengerName;
    private String PassengerPhone;
    /**
     * A passenger count kept as text; parse it before doing arithmetic.
     */
    private String PassengerNumbers;
    private String DriverId;
    private String DriverName;
    private String DriverPhone;
    private String VehicleId;
    private String VehicleNo;
    /**
     * Order, payment and fare states are stored as strings; no set of allowed values is enforced
     * here.
     */
    private String OrderStatus;
    private String PayType;
    private String PayStatus;
    private String FareType;
    /**
     * Price and FactPrice are separate text values; nothing here keeps them consistent or in any
     * numeric form.
     */
    private String Price;
    /**
     * DepTime, DestTime, DepartTime, OrderTime and the dispatch, pickup and ready times have no
     * format imposed by this class.
     */
    private String DepTime;
    private String DestTime;
    /**
     * Address, Departure, Destination, FromAddress and ToAddress are separate fields; no setter
     * copies one into another.
     */
    private String Address;
    private String OrderId;
    private String DepartTime;
    private String OrderTime;
    private String PassengerNote;
    private String Departure;
    /**
     * Coordinates are text, so map code must convert them to double before building positions, and
     * an empty value will fail that conversion.
     */
    private String DepLongitude;
    private String DepLatitude;
    private String Destination;
    private String DestLongitude;
    private String DestLatitude;
    private String Encrypt;
    private String FromAddress;
    private String FactPrice;
    /**
     * A String here but a long in RouteModel, so matching an order to a route needs a conversion.
     */
    private String RouteId;
    private String DistributeTime;
    private String ToPickUpTime;
    private String VehicleReadyTime;

    public String getOrderType() {
        return OrderType;
    }

    public void setOrderType(String orderType) {
        OrderType = orderType;
    }

    public String getRouteId() {
        return RouteId;
    }

    public void setRouteId(String routeId) {
        RouteId = routeId;
    }


    public String getFromAddress() {
        return FromAddress;
    }

    public void setFromAddress(String fromAddress) {
        FromAddress = fromAddress;
    }

    public String getToAddress() {
        return ToAddress;
    }

    public void setToAddress(String toAddress) {
        ToAddress = toAddress;
    }


    public String getPassengerId() {
        return PassengerId;
    }

    public void setPassengerId(String passengerId) {
        PassengerId = passengerId;
    }

    public String getPassengerName() {
        return PassengerName;
    }

    public void setPassengerName(String passengerName) {
        PassengerName = passengerName;
    }

    public String getPassengerPhone() {
        return PassengerPhone;
    }

    public void setPassengerPhone(String passengerPhone) {
        PassengerPhone = passengerPhone;
    }

    public String getPassengerNumbers() {
        return PassengerNumbers;
    }

    public void setPassengerNumbers(String passengerNumbers) {
        PassengerNumbers = passengerNumbers;
    }

    public String getDriverId() {
        return DriverId;
    }

    public void setDriverId(String driverId) {
        DriverId = driverId;
    }

    public String getDriverName() {
        return DriverName;
    }

    public void setDriverName(String driverName) {
        DriverName = driverName;
    }

    public String getDriverPhone() {
        return DriverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        DriverPhone = driverPhone;
    }

    public String getVehicleId() {
        return VehicleId;
    }

    public void setVehicleId(String vehicleId) {
        VehicleId = vehicleId;
    }

    public String getVehicleNo() {
        return VehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        VehicleNo = vehicleNo;
    }

    public String getOrderStatus() {
        return OrderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        OrderStatus = orderStatus;
    }

    public String getPayType() {
        return PayType;
    }

    public void setPayType(String payType) {
        PayType = payType;
    }

    public String getPayStatus() {
        return PayStatus;
    }

    public void setPayStatus(String payStatus) {
        PayStatus = payStatus;
    }

    public String getDistributeTime() {
        return DistributeTime;
    }

    public void setDistributeTime(String distributeTime) {
        DistributeTime = distributeTime;
    }

    public String getToPickUpTime() {
        return ToPickUpTime;
    }

    public void setToPickUpTime(String toPickUpTime) {
        ToPickUpTime = toPickUpTime;
    }

    public String getVehicleReadyTime() {
        return VehicleReadyTime;
    }

    public void setVehicleReadyTime(String vehicleReadyTime) {
        VehicleReadyTime = vehicleReadyTime;
    }

    public String getDepTime() {
        return DepTime;
    }

    public void setDepTime(String depTime) {
        DepTime = depTime;
    }

    public String getDestTime() {
        return DestTime;
    }

    public void setDestTime(String destTime) {
        DestTime = destTime;
    }


    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public String getDepartTime() {
        return DepartTime;
    }

    public void setDepartTime(String departTime) {
        DepartTime = departTime;
    }

    public String getOrderTime() {
        return OrderTime;
    }

    public void setOrderTime(String orderTime) {
        OrderTime = orderTime;
    }


    public String getPassengerNote() {
        return PassengerNote;
    }

    public void setPassengerNote(String passengerNote) {
        PassengerNote = passengerNote;
    }


    public String getDeparture() {
        return Departure;
    }

    public void setDeparture(String departure) {
        Departure = departure;
    }

    public String getDepLongitude() {
        return DepLongitude;
    }

    public void setDepLongitude(String depLongitude) {
        DepLongitude = depLongitude;
    }

    public String getDepLatitude() {
        return DepLatitude;
    }

    public void setDepLatitude(String depLatitude) {
        DepLatitude = depLatitude;
    }

    public String getDestination() {
        return Destination;
    }

    public void setDestination(String destination) {
        Destination = destination;
    }

    public String getDestLongitude() {
        return DestLongitude;
    }

    public void setDestLongitude(String destLongitude) {
        DestLongitude = destLongitude;
    }

    public String getDestLatitude() {
        return DestLatitude;
    }

    public void setDestLatitude(String destLatitude) {
        DestLatitude = destLatitude;
    }


    /**
     * Returns the Encrypt value exactly as stored; nothing in this class transforms it.
     */
    public String getEncrypt() {
        return Encrypt;
    }

    public void setEncrypt(String encrypt) {
        Encrypt = encrypt;
    }

    public String getFareType() {
        return FareType;
    }

    public void setFareType(String fareType) {
        FareType = fareType;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    /**
     * May differ from getPrice(); the two are stored independently.
     */
    public String getFactPrice() {
        return FactPrice;
    }

    public void setFactPrice(String factPrice) {
        FactPrice = factPrice;
    }
}
