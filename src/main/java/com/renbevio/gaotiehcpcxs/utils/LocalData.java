package com.renbevio.gaotiehcpcxs.utils;

import java.util.Arrays;
import java.util.List;

/**
 * Fixed lists the screens offer.
 */
public class LocalData {
    private static final LocalData instance = new LocalData();

    public static LocalData getInstance() {
        return instance;
    }

    /**
     * The ad problems a user can complain about.
     */
    public List<String> getComplaintTypeList() {
        return Arrays.asList("广告内容低俗", "虚假宣传", "诱导点击", "频繁弹出", "无法关闭", "其他问题");
    }
}
