/*
 * Keeps a directory's files under a byte budget by deleting the files with the oldest recorded
 * timestamps. The constructor starts a background thread that sums the sizes already on disk and
 * records each file's last-modified time, and until that scan finishes the totals read zero.
 * addFile evicts the oldest entries until the new file fits, then stamps the file with the current
 * time and records it, so eviction order follows insertion time. evictOldest can also be called on
 * its own and returns the bytes it freed.
 */
package unnamed;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public final class FileCacheLimiter {

    public final File directory;
    public final long maxSizeBytes;
    public final int maxFileCount;
    public final AtomicLong totalSize;
    public final AtomicInteger fileCount;
    /**
     * Maps each tracked File to its timestamp as a Long. It is a synchronized map because the scan
     * thread writes to it while other threads may call addFile.
     */
    public final Map lastModifiedByFile;

    public FileCacheLimiter(File directory) {
        this.lastModifiedByFile = Collections.synchronizedMap(new HashMap());
        this.directory = directory;
        this.maxSizeBytes = 30000000L;
        this.maxFileCount = Integer.MAX_VALUE;
        this.totalSize = new AtomicLong();
        this.fileCount = new AtomicInteger();
        new Thread(this::scanDirectory).start();
    }

    // Counts the files already on disk and records their timestamps. A missing or unreadable
    // directory leaves the totals as they were; they are published once the listing is scanned.
    private void scanDirectory() {
        File[] listFiles = this.directory.listFiles();
        if (listFiles == null) {
            return;
        }
        long size = 0;
        for (File file : listFiles) {
            size += file.length();
            this.lastModifiedByFile.put(file, Long.valueOf(file.lastModified()));
        }
        this.totalSize.set(size);
        this.fileCount.set(listFiles.length);
    }

    public final void addFile(File file) {
        AtomicInteger count = this.fileCount;
        int current = count.get();
        while (true) {
            int next = current + 1;
            // With the limit at Integer.MAX_VALUE this check passes for every count, even when
            // current + 1 overflows to a negative value, so this loop never evicts by count.
            if (next <= this.maxFileCount) {
                break;
            }
            AtomicLong total = this.totalSize;
            total.addAndGet(-evictOldest());
            current = count.addAndGet(-1);
        }
        count.addAndGet(1);
        long len = file.length();
        AtomicLong total = this.totalSize;
        long cur = total.get();
        // Evicts until the file fits or nothing is left to evict, so a file larger than the whole
        // budget is still added. Example: a total of 29,990,000 plus a 50,000-byte file exceeds
        // 30,000,000; evicting a 100,000-byte file leaves 29,890,000, and 29,940,000 fits.
        while (cur + len > this.maxSizeBytes && !this.lastModifiedByFile.isEmpty()) {
            cur = total.addAndGet(-evictOldest());
        }
        total.addAndGet(len);
        long now = System.currentTimeMillis();
        // Stamping the file with the current time makes it the newest entry, so it is the last in
        // line for eviction.
        file.setLastModified(now);
        this.lastModifiedByFile.put(file, Long.valueOf(now));
    }

    // Deletes the entry with the oldest timestamp and returns the freed size.
    public final long evictOldest() {
        if (this.lastModifiedByFile.isEmpty()) {
            return 0L;
        }
        Set entries = this.lastModifiedByFile.entrySet();
        File evictEntry = null;
        Long minTime = null;
        // Iterating a synchronized map requires holding the map's own lock, or a concurrent put
        // could break the iteration.
        synchronized (this.lastModifiedByFile) {
            Iterator it = entries.iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry)it.next();
                if (evictEntry == null) {
                    evictEntry = (File)entry.getKey();
                    minTime = (Long)entry.getValue();
                    continue;
                }
                Long candidate = (Long)entry.getValue();
                // The strict comparison keeps the first entry seen among equal timestamps.
                if (candidate >= minTime) continue;
                evictEntry = (File)entry.getKey();
                minTime = candidate;
            }
        }
        // The length is read before deletion, since a deleted file reports a length of zero.
        long len = evictEntry.length();
        // The map entry is removed whether or not the file could be deleted.
        evictEntry.delete();
        this.lastModifiedByFile.remove(evictEntry);
        return len;
    }
}
