/*
 * Wraps the train list; list is null if the JSON has no list field.
 */
package com.renbevio.gaotiehcpcxs.bean;

import java.util.List;

public class TrainData {
    private List<TrainInfo> list;

    public List<TrainInfo> getList() {
        return list;
    }
}
