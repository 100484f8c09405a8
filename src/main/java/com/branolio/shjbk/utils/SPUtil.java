/*
 * Stores and reads values in the share_data preferences file, choosing the typed setter or getter
 * from the runtime type of the value or default. put writes synchronously with commit. get returns
 * the stored value or the default, and null for an unsupported default type. Also formats the
 * current time as yyyy-MM-dd HH:mm:ss and checks whether more than a given number of hours have
 * passed since such a string.
 */
package com.branolio.shjbk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * SharedPreferences 存取，按默认值的类型读取
 */
public class SPUtil {
    //应用设置统一存在这个文件
    static final String FILE_NAME = "share_data";
    /**
     * Shared by getCurrentTime and judgmentDate, so a saved time can be parsed back.
     */
    private static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Any other type, null included, is stored as String.valueOf text, e.g. a Double 1.5
            // becomes "1.5" and null becomes "null".
            editor.putString(key, String.valueOf(object));
        }
        // commit writes synchronously and blocks the calling thread until the file is written.
        editor.commit();
    }

    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // The default's type must match what was stored; e.g. reading an int entry with a Long
        // default throws ClassCastException from SharedPreferences.
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // An unsupported default type, null included, returns null without reading.
        return null;
    }

    /**
     * 当前时间 yyyy-MM-dd HH:mm:ss
     */
    public static String getCurrentTime() {
        return new SimpleDateFormat(TIME_FORMAT, Locale.getDefault()).format(new Date());
    }

    /**
     * 距time是否已超过hours小时
     */
    public static boolean judgmentDate(String time, int hours) throws ParseException {
        // Throws ParseException if time is not in TIME_FORMAT.
        Date start = new SimpleDateFormat(TIME_FORMAT, Locale.getDefault()).parse(time);
        // 60L makes the product long. E.g. hours = 24 gives 86,400,000 ms, and exactly that much
        // elapsed still returns false.
        return System.currentTimeMillis() - start.getTime() > hours * 60L * 60L * 1000L;
    }
}
