package com.elrinix.app.podcast.utils;

import com.bumptech.glide.disklrucache.DiskLruCache;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

import unnamed.CryptoUtils;
import unnamed.NamedParams;

/**
 * Disk cache of strings, each stored with a map of extra values (such as the time it was written),
 * over DiskLruCache. Keys are stored as their MD5 hex, as DiskLruCache allows only a few
 * characters in a key.
 */
public final class SimpleDiskCache {
    private final File dir;
    private final int appVersion;
    private final long maxSize;
    private DiskLruCache cache;

    private SimpleDiskCache(File dir, int appVersion, long maxSize) throws IOException {
        this.dir = dir;
        this.appVersion = appVersion;
        this.maxSize = maxSize;
        this.cache = DiskLruCache.open(dir, appVersion, 2, maxSize);
    }

    public static SimpleDiskCache open(File dir, int appVersion, long maxSize) throws IOException {
        return new SimpleDiskCache(dir, appVersion, maxSize);
    }

    /** The string stored under key as name, with its map as params; null when there is none. */
    public synchronized NamedParams getString(String key) throws IOException {
        DiskLruCache.Value value = cache.get(toInternalKey(key));
        if (value == null) {
            return null;
        }
        Map params;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(value.getFile(1)))) {
            params = (Map) in.readObject();
        } catch (ClassNotFoundException e) {
            throw new IOException(e);
        }
        return new NamedParams(value.getString(0), params);
    }

    public void put(String key, String value) throws IOException {
        put(key, value, new HashMap());
    }

    public synchronized void put(String key, String value, Map params) throws IOException {
        DiskLruCache.Editor editor = cache.edit(toInternalKey(key));
        if (editor == null) {
            return;
        }
        try {
            editor.set(0, value);
            try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(editor.getFile(1)))) {
                out.writeObject(new HashMap(params));
            }
            editor.commit();
        } finally {
            editor.abortUnlessCommitted();
        }
    }

    public synchronized void remove(String key) throws IOException {
        cache.remove(toInternalKey(key));
    }

    /** Deletes every entry; the cache stays usable. */
    public synchronized void clear() throws IOException {
        cache.delete();
        cache = DiskLruCache.open(dir, appVersion, 2, maxSize);
    }

    private static String toInternalKey(String key) {
        return CryptoUtils.md5(key);
    }
}
