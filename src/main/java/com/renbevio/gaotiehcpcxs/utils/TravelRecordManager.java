/*
 * Keeps a list of travel records as one JSON string in the app's private SharedPreferences, along
 * with the user's chosen sort type, and offers static add, query, clean-up and delete operations
 * on it. Changes to the list, apart from clearing it, read the whole list through
 * getAllTravelRecords, edit it in memory and write it back whole with saveRecords, so the stored
 * order becomes whatever sort was in effect at that read. Two records count as the same when train
 * number, travel date and departure time all match. Date filters compare "yyyy-MM-dd" strings
 * lexicographically, which matches calendar order because the fields are zero-padded and run from
 * year to day. The add and delete methods and clearAllTravelRecords can also show a short Toast
 * with the outcome.
 */
package com.renbevio.gaotiehcpcxs.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renbevio.gaotiehcpcxs.bean.TravelRecord;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TravelRecordManager {

    private static final String SP_NAME = "travel_records";
    private static final String KEY_RECORDS = "travel_records_list";
    private static final String KEY_SORT_TYPE = "sort_type"; // 存储排序类型的key
    /**
     * Written by getAllTravelRecords when the stored list cannot be parsed; clearAllTravelRecords
     * leaves it in place.
     */
    private static final String KEY_UNREADABLE = "travel_records_unreadable";

    private static Gson gson = new Gson();
    /**
     * Shared by the departure-time comparator, which parses travel date plus a space plus
     * departure time; a departure time not in HH:mm form makes parsing fail.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

    // 排序类型常量
    public static final int SORT_TIME_DESC = 0;     // 按添加时间降序（最新在前）- 默认
    public static final int SORT_TIME_ASC = 1;      // 按添加时间升序（最旧在前）
    public static final int SORT_TRAIN_NUMBER = 2;  // 按车次排序
    public static final int SORT_DEPARTURE_TIME = 3; // 按发车时间排序

    // 获取当前日期字符串
    private static String getCurrentDate() {
        // Uses a day-only pattern so the result can be compared as a string with stored travel
        // dates; default locale and time zone decide which day is today.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return sdf.format(new Date());
    }

    // 添加单个记录（去重，新增在头部）
    public static boolean addTravelRecord(Context context, TravelRecord record) {
        if (context == null || record == null) return false;

        List<TravelRecord> records = getAllTravelRecords(context);

        // 去重
        if (isRecordExists(records, record)) {
            Toast.makeText(context, "该行程记录已存在，无需重复添加", Toast.LENGTH_SHORT).show();
            return false;
        }

        // 设置创建时间
        record.setCreateTime(System.currentTimeMillis());

        // Index 0 matches the default newest-first order, since this record now has the latest
        // creation time; with other sort types the next read re-sorts the list anyway.
        records.add(0, record);
        saveRecords(context, records);

        Toast.makeText(context, "行程记录添加成功", Toast.LENGTH_SHORT).show();
        return true;
    }

    // 批量添加记录
    public static int addTravelRecords(Context context, List<TravelRecord> newRecords) {
        if (context == null || newRecords == null || newRecords.isEmpty()) return 0;

        List<TravelRecord> existingRecords = getAllTravelRecords(context);
        int addedCount = 0;

        // 设置创建时间（按传入顺序递增，保证顺序）
        long baseTime = System.currentTimeMillis();
        // Three records stamped at base time T get T, T+1 and T+2. This changes the caller's
        // objects, including any that are later skipped as duplicates.
        for (int i = 0; i < newRecords.size(); i++) {
            TravelRecord record = newRecords.get(i);
            record.setCreateTime(baseTime + i);
        }

        // 倒序遍历，保证原顺序
        for (int i = newRecords.size() - 1; i >= 0; i--) {
            TravelRecord newRecord = newRecords.get(i);
            if (!isRecordExists(existingRecords, newRecord)) {
                existingRecords.add(0, newRecord);
                addedCount++;
            }
        }

        // Nothing is written when every record was already present.
        if (addedCount > 0) {
            saveRecords(context, existingRecords);
            Toast.makeText(context, "成功添加 " + addedCount + " 条行程记录", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, "所有记录均已存在，无需重复添加", Toast.LENGTH_SHORT).show();
        }

        return addedCount;
    }

    // 添加记录（确保只保存今天及以后的）
    public static boolean addTravelRecordFromToday(Context context, TravelRecord record) {
        if (context == null || record == null) return false;

        String today = getCurrentDate();
        String travelDate = record.getTravelDate();

        // 只保存今天及以后日期的记录
        if (travelDate.compareTo(today) >= 0) {
            return addTravelRecord(context, record);
        } else {
            Toast.makeText(context, "只保存" + today + "及之后的记录", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    // 批量添加时也只保留今天及以后
    public static int addTravelRecordsFromToday(Context context, List<TravelRecord> newRecords) {
        if (context == null || newRecords == null || newRecords.isEmpty()) return 0;

        String today = getCurrentDate();

        // 过滤掉早于今天的记录
        List<TravelRecord> validRecords = new ArrayList<>();
        for (TravelRecord record : newRecords) {
            // Skipped records get no message, and if all are skipped addTravelRecords returns 0 at
            // its empty-list check without a Toast.
            if (record.getTravelDate().compareTo(today) >= 0) {
                validRecords.add(record);
            }
        }

        return addTravelRecords(context, validRecords);
    }

    // 添加后自动清理旧记录
    public static boolean addRecordWithAutoClean(Context context, TravelRecord record) {
        if (context == null || record == null) return false;

        // 先清理早于今天的记录
        String today = getCurrentDate();
        // The clean-up is saved even if the new record is then rejected as past or as a duplicate.
        clearRecordsBeforeDate(context, today);

        // 然后添加新记录（仅限今天及以后）
        if (record.getTravelDate().compareTo(today) >= 0) {
            return addTravelRecord(context, record);
        } else {
            Toast.makeText(context, "记录日期早于今天，未添加", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    // 获取所有记录（使用默认排序）
    public static List<TravelRecord> getAllTravelRecords(Context context) {
        int sortType = getSortType(context);
        return getAllTravelRecords(context, sortType);
    }

    // 获取所有记录（可指定排序类型）
    public static List<TravelRecord> getAllTravelRecords(Context context, int sortType) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        String json = sp.getString(KEY_RECORDS, "");

        // A missing key and an empty string both yield an empty, mutable list. So does a parse
        // error, after the unreadable text is kept under KEY_UNREADABLE, so that the next save
        // does not erase it. A list that fails to sort is still returned whole.
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }

        List<TravelRecord> records = null;
        try {
            Type type = new TypeToken<List<TravelRecord>>() {}.getType();
            records = gson.fromJson(json, type);

            // 根据排序类型进行排序
            records = sortRecords(records, sortType);

            return records;
        } catch (Exception e) {
            e.printStackTrace();
            if (records != null) {
                return records;
            }
            sp.edit().putString(KEY_UNREADABLE, json).apply();
            return new ArrayList<>();
        }
    }

    // 获取今天及以后的所有记录
    public static List<TravelRecord> getRecordsFromToday(Context context) {
        if (context == null) return new ArrayList<>();

        String today = getCurrentDate();
        return getRecordsAfterDate(context, today);
    }

    // 获取指定日期及之后的所有记录
    public static List<TravelRecord> getRecordsAfterDate(Context context, String date) {
        if (context == null || date == null) return new ArrayList<>();

        List<TravelRecord> allRecords = getAllTravelRecords(context);
        List<TravelRecord> filteredRecords = new ArrayList<>();

        for (TravelRecord record : allRecords) {
            if (record.getTravelDate().compareTo(date) >= 0) {
                filteredRecords.add(record);
            }
        }

        return filteredRecords;
    }

    // 排序方法
    private static List<TravelRecord> sortRecords(List<TravelRecord> records, int sortType) {
        // Null or empty input is returned as it is.
        if (records == null || records.isEmpty()) return records;

        // A sortType matching no case leaves the list in its stored order.
        switch (sortType) {
            case SORT_TIME_DESC:
                // 按添加时间降序（最新在前）
                Collections.sort(records, new Comparator<TravelRecord>() {
                    @Override
                    public int compare(TravelRecord r1, TravelRecord r2) {
                        return Long.compare(r2.getCreateTime(), r1.getCreateTime());
                    }
                });
                break;

            case SORT_TIME_ASC:
                // 按添加时间升序（最旧在前）
                Collections.sort(records, new Comparator<TravelRecord>() {
                    @Override
                    public int compare(TravelRecord r1, TravelRecord r2) {
                        return Long.compare(r1.getCreateTime(), r2.getCreateTime());
                    }
                });
                break;

            case SORT_TRAIN_NUMBER:
                // 按车次排序
                Collections.sort(records, new Comparator<TravelRecord>() {
                    @Override
                    public int compare(TravelRecord r1, TravelRecord r2) {
                        String train1 = r1.getTrainNumber() != null ? r1.getTrainNumber() : "";
                        String train2 = r2.getTrainNumber() != null ? r2.getTrainNumber() : "";
                        // Plain string order, so "G10" sorts before "G9"; null train numbers count
                        // as empty and sort first.
                        return train1.compareTo(train2);
                    }
                });
                break;

            case SORT_DEPARTURE_TIME:
                // 按发车时间排序
                Collections.sort(records, new Comparator<TravelRecord>() {
                    @Override
                    public int compare(TravelRecord r1, TravelRecord r2) {
                        try {
                            String dateTime1 = r1.getTravelDate() + " " + r1.getDepartureTime();
                            String dateTime2 = r2.getTravelDate() + " " + r2.getDepartureTime();
                            Date date1 = dateFormat.parse(dateTime1);
                            Date date2 = dateFormat.parse(dateTime2);
                            return date1.compareTo(date2);
                        } catch (ParseException e) {
                            // A pair that cannot be parsed counts as equal, and since
                            // Collections.sort is stable such records keep their relative order.
                            return 0;
                        }
                    }
                });
                break;
        }

        return records;
    }

    // 设置排序方式
    public static void setSortType(Context context, int sortType) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // Any int is stored without a check; values that match no sort case make sortRecords leave
        // lists unsorted.
        sp.edit().putInt(KEY_SORT_TYPE, sortType).apply();
    }

    // 获取当前排序方式
    public static int getSortType(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getInt(KEY_SORT_TYPE, SORT_TIME_DESC); // 默认按添加时间降序
    }

    // 清理早于今天的所有记录
    public static void clearRecordsBeforeToday(Context context) {
        if (context == null) return;

        String today = getCurrentDate();
        clearRecordsBeforeDate(context, today);
    }

    // 清理早于指定日期的所有记录
    public static void clearRecordsBeforeDate(Context context, String date) {
        if (context == null || date == null) return;

        List<TravelRecord> allRecords = getAllTravelRecords(context);
        List<TravelRecord> filteredRecords = new ArrayList<>();

        for (TravelRecord record : allRecords) {
            // Records dated exactly on the given date are kept.
            if (record.getTravelDate().compareTo(date) >= 0) {
                filteredRecords.add(record);
            }
        }

        // Saved even when nothing was removed, which also rewrites the stored order to the current
        // sort type.
        saveRecords(context, filteredRecords);
    }

    // 删除指定记录
    public static boolean deleteTravelRecord(Context context, TravelRecord record) {
        if (context == null || record == null) return false;

        List<TravelRecord> records = getAllTravelRecords(context);
        boolean removed = false;

        // Matches by train number, date and departure time rather than object identity, and
        // removes only the first match.
        for (int i = 0; i < records.size(); i++) {
            TravelRecord r = records.get(i);
            if (isSameRecord(r, record)) {
                records.remove(i);
                removed = true;
                break;
            }
        }

        if (removed) {
            saveRecords(context, records);
            Toast.makeText(context, "行程记录删除成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, "未找到要删除的记录", Toast.LENGTH_SHORT).show();
        }

        return removed;
    }

    // 根据位置删除记录
    public static boolean deleteTravelRecordByPosition(Context context, int position) {
        if (context == null) return false;

        // The position indexes this list in the current sort type, so it must come from a list
        // read under that same sort type.
        List<TravelRecord> records = getAllTravelRecords(context);
        if (position >= 0 && position < records.size()) {
            TravelRecord removed = records.remove(position);
            saveRecords(context, records);
            Toast.makeText(context, "行程记录删除成功", Toast.LENGTH_SHORT).show();
            return true;
        }

        Toast.makeText(context, "删除失败：位置无效", Toast.LENGTH_SHORT).show();
        return false;
    }

    // 清空所有记录
    public static void clearAllTravelRecords(Context context) {
        if (context == null) return;

        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // Only the list key is removed; the sort type and any saved unreadable text remain.
        sp.edit().remove(KEY_RECORDS).apply();
        Toast.makeText(context, "所有行程记录已清空", Toast.LENGTH_SHORT).show();
    }

    // 判断记录是否已存在
    private static boolean isRecordExists(List<TravelRecord> records, TravelRecord newRecord) {
        for (TravelRecord record : records) {
            if (isSameRecord(record, newRecord)) {
                return true;
            }
        }
        return false;
    }

    // 判断两个记录是否相同
    private static boolean isSameRecord(TravelRecord r1, TravelRecord r2) {
        // TextUtils.equals treats two null values as equal.
        return TextUtils.equals(r1.getTrainNumber(), r2.getTrainNumber()) &&
                TextUtils.equals(r1.getTravelDate(), r2.getTravelDate()) &&
                TextUtils.equals(r1.getDepartureTime(), r2.getDepartureTime());
    }

    // 保存记录列表
    private static void saveRecords(Context context, List<TravelRecord> records) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        String json = gson.toJson(records);
        // apply() writes to disk in the background but updates the in-memory preferences at once,
        // so the next read sees the new list.
        sp.edit().putString(KEY_RECORDS, json).apply();
    }
}
