/*
 * Measures and empties the app's internal and external cache directories together; getCacheSize
 * sums both byte lengths and formats them with DtAppInfoUtils.getFormatSize.
 */
package com.ixvora.wqkh.utils;

import android.content.Context;

import com.blankj.utilcode.util.FileUtils;

/**
 * desc   : 缓存大小与清理
 */
public class DtDataCleanManager {

    public static String getCacheSize(Context context) {
        return DtAppInfoUtils.getFormatSize(FileUtils.getLength(context.getCacheDir()) + FileUtils.getLength(context.getExternalCacheDir()));
    }

    public static void cleanInternalCache(Context context) {
        // Deletes what each directory holds but keeps the directories themselves.
        FileUtils.deleteAllInDir(context.getCacheDir());
        FileUtils.deleteAllInDir(context.getExternalCacheDir());
    }
}
