/*
 * Stores passengers in one private SharedPreferences file as Gson JSON. The whole list is one JSON
 * array under one key, and the chosen passenger is a single object under a second key. Add and
 * remove read the full list, change it in memory and write all of it back, so every change
 * rewrites the whole array. Writes use apply, so they reach disk in the background while later
 * reads in the same process already see the new values.
 */
package com.renbevio.gaotiehcpcxs.fragment.seatPersion.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renbevio.gaotiehcpcxs.fragment.seatPersion.bean.PassengerInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PassengerStorageUtil {
    private static final String PREF_NAME = "passenger_prefs";
    private static final String KEY_PASSENGERS = "passengers_list";

    // 保存乘客列表
    public static void savePassengers(Context context, List<PassengerInfo> passengers) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String jsonString = gson.toJson(passengers);
        preferences.edit().putString(KEY_PASSENGERS, jsonString).apply();
    }

    // 获取乘客列表
    public static List<PassengerInfo> getPassengers(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // A missing key and a stored empty string both lead to an empty list that can be changed.
        String jsonString = preferences.getString(KEY_PASSENGERS, "");

        if (jsonString.isEmpty()) {
            return new ArrayList<>();
        }

        Gson gson = new Gson();
        Type type = new TypeToken<List<PassengerInfo>>(){}.getType();
        List<PassengerInfo> passengers = gson.fromJson(jsonString, type);

        // Guards against fromJson returning null, so callers such as addPassenger can always add
        // to the result.
        return passengers != null ? passengers : new ArrayList<>();
    }

    /**
     * 保存指定的乘客信息到 SharedPreferences
     * @param context 上下文
     * @param passenger 要保存的乘客信息
     */
    public static void saveSelectedPassenger(Context context, PassengerInfo passenger) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String jsonString = gson.toJson(passenger);
        // Kept under its own key, apart from the list, as a snapshot. Later edits to the list do
        // not change it.
        preferences.edit().putString("selected_passenger", jsonString).apply();
    }

    /**
     * 清除已选中的乘客信息
     * @param context 上下文
     */
    public static void clearSelectedPassenger(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // Clearing writes an empty string instead of removing the key. getSelectedPassenger treats
        // empty as no selection and returns null.
        preferences.edit().putString("selected_passenger", "").apply();
    }

    /**
     * 从 SharedPreferences 获取保存的乘客信息
     * @param context 上下文
     * @return PassengerInfo 乘客信息对象，如果不存在则返回 null
     */
    public static PassengerInfo getSelectedPassenger(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        String jsonString = preferences.getString("selected_passenger", "");

        if (jsonString.isEmpty()) {
            return null;
        }

        Gson gson = new Gson();
        // Builds a new object on each call, so it is never the same instance as an entry in the
        // list or the adapter.
        return gson.fromJson(jsonString, PassengerInfo.class);
    }

    // 添加新乘客
    public static void addPassenger(Context context, PassengerInfo newPassenger) {
        List<PassengerInfo> passengers = getPassengers(context);
        passengers.add(newPassenger);
        savePassengers(context, passengers);
    }

    // 删除乘客
    public static void removePassenger(Context context, int position) {
        List<PassengerInfo> passengers = getPassengers(context);
        // A position out of range is ignored and nothing is written.
        if (position >= 0 && position < passengers.size()) {
            passengers.remove(position);
            savePassengers(context, passengers);
        }
    }
}
