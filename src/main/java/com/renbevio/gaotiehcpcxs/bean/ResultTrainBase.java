package com.renbevio.gaotiehcpcxs.bean;

/**
 * Answer of the train-ticket API: code 200 means success, data holds the train list.
 */
public class ResultTrainBase<T> {
    private int code;
    private String msg;
    private TrainData data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public TrainData getData() {
        return data;
    }
}
