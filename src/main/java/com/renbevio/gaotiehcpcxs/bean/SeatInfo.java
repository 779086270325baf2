/*
 * Serializable value for one seat class that keeps price and availability as raw strings. Its
 * methods turn those strings into flags, display text and a status color. hasTickets and needGrab
 * classify num, getDisplayNum and getStatusColor rely on the same string checks, and
 * getDisplayPrice reads only price.
 */
package com.renbevio.gaotiehcpcxs.bean;

import android.content.Context;

import com.renbevio.gaotiehcpcxs.R;

import java.io.Serializable;

public class SeatInfo implements Serializable {
    private String price;  // 价格
    private String num;    // 余票状态或余票数量

    // 无参构造函数
    public SeatInfo() {
    }

    public SeatInfo(String price, String num) {
        this.price = price;
        this.num = num;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    /**
     * 是否有票
     * 实际API中"--"或"无"表示无票
     * 具体数字（如"10"）表示有票
     * 特殊值"有"表示有票（未知具体数量）
     * "抢"表示有票但需要抢（候补、抢票等情况）
     */
    public boolean hasTickets() {
        // Any num except "--" or "无" counts as available, including null, "0" and "抢". The "有"
        // check adds no case that the second clause does not already cover.
        return "有".equals(num) ||  // 特殊值：有票但数量未知
                (!"--".equals(num) && !"无".equals(num));  // 具体数字或其他状态
    }

    /**
     * 是否需要抢票
     * "有"或"抢"时返回true
     */
    public boolean needGrab() {
        return "有".equals(num) || "抢".equals(num);
    }

    /**
     * 获取显示的价格
     * "无"或"--"表示不可预订，显示"无"
     * 其他情况显示¥+价格
     */
    public String getDisplayPrice() {
        if ("--".equals(price) || "无".equals(price)) {
            return "无    ";  // 添加空格让排版对齐
        }
        // No numeric check is made here, so a null price produces "¥ null".
        return "¥ " + price;  // 有价格时显示"¥ X"格式
    }

    /**
     * 获取显示的数量
     * "有"显示为"有票"
     * "无"显示为"无票"
     * "--"显示为"无票"
     * "抢"显示为"抢票"
     * 其他情况显示为"有票"
     */
    public String getDisplayNum() {
        if ("有".equals(num)) {
            return "有票";
        } else if ("无".equals(num)) {
            return "无票";
        } else if ("--".equals(num)) {
            return "无票";
        } else if ("抢".equals(num)) {
            return "抢票";
        } else {
            // A null num also falls through to this branch and shows as having tickets.
            return "有票";  // 具体数字显示为"有票"
        }
    }

    /**
     * 获取余票状态颜色
     * 根据不同的状态返回不同的颜色值
     *
     * @param context 上下文，用于获取颜色资源
     * @return 颜色值(ARGB格式)
     */
    public int getStatusColor(Context context) {
        // The grab and available branches return the same color, so in practice the color only
        // separates "--" and "无" from all other values.
        if (needGrab()) {
            // 需要抢票，使用橙色
            return context.getResources().getColor(android.R.color.holo_orange_light);
        } else if (hasTickets()) {
            // 有票，使用橙色
            return context.getResources().getColor(android.R.color.holo_orange_light);
        } else {
            // 无票
            return context.getResources().getColor(R.color.color_no_ticket);
        }
    }
}
