/*
 * Writes one cache span at a time into a file and registers it with a FileCache. open reserves
 * space and creates the span file while holding the cache's lock, then points a reusable buffered
 * stream at it. closeFile flushes and closes that stream and, under the same lock, either deletes
 * an empty file or records the file as a span in the cache index. closeFile does nothing until
 * open has set outputStream.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class CacheFileWriter {
    public final FileCache cache;
    public long bytesWritten;
    public ResettableBufferedStream bufferedOutputStream;
    public File file;
    public final long fileSizeLimit;
    public long maxLength;
    public DataRequest dataSpec;
    public OutputStream outputStream;
    public long position;

    public CacheFileWriter(FileCache fileCache) {
        fileCache.getClass();
        this.cache = fileCache;
        this.fileSizeLimit = 5242880L;
    }

    public final void closeFile() throws IOException {
        OutputStream outputStream = this.outputStream;
        if (outputStream == null) {
            return;
        }
        // If flushing fails, the partial file is closed, forgotten and deleted before the error is
        // rethrown, so no half-written span reaches the cache.
        try {
            outputStream.flush();
        } catch (Throwable th) {
            StreamUtil.closeQuietly(this.outputStream);
            this.outputStream = null;
            File file2 = this.file;
            this.file = null;
            file2.delete();
            throw th;
        }
        StreamUtil.closeQuietly(this.outputStream);
        this.outputStream = null;
        File file = this.file;
        this.file = null;
        FileCache fileCache = this.cache;
        long j = this.bytesWritten;
        // Holds the cache's monitor, as open does, so registering a span cannot interleave with
        // another writer's reservation; a file that no longer exists is skipped, and a zero-byte
        // file is deleted rather than becoming a span.
        synchronized (fileCache) {
            boolean z = fileCache.released;
            boolean z2 = true;
            Checks.checkState(!z);
            if (file.exists()) {
                if (j == 0) {
                    file.delete();
                    return;
                }
                CacheSpanFile b = CacheSpanFile.fromFile(file, j, -9223372036854775807L, fileCache.index);
                b.getClass();
                CacheEntry e = fileCache.index.getEntry(b.key);
                e.getClass();
                // The span must lie inside the range its entry is locked for, and when the
                // metadata gives a content length other than -1 it must also end within it: a span
                // at 900 with length 200 against a length of 1000 ends at 1100 and fails.
                Checks.checkState(e.isLocked(b.position, b.length));
                long a = ByteMapSource.contentLength(e.metadata);
                if (a != -1) {
                    if (b.position + b.length > a) {
                        z2 = false;
                    }
                    Checks.checkState(z2);
                }
                if (fileCache.fileIndex != null) {
                    String name = file.getName();
                    try {
                        fileCache.fileIndex.set(name, b.length, b.lastTouchTimestamp);
                    } catch (IOException e2) {
                        throw new CacheStoreException(e2);
                    }
                }
                fileCache.addSpan(b);
                try {
                    fileCache.index.store();
                } catch (IOException e3) {
                    throw new CacheStoreException(e3);
                }
                fileCache.notifyAll();
                return;
            }
        }
    }

    public final void open(DataRequest dataSpec) throws FileNotFoundException, CacheStoreException {
        long j = dataSpec.length;
        long j2 = -1;
        // With a request length of 10000 and position 4000, 6000 bytes are asked for, capped by
        // maxLength; an unknown length of -1 stays -1 and skips the space reservation.
        if (j != -1) {
            j2 = Math.min(j - this.position, this.maxLength);
        }
        FileCache fileCache = this.cache;
        String str = dataSpec.key;
        long start = dataSpec.position + this.position;
        File file;
        synchronized (fileCache) {
            Checks.checkState(!fileCache.released);
            fileCache.ensureReady();
            CacheEntry e = fileCache.index.getEntry(str);
            e.getClass();
            Checks.checkState(e.isLocked(start, j2));
            if (!fileCache.directory.exists()) {
                FileCache.createDirectory(fileCache.directory);
                fileCache.initialize();
            }
            SpaceEvictor evictor = fileCache.evictor;
            if (j2 == -1) {
                evictor.getClass();
            } else {
                evictor.reserve(fileCache, j2);
            }
            // Spreads span files over subdirectories named 0 to 9, picked at random.
            File dir = new File(fileCache.directory, Integer.toString(fileCache.random.nextInt(10)));
            if (!dir.exists()) {
                FileCache.createDirectory(dir);
            }
            file = CacheSpanFile.createFile(dir, e.id, start, System.currentTimeMillis());
        }
        this.file = file;
        // The file is opened outside the lock; a single buffered stream with a 20480-byte buffer
        // is kept and reset onto each new file instead of being rebuilt.
        FileOutputStream fileOutputStream = new FileOutputStream(this.file);
        ResettableBufferedStream stream = this.bufferedOutputStream;
        if (stream == null) {
            this.bufferedOutputStream = new ResettableBufferedStream(fileOutputStream, 20480);
        } else {
            stream.reset(fileOutputStream);
        }
        this.outputStream = this.bufferedOutputStream;
        this.bytesWritten = 0L;
    }
}
