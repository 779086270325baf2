/*
 * Plain data holder for one bill entry: its id, amount, type code, expense date and creation time.
 */
package com.renbevio.gaotiehcpcxs.bean;

import java.util.Date;

/**
 * One expense of the bill tab; type 1-4 = 加油, 保养, 出行, 其他.
 */
public class ExpenseRecord {
    private long id;
    /**
     * The amount is a double, so sums of decimal amounts can carry binary rounding error.
     */
    private double amount;
    private int type;
    private Date date;
    private Date createTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
