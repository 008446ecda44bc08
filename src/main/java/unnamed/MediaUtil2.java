/*
 * Holds static helpers shared across the app, plus one instance method whose behaviour the type
 * field selects. They cover coroutine exception dispatch, Kotlin-to-Java class mapping, accessors
 * for globals held on App, a lazily opened disk cache, a reference-counted partial wake lock
 * paired with service starts, parsing of caption data from SEI NAL units, hex encoding, descriptor
 * hashing and reflective lookups. Two pieces of static state need care. diskCache is created at
 * most once under the class monitor. wakeHelper is touched only while holding lock, and each
 * acquire in startWakefulService must be matched by completeWakefulIntent on the same intent.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.PowerManager;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.lidroid.xutils.DbUtils;
import com.elrinix.app.podcast.App;
import com.elrinix.app.podcast.utils.SimpleDiskCache;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Arrays;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.DispatchException;
import kotlinx.coroutines.internal.CoroutineExceptionHandlerImpl_commonKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ExceptionsKt;
import kotlin.coroutines.CoroutineContext;

public final class MediaUtil2 {
    /**
     * Read only by slideView, where it selects the direction.
     */
    public final int type;

    public MediaUtil2(int type2) {
        this.type = type2;
    }

    /**
     * Created once by initHelper. It is reference-counted, so it stays held until every acquire
     * has a matching release.
     */
    public static PowerManager.WakeLock wakeHelper;
    /**
     * volatile, so the unlocked first check in getDiskCache sees a fully built instance.
     */
    public static volatile SimpleDiskCache diskCache;
    /**
     * These five fields are filled and cached by loadReflectiveClasses and stay null until it
     * succeeds.
     */
    public static Constructor scaleBuilderCtor;
    public static Method setRotationMethod;
    public static Method buildMethod;
    public static Constructor factoryBuilderCtor;
    public static Method factoryBuildMethod;

    /**
     * Delivers an exception to the context's CoroutineExceptionHandler, falling back to the global
     * uncaught handler when none is installed. A DispatchException is first unwrapped to its
     * cause. If looking up the handler itself throws, that error is wrapped in a RuntimeException,
     * with the original added as suppressed unless both are the same object, and the wrapper goes
     * to the global handler instead.
     */
    public static final void handleCoroutineException(CoroutineContext ctx, Throwable th) {
        if (th instanceof DispatchException) {
            th = ((DispatchException) th).getCause();
        }
        CoroutineExceptionHandler handler;
        try {
            handler = (CoroutineExceptionHandler) ctx.get(CoroutineExceptionHandler.Key);
        } catch (Throwable handlerError) {
            if (th != handlerError) {
                RuntimeException exception = new RuntimeException("Exception while trying to handle coroutine exception", handlerError);
                ExceptionsKt.addSuppressed(exception, th);
                th = exception;
            }
            CoroutineExceptionHandlerImpl_commonKt.handleUncaughtCoroutineException(ctx, th);
            return;
        }
        if (handler != null) {
            handler.handleException(ctx, th);
            return;
        }
        CoroutineExceptionHandlerImpl_commonKt.handleUncaughtCoroutineException(ctx, th);
    }

    // Maps primitive classes to their wrapper types.
    public static final Class getBoxedClass(KClass type) {
        // Throws ClassCastException when the class is not a ClassBasedDeclarationContainer.
        Class javaClass = ((ClassBasedDeclarationContainer) type).getJClass();
        // E.g. int.class yields Integer.class. A non-primitive class such as String.class falls
        // through and is returned as is.
        if (javaClass.isPrimitive()) {
            switch (javaClass.getName()) {
                case "double":
                    return Double.class;
                case "int":
                    return Integer.class;
                case "byte":
                    return Byte.class;
                case "char":
                    return Character.class;
                case "long":
                    return Long.class;
                case "void":
                    return Void.class;
                case "boolean":
                    return Boolean.class;
                case "float":
                    return Float.class;
                case "short":
                    return Short.class;
                default:
                    break;
            }
        }
        return javaClass;
    }

    /**
     * Same unwrapping as getBoxedClass but without boxing, so a primitive class comes back as the
     * primitive.
     */
    public static final Class getJavaClass(KClass javaClass) {
        return ((ClassBasedDeclarationContainer) javaClass).getJClass();
    }

    /**
     * Merges two strings character by character, starting with a. a must be as long as b or
     * exactly one longer, otherwise IllegalArgumentException is thrown. E.g. "ace" and "bd" give
     * a, b, c, d, then e alone, i.e. "abcde".
     */
    public static String interleave(String a, String b) {
        String stringA = a;
        CharSequence stringB = b;
        int lengthDiff = stringA.length() - stringB.length();
        if (lengthDiff >= 0 && lengthDiff <= 1) {
            StringBuilder sb = new StringBuilder(stringA.length() + stringB.length());
            for (int i = 0; i < stringA.length(); i++) {
                sb.append(stringA.charAt(i));
                if (stringB.length() > i) {
                    sb.append(stringB.charAt(i));
                }
            }
            String result = sb.toString();

            return result;
        }
        throw new IllegalArgumentException("Invalid input received");
    }

    /**
     * Returns App.context, throwing UninitializedPropertyAccessException naming "context" if it
     * has not been set.
     */
    public static Context getContext() {
        Context context = App.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        return context;
    }

    /**
     * Same check as getContext, for App.dbUtils.
     */
    public static DbUtils getDbUtils() {
        DbUtils dbUtils = App.dbUtils;
        if (dbUtils == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dbUtils");
            throw null;
        }
        return dbUtils;
    }

    /**
     * Uses the external cache directory when storage is mounted and that directory is non-null.
     * Otherwise it uses the internal cache directory if it exists. The pbGlobalCache subfolder is
     * appended to the chosen path; the directory is not created here.
     */
    public static File getDiskCacheDir(Context context) {
        File externalCacheDir;
        String cachePath;
        if ("mounted".equals(Environment.getExternalStorageState())
                && (externalCacheDir = context.getExternalCacheDir()) != null) {
            cachePath = externalCacheDir.getPath();
        } else {
            cachePath = null;
        }
        if (cachePath == null) {
            File cacheDir = context.getCacheDir();
            if (cacheDir != null && cacheDir.exists()) {
                cachePath = cacheDir.getPath();
            }
        }
        String sb2 = "disk cache path = " + cachePath + File.separator + "pbGlobalCache";
        Logger2.debug(sb2);
        return new File(cachePath + File.separator + "pbGlobalCache");
    }

    /**
     * Lazily opens the shared cache with double-checked locking. The unsynchronized check skips
     * the lock once the cache exists, and the second check inside the lock stops two threads from
     * both opening it. An IOException while opening is logged and null is returned; the next call
     * tries again because diskCache is still null.
     */
    public static SimpleDiskCache getDiskCache(Context context) {
        if (diskCache == null) {
            synchronized (MediaUtil2.class) {
                if (diskCache == null) {
                    try {
                        File diskCacheDir = MediaUtil2.getDiskCacheDir(context);
                        diskCache = SimpleDiskCache.open(diskCacheDir, 193, 0x1400000L);
                    } catch (IOException e) {
                        Logger2.error("error: %s", new Object[]{e});
                    }
                }
            }
        }
        return MediaUtil2.diskCache;
    }

    /**
     * Returns null when the cache could not be opened or the read throws IOException, so callers
     * cannot tell a miss from a failure.
     */
    public static NamedParams getCachedString(String url) {
        try {
            SimpleDiskCache cache = MediaUtil2.getDiskCache(App.context);
            NamedParams value = cache == null ? null : cache.getString(url);
            return value;
        } catch (IOException e) {
            Logger2.error(e.getLocalizedMessage());
            return null;
        }
    }

    /**
     * A null value is logged and not stored. If the cache failed to open, the write is dropped
     * without error.
     */
    public static void putCache(String url, String value) {
        if (value == null) {
            String he = "com.elrinix.app.podcast.App.putCache null pointer!";
            Logger2.error(he);
        } else {
            try {
                SimpleDiskCache cache = MediaUtil2.getDiskCache(App.context);
                if (cache != null) {
                    cache.put(url, value);
                }
            } catch (IOException e) {
                Logger2.error(e.getLocalizedMessage());
            }
        }
    }

    /**
     * Creates the partial wake lock on the first call only; later calls keep the existing one.
     * Within this class it is called while holding lock.
     */
    public static void initHelper(Context context) {
        if (wakeHelper == null) {
            PowerManager.WakeLock helper3 = ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "wake:com.google.firebase.iid.WakeLockHolder");
            wakeHelper = helper3;
            synchronized (helper3) {
                helper3.setReferenceCounted(true);
                return;
            }
        }
    }

    /**
     * Marks the intent with a boolean extra and starts the service. The wake lock is acquired only
     * if the service was found (non-null ComponentName) and the intent was not already marked, so
     * an intent passed in twice does not acquire twice. Returns null when startService returns
     * null.
     */
    public static ComponentName startWakefulService(Context context, Intent intent) {
        Context ctx = context;
        Intent svc = intent;
        synchronized (MediaUtil2.lock) {
            MediaUtil2.initHelper(ctx);
            boolean wasWakeful = svc.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false);
            svc.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", true);
            ComponentName componentName = ctx.startService(svc);
            if (componentName != null) {
                if (!wasWakeful) {
                    MediaUtil2.wakeHelper.acquire();
                }
                return componentName;
            }
        }
        return null;
    }

    /**
     * Releases the wake lock for an intent marked by startWakefulService, then clears the mark so
     * a second call with the same intent does not release again. Unmarked intents, and calls made
     * before any lock exists, do nothing.
     */
    public static void completeWakefulIntent(Intent intent) {
        synchronized (MediaUtil2.lock) {
            if (MediaUtil2.wakeHelper == null) {
                return;
            }
            if (!intent.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false)) {
                return;
            }
            intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false);
            PowerManager.WakeLock wakeHelper = MediaUtil2.wakeHelper;
            wakeHelper.release();
        }
    }

    /**
     * Walks the SEI messages of a NAL unit payload and forwards caption data from matching
     * user-data messages to every output. The loop stops once one byte or less remains.
     */
    public static void parseSeiNalUnits(long timeUs, ParsableByteArray nalBuffer, TrackOutput[] outputs) {
        while (true) {
            int bytesLeft = nalBuffer.bytesLeft();
            int userDataMatch = 1;
            if (bytesLeft <= 1) {
                return;
            }
            int payloadType = 0;
            int payloadTypeByte;
            // The payload type uses 255-continuation coding: each 0xFF byte adds 255 and reading
            // continues, e.g. bytes FF 04 give 259. Running out of bytes yields -1.
            do {
                if (nalBuffer.bytesLeft() == 0) {
                    payloadType = -1;
                    break;
                }
                payloadTypeByte = nalBuffer.readUnsignedByte();
                payloadType += payloadTypeByte;
            } while (payloadTypeByte == 255);
            // The payload size is coded the same way.
            int payloadBytes = 0;
            int payloadSizeByte;
            do {
                if (nalBuffer.bytesLeft() == 0) {
                    payloadBytes = -1;
                    break;
                }
                payloadSizeByte = nalBuffer.readUnsignedByte();
                payloadBytes += payloadSizeByte;
            } while (payloadSizeByte == 255);
            // endPosition is taken before any payload byte is read, so the setPosition at the end
            // of the loop skips exactly this message however much the caption code consumed.
            int endPosition = nalBuffer.getPosition() + payloadBytes;
            // A truncated size (-1), or one larger than what remains, marks the unit malformed.
            // Jumping to the limit then ends the outer loop.
            if (payloadBytes != -1 && payloadBytes <= nalBuffer.bytesLeft()) {
                // Only payload type 4 with at least 8 bytes is inspected; every other message is
                // just skipped.
                if (payloadType == 4 && payloadBytes >= 8) {
                    int countryCode = nalBuffer.readUnsignedByte();
                    int providerCode = nalBuffer.readUnsignedShort();
                    // The 4-byte identifier is read only for provider 49. For provider 47, one
                    // byte after the type code is skipped instead.
                    int userIdentifier = providerCode == 49 ? nalBuffer.readInt() : 0;
                    int userDataTypeCode = nalBuffer.readUnsignedByte();
                    if (providerCode == 47) {
                        nalBuffer.skipBytes(1);
                    }
                    int supportedCaptionType;
                    // Caption data is accepted only for this exact combination of country,
                    // provider and type codes. For provider 49 the identifier must also equal the
                    // expected constant.
                    if (countryCode == 181 && (providerCode == 49 || providerCode == 47) && userDataTypeCode == 3) {
                        supportedCaptionType = 1;
                    } else {
                        supportedCaptionType = 0;
                    }
                    if (providerCode == 49) {
                        if (userIdentifier != 1195456820) {
                            userDataMatch = 0;
                        }
                        supportedCaptionType &= userDataMatch;
                    }
                    if (supportedCaptionType != 0) {
                        parseCcData(timeUs, nalBuffer, outputs);
                    }
                }
            } else {
                com.google.android.exoplayer2.util.Log.w("CeaUtil", "Skipping remainder of malformed SEI NAL unit.");
                endPosition = nalBuffer.limit();
            }
            nalBuffer.setPosition(endPosition);
        }
    }

    /**
     * Reads the flags byte and continues only if bit 0x40 is set. After one byte is skipped, the
     * low five bits give the number of 3-byte entries, e.g. flags 0x45 give 5 × 3 = 15 bytes.
     * Every output gets the same bytes because the position is reset to the start before each
     * copy.
     */
    public static void parseCcData(long timeUs, ParsableByteArray ccDataBuffer, TrackOutput[] outputs) {
        int ccData = ccDataBuffer.readUnsignedByte();
        if ((ccData & 0x40) != 0) {
            ccDataBuffer.skipBytes(1);
            int totalCount = (ccData & 0x1f) * 3;
            int startPosition = ccDataBuffer.getPosition();
            for (TrackOutput output : outputs) {
                ccDataBuffer.setPosition(startPosition);
                output.sampleData(ccDataBuffer, totalCount);
                // Metadata is written only when timeUs is not C.TIME_UNSET. Flag 1 is
                // C.BUFFER_FLAG_KEY_FRAME, so each sample is marked as a key frame.
                if (timeUs != -9223372036854775807L) {
                    output.sampleMetadata(timeUs, 1, totalCount, 0, null);
                }
            }
        }
    }

    /**
     * Monitor shared by startWakefulService and completeWakefulIntent, so the intent mark and the
     * wake-lock count change together.
     */
    public static final Object lock = new Object();
    public static final int[] bitrates = {64, 112, 128, 192, 224, 256, 384, 448, 512, 640, 768, 896, 1024, 1152, 1280, 1536,
            1920, 2048, 2304, 2560, 2688, 2816, 2823, 2944, 3072, 3840, 4096, 6144, 7680};
    public static final int[] channelCounts = {1, 2, 2, 2, 2, 3, 3, 4, 4, 5, 6, 6, 6, 7, 8, 8};
    public static final int[] sampleRates = {-1, 8000, 16000, 32000, -1, -1, 11025, 22050, 44100, -1, -1, 12000, 24000, 48000, -1,
            -1};

    /**
     * Adds to sessionTimeMs the difference mediaItemTimeMs - startTimeUs, scaled by 1,000,000 /
     * baseTimeUs; scaleLargeTimestamp does this without intermediate overflow. E.g. a difference
     * of 180000 with baseTimeUs 90000 adds 2000000.
     */
    public static long computeTimestamp(long sessionTimeMs, long mediaItemTimeMs, long startTimeUs, int baseTimeUs) {
        return sessionTimeMs + com.google.android.exoplayer2.util.Util.scaleLargeTimestamp(mediaItemTimeMs - startTimeUs, 1000000L, baseTimeUs);
    }

    /**
     * Writes bytes of value as lowercase hex, two chars per byte and most significant first, from
     * byte index 7 - startBit down to 8 - endBit, where index 0 is the lowest byte. E.g. startBit
     * 7 with endBit 8 writes only the lowest byte, so 0xAB becomes "ab", while startBit 0 with
     * endBit 8 writes all 16 chars. If the start index is below the end index nothing is written.
     * out needs two bytes per written byte from outOffset.
     */
    public static final void writeEncoded(long value, byte[] out, int outOffset, int startBit, int endBit) {
        int shift;

        shift = 7;
        int bitPosition = shift - startBit;
        int startEntry = 8 - endBit;
        if (startEntry > bitPosition) {
            return;
        }

        while (true) {
            // Shifting by index × 8 brings the wanted byte to the bottom. The table entry packs
            // the first hex char in bits 8–15 and the second in bits 0–7.
            long shifted = value >> (bitPosition << 3);
            int byteValue = (int) (shifted & 0xFFL);
            int encoded = kotlin.text.HexExtensionsKt.getBYTE_TO_LOWER_CASE_HEX_DIGITS()[byteValue];
            int lower = encoded >> 8;
            out[outOffset] = (byte) lower;
            outOffset++;
            out[outOffset] = (byte) encoded;
            outOffset++;
            if (bitPosition == startEntry) {
                break;
            }
            bitPosition--;
        }
    }

    /**
     * Throws a malformed-container ParserException carrying msg when expr is false.
     */
    public static void checkOrThrow(String msg, boolean expr) throws ParserException {
        if (!expr) {
            throw ParserException.createForMalformedContainer(msg, null);
        }
    }

    /**
     * Throws IllegalArgumentException, with a message naming the index and the character found,
     * when text has no hyphen at index. An index past the end throws
     * StringIndexOutOfBoundsException from charAt instead.
     */
    public static final void checkHyphenAt(int index, String text) {
        if (text.charAt(index) != '-') {
            String message = MiscUtils.createIntBuilder(index, "Expected '-' (hyphen) at index ", ", but was '")
                    .append(text.charAt(index))
                    .append('\'').toString();
            throw new IllegalArgumentException(message.toString());
        }
    }

    /**
     * Combines the serial name and type parameters with two ordered hashes over the elements, one
     * of their serial names and one of their kinds. Each is built as h = h * 31 + part starting
     * from 1, with null counting as 0. Elements are visited from index 0 upward, because count -
     * remaining runs 0, 1, 2 and so on. E.g. with no elements both inner hashes stay 1.
     */
    public static final int computeHash(SerialDescriptor descriptor, SerialDescriptor[] typeParams) {
        int hashCode = descriptor.getSerialName().hashCode() * 31 + Arrays.hashCode(typeParams);
        int remaining = descriptor.getElementsCount();
        int namesHash = 1;
        while (remaining > 0) {
            int count = descriptor.getElementsCount();
            int nextRemaining = remaining - 1;
            SerialDescriptor element = descriptor.getElementDescriptor(count - remaining);
            String valueString = element.getSerialName();
            namesHash = namesHash * 31 + (valueString != null ? valueString.hashCode() : 0);
            remaining = nextRemaining;
        }

        int remaining2 = descriptor.getElementsCount();
        int kindsHash = 1;
        while (remaining2 > 0) {
            int count = descriptor.getElementsCount();
            int nextRemaining = remaining2 - 1;
            SerialKind annotationsForIndex = descriptor.getElementDescriptor(count - remaining2).getKind();
            kindsHash = kindsHash * 31 + (annotationsForIndex != null ? annotationsForIndex.hashCode() : 0);
            remaining2 = nextRemaining;
        }

        return (hashCode * 31 + namesHash) * 31 + kindsHash;
    }

    /**
     * Looks up ExoPlayer effect builder classes by name and caches their constructors and methods.
     * Each group is reloaded only if any of its cached members is null, so after one successful
     * call later calls do no lookups. A missing class or method propagates ClassNotFoundException
     * or NoSuchMethodException; if the first group fails, the second group is left unset.
     */
    public static void loadReflectiveClasses() throws ClassNotFoundException, NoSuchMethodException {
        if (MediaUtil2.scaleBuilderCtor == null || MediaUtil2.setRotationMethod == null || MediaUtil2.buildMethod == null) {
            Class builderClass3 = Class.forName("com.google.android.exoplayer2.effect.ScaleAndRotateTransformation$Builder");
            MediaUtil2.scaleBuilderCtor = builderClass3.getConstructor(new Class[0]);
            MediaUtil2.setRotationMethod = builderClass3.getMethod("setRotationDegrees", float.class);
            MediaUtil2.buildMethod = builderClass3.getMethod("build", new Class[0]);
        }
        if (MediaUtil2.factoryBuilderCtor != null && MediaUtil2.factoryBuildMethod != null) {
            return;
        }
        Class faz = Class.forName("com.google.android.exoplayer2.effect.DefaultVideoFrameProcessor$Factory$Builder");
        MediaUtil2.factoryBuilderCtor = faz.getConstructor(new Class[0]);
        MediaUtil2.factoryBuildMethod = faz.getMethod("build", new Class[0]);
    }

    /**
     * Returns an animator that moves view by height pixels: down for type 0, left for type 1 and
     * right for any other type. height is the distance on both axes.
     */
    public final ViewPropertyAnimator slideView(int height, View view) {
        switch (type) {
            case 0: {
                return view.animate().translationY((float) height);
            }
            case 1: {
                return view.animate().translationX((float) (-height));
            }
            default: {
                return view.animate().translationX((float) height);
            }
        }
    }
}
