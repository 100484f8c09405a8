/*
 * Formats a byte count as text using 1024-based units and two decimals.
 */
package com.branolio.shjbk.utils;

import java.text.DecimalFormat;

/**
 * 文件工具
 */
public class FileUtil {

    /**
     * 文件大小转为 B/KB/MB/GB 文字
     */
    public static String FormetFileSize(long fileS) {
        if (fileS == 0) {
            return "0B";
        }
        // "#.00" always prints two decimals, e.g. 1536 gives "1.50KB" and 1048576 gives "1.00MB".
        DecimalFormat df = new DecimalFormat("#.00");
        if (fileS < 1024) {
            return df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            return df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            return df.format((double) fileS / 1048576) + "MB";
        } else {
            return df.format((double) fileS / 1073741824) + "GB";
        }
    }
}
