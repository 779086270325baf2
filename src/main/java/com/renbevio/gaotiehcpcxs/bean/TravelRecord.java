/*
 * Holds one trip's date, stations, train number, times and duration as strings set once in the
 * constructor; only createTime can change afterwards.
 */
package com.renbevio.gaotiehcpcxs.bean;

/**
 * One saved trip; travelDate is yyyy-MM-dd, the times HH:mm.
 */
public class TravelRecord {
    private String travelDate;
    private String departureStation;
    private String arrivalStation;
    private String trainNumber;
    private String departureTime;
    private String arrivalTime;
    /**
     * costTime is stored as given and is not computed from the two times here.
     */
    private String costTime;
    /**
     * createTime is 0 until setCreateTime is called, because the constructor does not set it.
     */
    private long createTime;

    /**
     * The argument order is date, from, to, train, departure, arrival, duration. Every argument is
     * a String, so swapped arguments still compile.
     */
    public TravelRecord(String travelDate, String departureStation, String arrivalStation, String trainNumber,
                        String departureTime, String arrivalTime, String costTime) {
        this.travelDate = travelDate;
        this.departureStation = departureStation;
        this.arrivalStation = arrivalStation;
        this.trainNumber = trainNumber;
        this.departureTime = departureTime;
        this.arrivalTime = arrivalTime;
        this.costTime = costTime;
    }

    public String getTravelDate() {
        return travelDate;
    }

    public String getDepartureStation() {
        return departureStation;
    }

    public String getArrivalStation() {
        return arrivalStation;
    }

    public String getTrainNumber() {
        return trainNumber;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public String getCostTime() {
        return costTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
