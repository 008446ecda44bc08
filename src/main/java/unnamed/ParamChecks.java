/*
 * Collects static helpers that build exception messages and throw them, a cache key factory that
 * drops a URI's query string, and a function that maps a list through WorkSpec's work-info mapper.
 */
package unnamed;

import androidx.arch.core.util.Function;
import androidx.work.impl.model.WorkSpec;

import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory;

import java.util.List;

public final class ParamChecks implements CacheKeyFactory, Function {
    public static void throwParameterMismatch(int expectedCount, Object expectedValue, int actualCount, Object actualValue) {
        // The pieces are joined with no separators: (2, "a", 3, "b") gives "ab2 parameters found
        // 3".
        String message = "" + expectedValue + actualValue + expectedCount + " parameters found " + actualCount;
        throw new IllegalArgumentException(message);
    }

    public static void throwNullParameter(String paramName) {
        throw new NullPointerException(paramName);
    }

    public static void throwIllegalState(String prefix, Object value1, Object value2, Object value3, Object value4) {
        // The four values are appended after the prefix with no separators.
        StringBuilder stringBuilder = new StringBuilder(prefix);
        stringBuilder.append(value1);
        stringBuilder.append(value2);
        stringBuilder.append(value3);
        stringBuilder.append(value4);
        throw new IllegalStateException(stringBuilder.toString());
    }

    public static void throwFormattedIllegalArgument(String format, Object[] args) {
        throw new IllegalArgumentException(String.format(format, args));
    }

    @Override
    public String buildCacheKey(DataSpec dataSpec) {
        // An explicit key on the DataSpec takes priority over the URI.
        String key = dataSpec.key;
        if (key != null) {
            return key;
        }
        String uri = dataSpec.uri.toString();
        // Cuts at the first "?", so "a/b.mp3?t=1" and "a/b.mp3?t=2" share the key "a/b.mp3"; a URI
        // without a query is returned whole.
        int queryStart = uri.indexOf("?");
        if (queryStart != -1) {
            uri = uri.substring(0, queryStart);
        }
        return uri;
    }

    @Override
    public Object apply(Object obj) {
        // The argument must be a List, otherwise the cast throws ClassCastException.
        return WorkSpec.WORK_INFO_MAPPER.apply((List) obj);
    }
}
