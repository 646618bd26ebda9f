// Stand-in for MMKV 1.2.x (served only with its native library, which can't load here): a key-value store
// with the members this app calls. Each ID is kept as a properties file under {filesDir}/mmkv, so values
// survive restarts of the app; Parcelables are stored as their marshalled Parcel bytes (base64).
package com.tencent.mmkv;

import android.app.ActivityThread;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import org.json.JSONArray;
import org.json.JSONException;

public class MMKV {
    private static String rootDir;
    private static final Map<String, MMKV> instances = new HashMap<>();
    private final Properties values = new Properties();
    private final File file;

    public static synchronized String initialize(Context context) {
        String dir = new File(context.getFilesDir(), "mmkv").getAbsolutePath();
        if (!dir.equals(rootDir)) instances.clear();
        rootDir = dir;
        return rootDir;
    }

    public static synchronized MMKV mmkvWithID(String mmapID) {
        // Unlike MMKV, which throws IllegalStateException when mmkvWithID is called before
        // initialize, this stub initializes itself from the current application.
        if (rootDir == null) initialize(ActivityThread.currentApplication());
        MMKV kv = instances.get(mmapID);
        if (kv == null) instances.put(mmapID, kv = new MMKV(new File(rootDir, mmapID)));
        return kv;
    }

    private MMKV(File file) {
        this.file = file;
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private synchronized boolean put(String key, String value) {
        if (value == null) values.remove(key); else values.setProperty(key, value);
        file.getParentFile().mkdirs();
        // Each write here rewrites the whole properties file before returning, while MMKV writes
        // to a memory-mapped file; false comes back only when this file write fails.
        try (OutputStream out = new FileOutputStream(file)) {
            values.store(out, null);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private synchronized String get(String key) { return values.getProperty(key); }

    public boolean encode(String key, boolean value) { return put(key, String.valueOf(value)); }
    public boolean encode(String key, int value) { return put(key, String.valueOf(value)); }
    public boolean encode(String key, long value) { return put(key, String.valueOf(value)); }
    public boolean encode(String key, float value) { return put(key, String.valueOf(value)); }
    public boolean encode(String key, double value) { return put(key, String.valueOf(value)); }
    public boolean encode(String key, String value) { return put(key, value); }

    public boolean encode(String key, Set<String> value) {
        return put(key, value == null ? null : new JSONArray(value).toString());
    }

    public boolean encode(String key, Parcelable value) {
        if (value == null) return put(key, null);
        Parcel p = Parcel.obtain();
        try {
            value.writeToParcel(p, value.describeContents());
            return put(key, Base64.getEncoder().encodeToString(p.marshall()));
        } finally {
            p.recycle();
        }
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        String v = get(key);
        return v == null ? defaultValue : Boolean.parseBoolean(v);
    }

    public int decodeInt(String key, int defaultValue) {
        String v = get(key);
        // A stored value that does not parse as an int throws NumberFormatException in this stub,
        // while MMKV does not throw for such a value.
        return v == null ? defaultValue : Integer.parseInt(v);
    }

    public long decodeLong(String key, long defaultValue) {
        String v = get(key);
        return v == null ? defaultValue : Long.parseLong(v);
    }

    public float decodeFloat(String key, float defaultValue) {
        String v = get(key);
        return v == null ? defaultValue : Float.parseFloat(v);
    }

    public double decodeDouble(String key, double defaultValue) {
        String v = get(key);
        return v == null ? defaultValue : Double.parseDouble(v);
    }

    public String decodeString(String key, String defaultValue) {
        String v = get(key);
        return v == null ? defaultValue : v;
    }

    public Set<String> decodeStringSet(String key, Set<String> defaultValue) {
        String v = get(key);
        if (v == null) return defaultValue;
        try {
            JSONArray a = new JSONArray(v);
            Set<String> set = new HashSet<>();
            for (int i = 0; i < a.length(); i++) set.add(a.getString(i));
            return set;
        } catch (JSONException e) {
            return defaultValue;
        }
    }

    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        return decodeParcelable(key, tClass, null);
    }

    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass, T defaultValue) {
        String v = get(key);
        if (v == null) return defaultValue;
        byte[] bytes = Base64.getDecoder().decode(v);
        Parcel p = Parcel.obtain();
        try {
            p.unmarshall(bytes, 0, bytes.length);
            p.setDataPosition(0);
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
            return creator.createFromParcel(p);
        } catch (ReflectiveOperationException e) {
            return defaultValue;
        } finally {
            p.recycle();
        }
    }

    public synchronized boolean containsKey(String key) { return values.containsKey(key); }

    public void removeValueForKey(String key) { put(key, null); }

    public synchronized void clearAll() {
        values.clear();
        file.delete();
    }
}
