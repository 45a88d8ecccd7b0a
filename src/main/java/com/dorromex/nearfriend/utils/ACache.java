/*
 * Stores strings and serializable objects as files in an ACache folder inside the app's cache
 * directory. get returns one shared instance per folder path. Every read, write and removal goes
 * through synchronized methods, so calls on the same instance do not interleave file access. A
 * null value passed to either put deletes the key's file, and failed reads come back as null.
 */
package com.dorromex.nearfriend.utils;

import android.content.Context;
import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * 文件缓存：每个 key 一个文件
 */
public class ACache {
    private static final Map<String, ACache> mInstanceMap = new HashMap<>();
    private final File mCacheDir;

    public static synchronized ACache get(Context context) {
        // Instances are keyed by the folder's absolute path, so every Context with the same cache
        // directory gets the same instance.
        File dir = new File(context.getCacheDir(), "ACache");
        ACache cache = mInstanceMap.get(dir.getAbsolutePath());
        if (cache == null) {
            cache = new ACache(dir);
            mInstanceMap.put(dir.getAbsolutePath(), cache);
        }
        return cache;
    }

    private ACache(File cacheDir) {
        mCacheDir = cacheDir;
    }

    public void put(String key, String value) {
        if (value == null) {
            remove(key);
            return;
        }
        // Strings are stored as UTF-8 bytes, and getAsString decodes them with the same charset.
        write(key, value.getBytes(StandardCharsets.UTF_8));
    }

    public String getAsString(String key) {
        byte[] data = read(key);
        return data == null ? null : new String(data, StandardCharsets.UTF_8);
    }

    public void put(String key, Serializable value) {
        if (value == null) {
            remove(key);
            return;
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // The object is serialized fully in memory first, so a serialization failure returns
        // before any file is touched and the old value stays.
        try (ObjectOutputStream oos = new ObjectOutputStream(bos)) {
            oos.writeObject(value);
        } catch (IOException e) {
            LLog.e("ACache", e.toString());
            return;
        }
        write(key, bos.toByteArray());
    }

    public Object getAsObject(String key) {
        byte[] data = read(key);
        if (data == null) {
            return null;
        }
        try (ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(data))) {
            return ois.readObject();
        } catch (Exception e) {
            LLog.e("ACache", e.toString());
            return null;
        }
    }

    public synchronized boolean remove(String key) {
        return file(key).delete();
    }

    private File file(String key) {
        // Uri.encode escapes characters such as '/', so any key maps to a single file name inside
        // the folder, e.g. "a/b" becomes "a%2Fb".
        return new File(mCacheDir, Uri.encode(key));
    }

    private synchronized void write(String key, byte[] data) {
        // mkdirs runs on every write because the folder is not created when the instance is.
        mCacheDir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file(key))) {
            out.write(data);
        } catch (IOException e) {
            LLog.e("ACache", e.toString());
        }
    }

    private synchronized byte[] read(String key) {
        File f = file(key);
        if (!f.exists()) {
            return null;
        }
        try (DataInputStream in = new DataInputStream(new FileInputStream(f))) {
            // The buffer is sized from the file's current length, and readFully throws if fewer
            // bytes arrive.
            byte[] data = new byte[(int) f.length()];
            in.readFully(data);
            return data;
        } catch (IOException e) {
            LLog.e("ACache", e.toString());
            return null;
        }
    }
}
