/*
 * Serializable train search result holding station names, times, a type string, start and end
 * flags, and seven SeatInfo fields for the seat classes. hasAvailableSeats ORs SeatInfo.hasTickets
 * over the non-null seats. getCheapestPrice scans the same seven seats to choose a lowest price,
 * preferring seats with tickets, and returns it as a whole-number string. Prices must pass a regex
 * before parsing, and any other outcome, including an exception, returns "--".
 */
package com.renbevio.gaotiehcpcxs.bean;

import com.renbevio.gaotiehcpcxs.utils.LogUtil;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Iterator;

public class TrainInfo implements Serializable {
    private String station;      //始发站名称
    private String endstation;   //终点站名称
    private String departstation; //出发站名称
    private String terminalstation; //到达站名称
    private String trainno;      //列车号
    private String departuretime; //出发时间
    private String arrivaltime;   //到达时间
    private String costtime;      //历时
    private String type;

    //各级座位信息
    private SeatInfo yw;         //硬卧信息
    private SeatInfo rw;         //软卧信息
    private SeatInfo wz;         //无座信息
    private SeatInfo yz;         //硬座信息
    private SeatInfo swz;        //商务座信息
    private SeatInfo zy;         //一等座信息
    private SeatInfo ze;         //二等座信息
    private boolean isStart;     //是否为始发列车
    private boolean isEnd;       //是否为终点列车

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isStart() {
        return isStart;
    }

    public void setStart(boolean start) {
        this.isStart = start;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        this.isEnd = end;
    }

    public SeatInfo getZe() {
        return ze;
    }

    public void setZe(SeatInfo ze) {
        this.ze = ze;
    }

    public SeatInfo getZy() {
        return zy;
    }

    public void setZy(SeatInfo zy) {
        this.zy = zy;
    }

    public SeatInfo getSwz() {
        return swz;
    }

    public void setSwz(SeatInfo swz) {
        this.swz = swz;
    }

    public SeatInfo getYz() {
        return yz;
    }

    public void setYz(SeatInfo yz) {
        this.yz = yz;
    }

    public SeatInfo getWz() {
        return wz;
    }

    public void setWz(SeatInfo wz) {
        this.wz = wz;
    }

    public SeatInfo getRw() {
        return rw;
    }

    public void setRw(SeatInfo rw) {
        this.rw = rw;
    }

    public SeatInfo getYw() {
        return yw;
    }

    public void setYw(SeatInfo yw) {
        this.yw = yw;
    }

    public String getStation() {
        return station;
    }

    public void setStation(String station) {
        this.station = station;
    }

    public String getEndstation() {
        return endstation;
    }

    public void setEndstation(String endstation) {
        this.endstation = endstation;
    }

    public String getDepartstation() {
        return departstation;
    }

    public void setDepartstation(String departstation) {
        this.departstation = departstation;
    }

    public String getTerminalstation() {
        return terminalstation;
    }

    public void setTerminalstation(String terminalstation) {
        this.terminalstation = terminalstation;
    }

    public String getTrainno() {
        return trainno;
    }

    public void setTrainno(String trainno) {
        this.trainno = trainno;
    }

    public String getDeparturetime() {
        return departuretime;
    }

    public void setDeparturetime(String departuretime) {
        this.departuretime = departuretime;
    }

    public String getArrivaltime() {
        return arrivaltime;
    }

    public void setArrivaltime(String arrivaltime) {
        this.arrivaltime = arrivaltime;
    }

    public String getCosttime() {
        return costtime;
    }

    public void setCosttime(String costtime) {
        this.costtime = costtime;
    }

    /**
     * Stops at the first non-null seat with tickets and returns false when every seat is null.
     * Because hasTickets treats a null num as available, a seat object with no num still counts as
     * available.
     */
    public boolean hasAvailableSeats() {
        return (ze != null && ze.hasTickets()) ||
                (zy != null && zy.hasTickets()) ||
                (swz != null && swz.hasTickets()) ||
                (yz != null && yz.hasTickets()) ||
                (wz != null && wz.hasTickets()) ||
                (rw != null && rw.hasTickets()) ||
                (yw != null && yw.hasTickets());
    }

    /**
     * 获取最低有效票价
     * 优先获取所有有票席别中的最低价格
     * 如果有票席别都没有有效价格但存在有票席别，则返回无票席别的最低价格
     * 否则返回"--"
     */
    public String getCheapestPrice() {
        // For example, if ze has price "100" and num "无" and yz has price "50" and num "10", the
        // result is "50". If only ze is set, with price "100" and num "无", no seat has tickets and
        // the result is "--".
        try {
            // MAX_VALUE only seeds Math.min; the has* flags, not these sentinels, decide which
            // value is returned.
            double minPriceWithTicket = Double.MAX_VALUE; // 有票的最低价格
            double minPriceWithoutTicket = Double.MAX_VALUE; // 无票的最低价格
            boolean hasAvailableSeats = false;          // 是否有有票的座位
            boolean hasPriceWithTicket = false; // 是否有有票席别的有效价格
            boolean hasPriceWithoutTicket = false; // 是否有无票席别的有效价格

            // 检查所有席别，分别记录有票和无票的最低价格
            for (SeatInfo seat : Arrays.asList(ze, zy, swz, yz, yw, rw, wz)) {
                if (seat == null) {
                    continue;
                }

                if (isValidPrice(seat.getPrice())) {
                    try {
                        double price = Double.parseDouble(seat.getPrice());

                        if (seat.hasTickets()) {
                            minPriceWithTicket = Math.min(minPriceWithTicket, price);
                            hasPriceWithTicket = true;
                            hasAvailableSeats = true;
                        } else {
                            minPriceWithoutTicket = Math.min(minPriceWithoutTicket, price);
                            hasPriceWithoutTicket = true;
                        }
                    } catch (NumberFormatException e) {
                        continue;
                    }
                } else if (seat.hasTickets()) {
                    hasAvailableSeats = true;
                }
            }

            // 优先返回有票席别的最低价格（即使是0）
            if (hasPriceWithTicket) {
                // The int cast truncates the fraction, so a lowest price of 553.5 is returned as
                // "553".
                return String.valueOf((int) minPriceWithTicket); // 有票，返回有票席别的最低价
            }

            // 有票席别没有有效价格，但存在有票席别时，返回无票席别的最低价
            if (hasPriceWithoutTicket && hasAvailableSeats) {
                return String.valueOf((int) minPriceWithoutTicket);
            }

            return "--";
        } catch (Exception e) {
            // 捕获所有异常并记录，防止影响应用流程
            LogUtil.info("-------------获取最低价格异常: " + e.getMessage());
            return "--";
        }
    }

    /**
     * 检查价格是否有效
     * 有效价格应该是数字字符串，且不为null或空
     */
    private boolean isValidPrice(String price) {
        // Only plain ASCII digits with an optional fractional part pass, such as "12" or "12.50".
        // Strings such as "¥12", "-5", ".5" and "12." are rejected and never reach parseDouble.
        return price != null && !price.isEmpty() &&
                !"--".equals(price) && price.matches("^\\d+(\\.\\d+)?$");
    }
}
