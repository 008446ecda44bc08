/*
 * Static helpers for logging, DRM box building and parsing, duration units, coroutine flow fusing,
 * and a compact hash table. The log methods and describeThrowable all synchronize on the shared
 * lock object. buildPsshBox and parsePsshAtom write and read the same box layout, and getPsshData
 * adds a UUID check on top. newPowerOfTwoArray, getArrayValue, setArrayValue, maskedMerge and
 * findInHashTable work together on a hash table whose bucket array is byte, short or int,
 * depending on size.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;
import com.google.android.exoplayer2.util.ParsableBitArray;
import com.google.android.exoplayer2.util.ParsableByteArray;
import android.content.Context;
import android.content.res.Resources;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.cast.framework.media.internal.ResourceProvider;
import com.elrinix.app.generic.R;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.internal.FusibleFlow;
import kotlinx.coroutines.internal.DispatchedContinuation;

public abstract class MediaUtil {

    /**
     * The narrowing cast keeps only the low 8 or 16 bits, and getArrayValue reads them back
     * unsigned, so 200 stored in a byte[] returns as 200. Any array that is not byte[] or short[]
     * is cast to int[].
     */
    public static void setArrayValue(int index, int value, Object array) {
        if (array instanceof byte[]) {
            ((byte[]) array)[index] = (byte) value;
        } else if (array instanceof short[]) {
            ((short[]) array)[index] = (short) value;
        } else {
            ((int[]) array)[index] = value;
        }
    }

    /**
     * Builds the object's toString plus "@" plus its hex identity hash. If toString throws, the
     * Failure wrapper is detected and the class name is used instead.
     */
    public static final String toStringSafe(Continuation continuation) {
        if (continuation instanceof DispatchedContinuation) {
            return ((DispatchedContinuation) continuation).toString();
        } else {
            Object string;
            try {
                string = continuation + "@" + MediaUtil.identityHashString(continuation);
            } catch (Throwable throwable) {
                string = new Failure(throwable);
            }
            if (ThrowableHolder.extractThrowable(string) != null) {
                string = continuation.getClass().getName() + '@' + MediaUtil.identityHashString(continuation);
            }

            return (String) string;
        }
    }

    /**
     * Synchronized on lock, so lines from concurrent threads do not interleave with each other or
     * with describeThrowable.
     */
    public static void logWarning(String tag, String msg) {
        synchronized (lock) {
            Log.w(tag, msg);
        }
    }

    public static void logWarningWithException(String tag, String msg, Exception e) {
        MediaUtil.logWarning(tag, MediaUtil.describeThrowable(msg, e));
    }

    /**
     * Calls ResourceProvider's static findResourceByName(String) by reflection. A missing or
     * failing method, or a null result, gives 0.
     */
    public static int findResourceIdByName(String resourceName) {
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            } else {
                Map res = ResourceProvider.a;
                Class[] argumentsClasses = new Class[1];
                argumentsClasses[0] = String.class;
                Object result = ResourceProvider.class.getMethod("findResourceByName", argumentsClasses).invoke(null, resourceName);
                if (result != null) {
                    return (Integer) result;
                }
            }
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException ignored) {
        }

        return 0;
    }

    /**
     * Returns the package that owns a known string resource, or the context's package name when
     * the lookup throws NotFoundException.
     */
    public static String getResourcePackageName2(Context context) {
        try {
            return context.getResources().getResourcePackageName(R.string.common_google_play_services_unknown_issue);
        } catch (Resources.NotFoundException e) {
            return context.getPackageName();
        }
    }

    /**
     * A null throwable returns defaultString unchanged. Otherwise each line of the trace is
     * indented two spaces after defaultString, e.g. "Load failed" with an UnknownHostException
     * cause becomes "Load failed", a newline, "  UnknownHostException (no network)" and a final
     * newline.
     */
    public static String describeThrowable(String defaultString, Throwable throwable) {
        String stackTrace;
        synchronized (MediaUtil.lock) {
            if (throwable != null) {

                Throwable throwable2 = throwable;
                // Follows getCause down the chain, so an UnknownHostException at any depth
                // replaces the whole stack trace with one short line.
                while (throwable2 != null) {
                    if (throwable2 instanceof UnknownHostException) {
                        stackTrace = "UnknownHostException (no network)";
                        return TextUtils.isEmpty(stackTrace) ? defaultString : MiscUtils.newBuilderPair(defaultString, "\n  ").append(stackTrace.replace("\n", "\n  ")).append('\n').toString();
                    }

                    throwable2 = throwable2.getCause();
                }

                // Full trace, trimmed, with each tab widened to four spaces.
                stackTrace = Log.getStackTraceString(throwable).trim().replace("\t", "    ");
            } else {
                stackTrace = null;
            }
        }

        return TextUtils.isEmpty(stackTrace) ? defaultString : MiscUtils.newBuilderPair(defaultString, "\n  ").append(stackTrace.replace("\n", "\n  ")).append('\n').toString();
    }

    /**
     * The size is read only after refresh. A size of zero returns the shared EMPTY instance
     * instead of the argument.
     */
    public static EntryCollection nonEmptyOrDefault(EntryCollection size) {
        EntryTable bounds = size.table;
        bounds.refresh();
        return bounds.size > 0 ? size : EntryCollection.EMPTY;
    }

    /**
     * Layout: size, type, version and flags, a 16-byte system UUID, an optional key ID count and
     * IDs, then data size and data. The base of 32 is 4+4+4+16 header bytes plus 4 for the data
     * size, so 10 data bytes give 42, and two key IDs add 4+32 more for 78.
     */
    public static byte[] buildPsshBox(UUID uuid, UUID[] keyIds, byte[] data) {
        int dataLength = data != null ? data.length : 0;
        int boxLength = 32 + dataLength;
        if (keyIds != null) {
            boxLength += 4 + 16 * keyIds.length;
        }
        ByteBuffer buffer = ByteBuffer.allocate(boxLength);
        buffer.putInt(boxLength);
        buffer.putInt(1886614376);
        // Version 1 in the top byte when key IDs are given, otherwise version 0, with no flags
        // either way.
        buffer.putInt(keyIds != null ? 0x01000000 : 0);
        buffer.putLong(uuid.getMostSignificantBits());
        buffer.putLong(uuid.getLeastSignificantBits());
        if (keyIds != null) {
            buffer.putInt(keyIds.length);
            for (UUID keyId : keyIds) {
                buffer.putLong(keyId.getMostSignificantBits());
                buffer.putLong(keyId.getLeastSignificantBits());
            }
        }
        // Without data nothing is written, and the last four bytes of the zero-filled buffer
        // already read as a data size of 0.
        if (data != null && data.length != 0) {
            buffer.putInt(data.length);
            buffer.put(data);
        }

        return buffer.array();
    }

    /**
     * Multiplies when one source unit is at least one target unit, and otherwise divides. Seconds
     * to milliseconds multiplies by 1000. Milliseconds to seconds gets 0 from the first convert,
     * so it divides by 1000 and keeps the fraction.
     */
    public static final double convertDuration(double value, DurationScale sourceUnit, DurationScale targetUnit) {
        TimeUnit from = sourceUnit.timeUnit;
        TimeUnit to = targetUnit.timeUnit;
        if (to.convert(1L, from) > 0L) {
            return value * (double) to.convert(1L, from);
        } else {
            return value / (double) from.convert(1L, to);
        }
    }

    /**
     * Counts the tracks excluded at the current elapsed-realtime time and reports them out of
     * length tracks, with one location and no excluded locations.
     */
    public static LoadErrorHandlingPolicy.FallbackOptions countAvailableTracks(TrackSelection trackSelection) {
        long nowMs = SystemClock.elapsedRealtime();
        int length = trackSelection.length();
        int unavailableCount = 0;
        for (int i = 0; i < length; i++) {
            if (trackSelection.isExcluded(i, nowMs)) {
                unavailableCount++;
            }
        }
        return new LoadErrorHandlingPolicy.FallbackOptions(1, 0, length, unavailableCount);
    }

    /**
     * Chooses the narrowest element type for the size: 64 gives byte[64], 1024 gives short[1024]
     * and 1<<17 gives int[]. highestOneBit equals the value only when a single bit is set.
     */
    public static Object newPowerOfTwoArray(int poweroftwo) {
        if (poweroftwo >= 2 && poweroftwo <= 1 << 30 && Integer.highestOneBit(poweroftwo) == poweroftwo) {
            return poweroftwo <= 1 << 8 ? new byte[poweroftwo]
                    : poweroftwo <= 1 << 16 ? new short[poweroftwo] : new int[poweroftwo];
        }
        throw new IllegalArgumentException("must be power of 2 between 2^1 and 2^30: " + poweroftwo);
    }

    public static void logDebug(String tag, String msg) {
        synchronized (lock) {
            Log.d(tag, msg);
        }
    }

    public static void logError(String tag, String msg) {
        synchronized (lock) {
            Log.e(tag, msg);
        }
    }

    public static void logErrorWithThrowable(String tag, String msg, Throwable throwable) {
        logError(tag, describeThrowable(msg, throwable));
    }

    /**
     * Each set bit in defaultsMask replaces an argument before fusing: bit 1 sets an empty
     * context, bit 2 sets capacity -3 and bit 4 sets SUSPEND.
     */
    public static Flow createChannel(FusibleFlow sharedFlow, CoroutineContext contextChain, int upStreamContext, BufferOverflow nbFlags, int defaultsMask) {
        if ((defaultsMask & 1) != 0) {
            contextChain = EmptyCoroutineContext.INSTANCE;
        }

        if ((defaultsMask & 2) != 0) {
            upStreamContext = -3;
        }

        if ((defaultsMask & 4) != 0) {
            nbFlags = BufferOverflow.SUSPEND;
        }

        return sharedFlow.fuse(contextChain, upStreamContext, nbFlags);
    }

    /**
     * Overwrites the first seven bytes of the existing backing array: four fixed bytes, then
     * frameSize as 24-bit big-endian, e.g. 0x012345 gives 01 23 45. Bits above the 24th are
     * dropped.
     */
    public static void writeSampleHeader(int frameSize, ParsableByteArray data) {
        data.setLimit(7);
        byte[] dest = data.getData();
        dest[0] = -84;
        dest[1] = 64;
        dest[2] = -1;
        dest[3] = -1;
        dest[4] = (byte) ((frameSize >> 16) & 0xff);
        dest[5] = (byte) ((frameSize >> 8) & 0xff);
        dest[6] = (byte) (frameSize & 0xff);
    }

    public static final String identityHashString(Object value) {
        return Integer.toHexString(System.identityHashCode(value));
    }

    public static StartupLogger createTagLogger(Class clazz) {
        return new StartupLogger("MSMAM - " + clazz.getName());
    }

    /**
     * A serializer whose descriptor is already nullable is returned unchanged, so nullable
     * wrappers are never stacked.
     */
    public static final KSerializer wrapIfNeeded(KSerializer serializer) {
        return serializer.getDescriptor().isNullable() ? serializer : new NullableSerializer(serializer);
    }

    public static void logInfo(String tag, String msg) {
        synchronized (lock) {
            Log.i(tag, msg);
        }
    }

    /**
     * Takes bits where mask is set and base bits elsewhere: base 0b1010, bits 0b0101 and mask
     * 0b0011 give 0b1001.
     */
    public static int maskedMerge(int base, int bits, int mask) {
        return base & ~mask | bits & mask;
    }

    public static void handleUncaught(Throwable throwable) {
        // Read once from the volatile field, so a concurrent replacement does not affect this
        // call.
        ErrorHandlerTask handler = errorHandler;
        try {
            handler.accept(throwable);
        } catch (Throwable handlerException) {
            System.err.println(("The onError handler threw an Exception. It shouldn't. => " + handlerException.getMessage()));
            handlerException.printStackTrace();
            // If the handler itself throws, its exception goes to the thread's uncaught handler
            // first, followed by the original throwable.
            Thread currentThread1 = Thread.currentThread();
            Thread.UncaughtExceptionHandler originalHandler1 = currentThread1.getUncaughtExceptionHandler();
            originalHandler1.uncaughtException(currentThread1, handlerException);
            Thread currentThread2 = Thread.currentThread();
            Thread.UncaughtExceptionHandler originalHandler2 = currentThread2.getUncaughtExceptionHandler();
            originalHandler2.uncaughtException(currentThread2, throwable);
        }
    }

    public static Throwable mapThrowable(Throwable throwable) {
        ModeSwitchTask mapper = throwableMapper;
        return (Throwable) mapper.call(throwable);
    }

    /**
     * Reads a 16-bit sync value and a 16-bit size, where 65535 escapes to a 24-bit size with 7
     * header bytes instead of 4. Returns the base rate, the total frame size and the chosen
     * sampleRates entry. A size of 1000 gives 1004, an escaped 70000 gives 70007, and a sync value
     * of 44097 adds 2.
     */
    public static IntBounds parseAc4Format(ParsableBitArray data) {
        int frameRate;
        int frameSize = 0;
        int headerSize = data.readBits(16);
        int nBits = data.readBits(16);
        int data16 = 4;
        if (nBits == 65535) {
            nBits = data.readBits(24);
            data16 = 7;
        }

        frameSize += nBits + data16;

        if (headerSize == 44097) {
            frameSize += 2;
        }

        // skip the variable-length field
        if (data.readBits(2) == 3) {
            // Each 2-bit group is followed by a continue bit, and the loop stops at the first 0.
            do {
                data.readBits(2);
            } while (data.readBit());
        }

        int frameCount = data.readBits(10);
        if (data.readBit() && data.readBits(3) > 0) {
            data.skipBits(2);
        }

        frameRate = data.readBit() ? 48000 : 44100;

        int sampleRateIndex = data.readBits(4);
        int sampleRate = 0;
        // At 44100 only index 13 is read. At 48000 indexes 0 to 13 are read. Any other case leaves
        // the value at 0.
        if (frameRate == 44100 && sampleRateIndex == 13) {
            sampleRate = sampleRates[sampleRateIndex];
        } else if (frameRate == 48000 && sampleRateIndex < 14) {
            sampleRate = sampleRates[sampleRateIndex];
            // The frame counter modulo 5 picks which indexes get one extra: remainder 1 or 3 bumps
            // 3 and 8, remainder 2 bumps 8 and 11, remainder 4 bumps 3, 8 and 11, and 0 bumps
            // none. Index 3 at counter 6 gives 1602.
            int frameCountMod = frameCount % 5;
            if (frameCountMod != 1 && frameCountMod != 3) {
                if (frameCountMod == 2) {
                    if (sampleRateIndex != 8 && sampleRateIndex != 11) {
                        return new IntBounds(frameRate, frameSize, sampleRate);
                    }

                    ++sampleRate;
                } else {
                    if (frameCountMod != 4 || sampleRateIndex != 3 && sampleRateIndex != 8 && sampleRateIndex != 11) {
                        return new IntBounds(frameRate, frameSize, sampleRate);
                    }

                    ++sampleRate;
                }
            } else if (sampleRateIndex == 3 || sampleRateIndex == 8) {
                ++sampleRate;
            }
        }

        return new IntBounds(frameRate, frameSize, sampleRate);
    }

    /**
     * Returns null if the box is under 32 bytes, if its size field differs from the array length,
     * or if it has a wrong type, a version above 1, or a data size that differs from the bytes
     * left. Version 1 key IDs are skipped, not returned.
     */
    public static InterceptorChainStep parsePsshAtom(byte[] atom) {
        ParsableByteArray atomData = new ParsableByteArray(atom);
        if (atomData.limit() < 32) {
            return null;
        } else {
            atomData.setPosition(0);
            // After the size int is read, bytesLeft is four less, so adding 4 compares the size
            // field with the whole array.
            if (atomData.readInt() != atomData.bytesLeft() + 4) {
                return null;
            } else if (atomData.readInt() != 1886614376) {
                return null;
            } else {
                int atomVersion = AtomHeaders.parseVersion(atomData.readInt());
                if (atomVersion > 1) {
                    MiscUtils.reportWithCount(atomVersion, "Unsupported pssh version: ", "PsshAtomUtil");
                    return null;
                }

                UUID uuid = new UUID(atomData.readLong(), atomData.readLong());
                if (atomVersion == 1) {
                    atomData.skipBytes(atomData.readUnsignedIntToInt() * 16);
                }

                int dataSize = atomData.readUnsignedIntToInt();
                if (dataSize != atomData.bytesLeft()) {
                    return null;
                } else {
                    byte[] data = new byte[dataSize];
                    atomData.readBytes(data, 0, dataSize);
                    // getPsshData reads the UUID back as first and the data as second.
                    return new InterceptorChainStep(uuid, atomVersion, data, 4);
                }
            }
        }
    }

    /**
     * Returns the data only when parsing succeeds and the system UUID equals uuid. A mismatch is
     * logged.
     */
    public static byte[] getPsshData(UUID uuid, byte[] atom) {
        InterceptorChainStep schemeData = parsePsshAtom(atom);
        if (schemeData == null) {
            return null;
        } else {
            UUID first = (UUID) schemeData.first;
            if (!uuid.equals(first)) {
                logWarning("PsshAtomUtil", "UUID mismatch. Expected: " + uuid + ", got: " + first + ".");
                return null;
            } else {
                return (byte[]) schemeData.second;
            }
        }
    }

    /**
     * Keeps first's order, then adds other's elements that are not already present.
     */
    public static LinkedHashSet unionSets(Set first, Set other) {
        int newCapacity = HashCapacity.newHashCapacity(first.size() + other.size());
        LinkedHashSet linkedSet = new LinkedHashSet(newCapacity);
        linkedSet.addAll(first);
        CollectionUtils.addAll(linkedSet, other);
        return linkedSet;
    }

    /**
     * Accumulates without a list for a single element. null returns the element itself. An
     * ArrayList is appended to in place. A lone earlier element moves, with the new one, into a
     * fresh list. A first element that is itself an ArrayList is treated as the list.
     */
    public static final Object appendToList(Object list, Object element) {
        if (list == null) {
            return element;
        } else {
            if (list instanceof ArrayList) {
                ((ArrayList) list).add(element);
            } else {
                ArrayList newList = new ArrayList<>(4);
                newList.add(list);
                newList.add(element);
                return newList;
            }

            return list;
        }
    }

    /**
     * hash is the bucket mask. table holds each bucket's first index plus one, with 0 meaning
     * empty. Each entries value keeps hash bits outside the mask and the next index plus one
     * inside it. A match needs equal high bits, an equal key, and an equal value when values is
     * given. It is unlinked, and its index is returned; -1 means no match. Mask 7 and smeared hash
     * 0x2B give slot 3 and stored bits 0x28.
     */
    public static int findInHashTable(Object key, Object value, int hash, Object table, int[] entries, Object[] keys, Object[] values) {
        int tableIndex = -1;
        int keyHash = HashSmearing.computeHash(key);
        int slot = keyHash & hash;
        int currentIndex = getArrayValue(slot, table);
        if (currentIndex == 0) {
            return -1;
        } else {
            int hashBits = keyHash & ~hash;
            do {
                // Links are stored one higher so that 0 can end a chain, and this turns the link
                // into an array index.
                --currentIndex;
                int entry = entries[currentIndex];
                if ((entry & ~hash) == hashBits && ObjectEquality.equalsNullSafe(key, keys[currentIndex]) && (values == null || ObjectEquality.equalsNullSafe(value, values[currentIndex]))) {
                    int next = entry & hash;
                    // Unlinking the head rewrites the bucket. Otherwise only the predecessor's
                    // link bits change, and its hash bits are kept.
                    if (tableIndex == -1) {
                        setArrayValue(slot, next, table);
                    } else {
                        entries[tableIndex] = maskedMerge(entries[tableIndex], next, hash);
                    }

                    return currentIndex;
                }

                int next = entry & hash;
                if (next == 0) {
                    return -1;
                }

                // Remembers this entry as the predecessor and follows its link, which stays
                // one-based until the next decrement.
                tableIndex = currentIndex;
                currentIndex = next;
            } while (true);
        }
    }

    public static final void setFieldValue(Field instance, Object obj, Object value) {
        try {
            instance.set(obj, value);
        } catch (IllegalAccessException ignored) {
        }
    }

    /**
     * Byte and short reads are masked to unsigned, so a stored -1 reads as 255 or 65535.
     */
    public static int getArrayValue(int index, Object array) {
        if (array instanceof byte[]) {
            return ((byte[]) array)[index] & 0xFF;
        } else if (array instanceof short[]) {
            return ((short[]) array)[index] & 0xFFFF;
        } else {
            return ((int[]) array)[index];
        }
    }

    public static final Object lock = new Object();

    /**
     * Indexed by the 4-bit field in parseAc4Format. Only 14 entries exist, and parseAc4Format
     * keeps indexes 14 and 15 out.
     */
    public static final int[] sampleRates = new int[]{2002, 2000, 1920, 1601, 1600, 1001, 1000, 960, 800, 800, 480, 400, 400, 2048};
    /**
     * Volatile, so a replaced handler or mapper is seen by every thread on its next call.
     */
    public static volatile ErrorHandlerTask errorHandler = new ErrorHandlerTask(5);
    public static volatile ModeSwitchTask throwableMapper = new ModeSwitchTask(6);
}
