/*
 * Groups static helpers that share no state: string concatenation and builder shortcuts, name
 * lookups for numbered JSON-token and load-stage codes, camel-case splitting and first-letter
 * capitalizing, a linear mapping, null checks done through getClass, and small map, log and
 * callback wrappers. It also holds a close helper that releases a resource by its type and
 * rethrows any failure unchecked through sneakyThrow. Each method works only on its arguments.
 */
package unnamed;

import android.content.res.TypedArray;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public abstract class MiscUtils {

    public static void subscribeWrapped(Format.Builder builder, TrackOutput output){
        output.format(builder.build());
    }

    /**
     * Attaches a protobuf tag property to the descriptor being built, so the field carries that
     * tag number.
     */
    public static FieldDescriptor protoField(int tag, FieldDescriptor.Builder b) {
        return b.withProperty(AtProtobuf.builder().tag(tag).build()).build();
    }

    /**
     * Argument order differs from output order: createIntBuilder(3, "a", "b") holds "a3b".
     */
    public static StringBuilder createIntBuilder(int i, String str, String str2) {
        return new StringBuilder(str).append(i).append(str2);
    }

    /**
     * Codes 1 to 10 map to token names; any other code returns the four-letter string "null", not
     * a null reference.
     */
    public static String jsonTokenName(int a){
        switch(a) {
            case 1:
                return "BEGIN_ARRAY";
            case 2:
                return "END_ARRAY";
            case 3:
                return "BEGIN_OBJECT";
            case 4:
                return "END_OBJECT";
            case 5:
                return "NAME";
            case 6:
                return "STRING";
            case 7:
                return "NUMBER";
            case 8:
                return "BOOLEAN";
            case 9:
                return "NULL";
            case 10:
                return "END_DOCUMENT";
            default:
                return "null";
        }
    }

    /**
     * Codes 1 to 6 name the stages; any other code also gives the string "null".
     */
    public static String loadStateName(int a){
        switch (a) {
            case 1: return "INITIALIZE";
            case 2: return "RESOURCE_CACHE";
            case 3: return "DATA_CACHE";
            case 4: return "SOURCE";
            case 5: return "ENCODE";
            case 6: return "FINISHED";
            default: return "null";
        }
    }

    /**
     * Puts c before each uppercase letter except at the very start: ("camelCaseName", '_') gives
     * "camel_Case_Name" and ("HTTPCode", '_') gives "H_T_T_P_Code".
     */
    public static String splitCamelCase(String str, char c){
        StringBuilder result = new StringBuilder();
        int i = 0;
        for (int charCount = str.length(); i < charCount; ++i) {
            char currentChar = str.charAt(i);
            if (Character.isUpperCase(currentChar) && result.length() != 0) {
                result.append(c);
            }
            result.append(currentChar);
        }
        return result.toString();

    }

    /**
     * Only the first letter counts, and digits or symbols before it are skipped: "1abc" gives
     * "1Abc", while "Abc" and strings without letters come back unchanged.
     */
    public static String capitalize(String str){
        int len = str.length();
        for (int i = 0; i < len; i++) {
            char charAt = str.charAt(i);
            if (!Character.isLetter(charAt)) {
                continue;
            }
            if (Character.isUpperCase(charAt)) {
                return str;
            }
            char charAt1 = Character.toUpperCase(charAt);
            if (i == 0) {
                return charAt1 + str.substring(1);
            }
            return new StringBuilder(str.substring(0, i))
                    .append(charAt1)
                    .append(str.substring(i+1))
                    .toString();
        }
        return str;
    }

    /**
     * Shifts a by low, scales by range and offsets by rangeMin: lerp(5, 2, 3, 1) is (5 - 2) * 3 +
     * 1 = 10. range is multiplied, not divided by, so callers pass a scale factor.
     */
    public static float lerp(float a, float low, float range, float rangeMin) {
        return (a - low)
                * range
                + rangeMin;
    }

    /**
     * The string comes first in the output although it is the second argument: concatLong(7,
     * "id=") gives "id=7".
     */
    public static String concatLong(long num, String str) {
        return new StringBuilder(str).append(num).toString();
    }

    public static String concatObject(Object o, String str) {
        return new StringBuilder(str).append(o).toString();
    }

    /**
     * prefix comes first: withPrefix(7, "n=") gives "n=7".
     */
    public static String withPrefix(Object value, String prefix) {
        return concatObject(value, prefix);
    }

    public static String concatFragment(String str, Fragment fragment, String str2) {
        return new StringBuilder(str).append(fragment).append(str2).toString();
    }

    public static String concatQuad(String str, String str2, String str3, String str4) {
        return new StringBuilder(str).append(str2).append(str3).append(str4).toString();
    }

    /**
     * getClass on each argument throws NullPointerException for any null; with all five present
     * the result is an empty builder.
     */
    public static StringBuilder joinCheckedEmpty(
            CharSequence var1,
            CharSequence var2,
            CharSequence var3,
            CharSequence var4,
            BinaryOperation var7
    ) {
        var1.getClass();
        var2.getClass();
        var3.getClass();
        var4.getClass();
        var7.getClass();
        return new StringBuilder();
    }

    /**
     * Only the first four are checked; the fifth is appended as is, so a null var5 gives "null".
     */
    public static StringBuilder joinCheckedTail(
            CharSequence var1,
            CharSequence var2,
            CharSequence var3,
            CharSequence var4,
            CharSequence var5
    ) {
        var1.getClass();
        var2.getClass();
        var3.getClass();
        var4.getClass();
        return new StringBuilder().append(var5);
    }

    /**
     * The first three and var6 are checked; var7 is appended without a check.
     */
    public static StringBuilder joinCheckedLast(
            CharSequence var1,
            CharSequence var2,
            CharSequence var3,
            BinaryOperation var6,
            CharSequence var7
    ) {
        var1.getClass();
        var2.getClass();
        var3.getClass();
        var6.getClass();
        return new StringBuilder().append(var7);
    }

    public static StringBuilder buildTriple(String head, String middle, String tail) {
        return new StringBuilder(head)
                .append(middle)
                .append(tail);
    }

    public static StringBuilder buildQuint(
            String var0,
            String var1,
            String var2,
            String var3,
            String var4
    ) {
        return new StringBuilder(var0)
                .append(var1)
                .append(var2)
                .append(var3)
                .append(var4);
    }

    /**
     * Throws NullPointerException when any of the three is null and has no other effect.
     */
    public static void checkNotNulls(
            CharSequence var1,
            CharSequence var2,
            CharSequence var3
    ) {
        var1.getClass();
        var2.getClass();
        var3.getClass();

    }

    public static StringBuilder newBuilderPair(String var0, String var1) {
        return new StringBuilder(var0)
                .append(var1);
    }

    public static String concatPair(String var0, String var1) {
        return var0 + var1;
    }

    /**
     * Appends to the caller's builder, which keeps the additions: a builder holding "x" with (4,
     * ';') returns "x4;".
     */
    public static String appendIntChar(StringBuilder builder, int var1, char var2) {
        builder.append(var1);
        builder.append(var2);
        return builder.toString();
    }

    /**
     * The third argument is the log tag, and the message is reqKey followed by count.
     */
    public static void reportWithCount(int count, String reqKey, String udfCall) {
        android.util.Log.w(udfCall, new StringBuilder(reqKey).append(count).toString());
    }

    /**
     * key1 maps to key0 and key2 to value0; if key1 equals key2, the second put wins and value0
     * remains.
     */
    public static void putTwo(int key0, HashMap map, String key1, int value0, String key2) {
        map.put(key1, key0);
        map.put(key2, value0);
    }

    /**
     * Zero throws NullPointerException through throw null; other values are decremented, and
     * Integer.MIN_VALUE wraps to Integer.MAX_VALUE.
     */
    public static int decrementNonZero(int a){
        if (a == 0) {
            throw null;
        } else {
            return a-1;
        }
    }

    /**
     * Returns for null and throws ClassCastException for any non-null argument.
     */
    public static void logIfNonNull(Object o) {
        if (o == null) {
            return;
        } else {
            throw new ClassCastException();
        }
    }

    /**
     * The int sum wraps on overflow before it reaches the callback.
     */
    public static void invokeSum(int a, int b, InvokeCallback callback) {
        callback.invoke(a + b);
    }

    /**
     * Null returns at once; otherwise the resource is released by its type, and any Throwable
     * raised inside, checked ones included, is rethrown unchanged through sneakyThrow.
     */
    public static void closeQuietly(@Nullable AutoCloseable closeable) {
        try {
            if (closeable == null) {
                return;
            }
            if (closeable instanceof AutoCloseable) {
                closeable.close();
                return;
            }
            if (closeable instanceof ExecutorService) {
                ExecutorService service = (ExecutorService) closeable;
                // The common pool is never shut down here.
                if (service != ForkJoinPool.commonPool()) {
                    boolean terminated = service.isTerminated();
                    if (!terminated) {
                        service.shutdown();
                        boolean interrupted = false;
                        // Waits in one-day steps until terminated; the first interrupt escalates
                        // to shutdownNow while waiting goes on, and the interrupt flag is restored
                        // afterwards.
                        while (!terminated) {
                            try {
                                terminated = service.awaitTermination(1L, TimeUnit.DAYS);
                            } catch (InterruptedException e) {
                                if (!interrupted) {
                                    service.shutdownNow();
                                    interrupted = true;
                                }
                            }
                        }
                        if (interrupted) {
                            Thread.currentThread().interrupt();
                        }
                    }
                }
                return;
            }
            if (closeable instanceof TypedArray) {
                ((TypedArray) closeable).recycle();
                return;
            }
            throw new IllegalArgumentException();
        } catch (Throwable thrown) {
            // Rethrows checked exceptions without declaring them
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is erased, so the original Throwable is thrown as is and the caller sees no
     * checked exception; the RuntimeException return type lets callers write throw sneakyThrow(e).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
