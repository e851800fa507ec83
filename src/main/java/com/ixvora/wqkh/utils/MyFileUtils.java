/*
 * Finds files under a download folder. getFiles walks subfolders recursively into a list the
 * caller supplies, and the other two methods use that flat list to sort by modification time or to
 * test for anything newer than a given time.
 */
package com.ixvora.wqkh.utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * desc   : 下载目录文件查找
 */
public class MyFileUtils {

    //递归取出目录下所有文件
    public static List<File> getFiles(String realPath, List<File> files) {
        // listFiles returns null for a missing path or a plain file, so the list comes back
        // unchanged.
        File[] children = new File(realPath).listFiles();
        if (children != null) {
            for (File file : children) {
                if (file.isDirectory()) {
                    getFiles(file.getAbsolutePath(), files);
                } else {
                    // Folders themselves are not added, only the regular files inside them at any
                    // depth.
                    files.add(file);
                }
            }
        }
        return files;
    }

    //按修改时间排序, 最新的在前
    public static List<File> getFileSort(String path) {
        List<File> list = getFiles(path, new ArrayList<File>());
        Collections.sort(list, new Comparator<File>() {
            @Override
            public int compare(File file, File newFile) {
                // The arguments are compared in reverse, so the larger lastModified, the newer
                // file, sorts first.
                return Long.compare(newFile.lastModified(), file.lastModified());
            }
        });
        return list;
    }

    //是否有在 time 之后修改的文件
    public static boolean hasNewFiles(String path, long time) {
        for (File file : getFiles(path, new ArrayList<File>())) {
            // Strictly greater, so a file stamped exactly at time does not count as new.
            if (file.lastModified() > time) {
                return true;
            }
        }
        return false;
    }
}
