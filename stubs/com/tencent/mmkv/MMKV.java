// Replacement for com.tencent.mmkv.MMKV, written for this project (MMKV's native code cannot run here).
// An in-process key-value store persisted as a java.util.Properties file under
// <filesDir>/mmkv/. Values are stored with a type tag, so a decoder that meets a value of
// another type under the same key returns its default instead of throwing.
// Only the members the app calls.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public final class MMKV {

    private static final String DEFAULT_ID = "mmkv.default";
    private static final String TAG_BOOL = "b:";
    private static final String TAG_INT = "i:";
    private static final String TAG_STRING = "s:";

    private static String rootDir;
    private static MMKV defaultInstance;

    private final File file;
    private final Properties values = new Properties();

    private MMKV(File file) {
        this.file = file;
        load();
    }

    /** Sets the storage root to {@code <filesDir>/mmkv} and returns it. */
    public static String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IllegalStateException("cannot create " + dir);
        }
        synchronized (MMKV.class) {
            if (!dir.getAbsolutePath().equals(rootDir)) {
                defaultInstance = null;
            }
            rootDir = dir.getAbsolutePath();
        }
        return rootDir;
    }

    public static synchronized MMKV defaultMMKV() {
        if (rootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        if (defaultInstance == null) {
            defaultInstance = new MMKV(new File(rootDir, DEFAULT_ID));
        }
        return defaultInstance;
    }

    public boolean encode(String key, boolean value) {
        return put(key, TAG_BOOL + value);
    }

    public boolean encode(String key, int value) {
        return put(key, TAG_INT + value);
    }

    public boolean encode(String key, String value) {
        if (value == null) {
            synchronized (this) {
                values.remove(key);
                return save();
            }
        }
        return put(key, TAG_STRING + value);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        String raw = get(key, TAG_BOOL);
        return raw == null ? defaultValue : Boolean.parseBoolean(raw);
    }

    public int decodeInt(String key, int defaultValue) {
        String raw = get(key, TAG_INT);
        return raw == null ? defaultValue : Integer.parseInt(raw);
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        String raw = get(key, TAG_STRING);
        return raw == null ? defaultValue : raw;
    }

    private synchronized boolean put(String key, String taggedValue) {
        if (key == null) {
            return false;
        }
        values.setProperty(key, taggedValue);
        return save();
    }

    /** Returns the untagged value if the key holds a value of the given type, else null. */
    private synchronized String get(String key, String tag) {
        if (key == null) {
            return null;
        }
        String raw = values.getProperty(key);
        if (raw == null || !raw.startsWith(tag)) {
            return null;
        }
        return raw.substring(tag.length());
    }

    private void load() {
        if (!file.exists()) {
            return;
        }
        try (InputStream in = new FileInputStream(file)) {
            values.load(in);
        } catch (IOException | IllegalArgumentException e) {
            values.clear();
        }
    }

    private boolean save() {
        File tmp = new File(file.getPath() + ".tmp");
        try (OutputStream out = new FileOutputStream(tmp)) {
            values.store(out, null);
        } catch (IOException e) {
            return false;
        }
        return tmp.renameTo(file);
    }
}
