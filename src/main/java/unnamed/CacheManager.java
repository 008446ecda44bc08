package unnamed;

import android.content.Context;

import com.elrinix.app.podcast.App;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's key/value cache ("PbAcache"): one file per key in a directory under the app's cache
 * dir, named by the key's hashCode. A value may carry a lifetime in seconds; once it has passed the
 * value reads as null and its file is removed. fileLimiter keeps the directory within its size by
 * deleting the least recently used files.
 */
public final class CacheManager {
    private static final Map<String, CacheManager> instances = new HashMap<>();

    public final FileCacheLimiter fileLimiter;

    private CacheManager(File cacheDir) {
        cacheDir.mkdirs();
        this.fileLimiter = new FileCacheLimiter(cacheDir);
    }

    /** The "PbAcache" cache of the application context. */
    public static CacheManager getInstance() {
        return get(App.context, "PbAcache");
    }

    public static synchronized CacheManager get(Context context, String name) {
        File dir = new File(context.getCacheDir(), name);
        CacheManager cache = instances.get(dir.getAbsolutePath());
        if (cache == null) {
            cache = new CacheManager(dir);
            instances.put(dir.getAbsolutePath(), cache);
        }
        return cache;
    }

    /** Stores value with no time limit. */
    public void put(String key, String value) {
        put(-1, key, value);
    }

    /** Stores value for saveTime seconds; a negative saveTime keeps it until removed. */
    public synchronized void put(int saveTime, String key, String value) {
        File file = fileOf(key);
        long expiry = saveTime < 0 ? -1L : System.currentTimeMillis() + saveTime * 1000L;
        fileLimiter.directory.mkdirs();
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
            out.writeLong(expiry);
            out.writeInt(bytes.length);
            out.write(bytes);
        } catch (IOException e) {
            Logger2.error("cache put %s failed: %s", key, e);
            file.delete();
            return;
        }
        fileLimiter.addFile(file);
    }

    /** The stored value, or null when there is none or its lifetime has passed. */
    public synchronized String getAsString(String key) {
        File file = fileOf(key);
        if (!file.exists()) {
            return null;
        }
        long expiry;
        String value;
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            expiry = in.readLong();
            byte[] bytes = new byte[in.readInt()];
            in.readFully(bytes);
            value = new String(bytes, StandardCharsets.UTF_8);
        } catch (IOException e) {
            Logger2.error("cache read %s failed: %s", key, e);
            return null;
        }
        if (expiry >= 0 && System.currentTimeMillis() > expiry) {
            long size = file.length();
            if (file.delete()) {
                fileLimiter.totalSize.addAndGet(-size);
                fileLimiter.fileCount.decrementAndGet();
            }
            fileLimiter.lastModifiedByFile.remove(file);
            return null;
        }
        long now = System.currentTimeMillis();
        file.setLastModified(now);
        fileLimiter.lastModifiedByFile.put(file, now);
        return value;
    }

    public synchronized void clear() {
        File[] files = fileLimiter.directory.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
        fileLimiter.lastModifiedByFile.clear();
        fileLimiter.totalSize.set(0);
        fileLimiter.fileCount.set(0);
    }

    private File fileOf(String key) {
        return new File(fileLimiter.directory, String.valueOf(key.hashCode()));
    }
}
