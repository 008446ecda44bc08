package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Layout;

import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.elrinix.app.podcast.model.json.CommonBean;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

/**
 * One class backs several callback interfaces, and type picks the branch in each method.
 * createContainer uses 12 to 19, onResult 1 to 8, fromBundle 0 and invoke 23 to 28. Any other
 * value hits each method's default.
 */
public final class TaskDispatcher implements BundleFactory, ResultHandler, ComponentRegistrarProcessor, Invocable, ContainerFactory {
    public final int type;

    public TaskDispatcher(int type) {
        this.type = type;
    }

    public static void throwCoded(Object cause, String message) {
        // A null cause throws NullPointerException here instead of CodedException. The cause text
        // follows the message, and the code is always 4.
        throw new CodedException(new StringBuilder(message).append(cause.toString()).toString(), 4);
    }

    public static void throwIllegalArgument(Object value, String message) {
        // A null value is appended as "null".
        String text = new StringBuilder(message).append(value).toString();
        throw new IllegalArgumentException(text);
    }

    @Override
    public Object createContainer() {
        switch (type) {
            case 12:
                return new BooleanHolder(true);
            case 13:
                return new LinkedHashMap();
            case 14:
                return new TreeMap();
            case 15:
                return new ConcurrentHashMap();
            case 16:
                return new ConcurrentSkipListMap();
            case 17:
                return new ArrayList();
            case 18:
                return new LinkedHashSet();
            case 19:
                return new TreeSet();
            default:
                // Any type outside 12 to 19 gets an ArrayDeque.
                return new ArrayDeque();
        }
    }

    @Override
    public void onResult(Object result) {
        switch (type) {
            case 1:
                // result is cast to Throwable in cases 1 to 5, 7 and the default, and to
                // CommonBean in cases 6 and 8. A mismatched type throws ClassCastException.
                Logger2.info("comment view model send comment v2 error = " + ((Throwable) result));
                return;
            case 2:
                Logger2.info("comment view model send comment v2 error = " + ((Throwable) result));
                return;
            case 3:
                Logger2.info("comment view model req epi error = " + ((Throwable) result));
                return;
            case 4:
                Logger2.info("comment view model req epi error = " + ((Throwable) result));
                return;
            case 5:
                Logger2.info("comment view model load like comment ids error = " + ((Throwable) result));
                return;
            case 6: {
                // Wrapped in an array so it fills the single %s placeholder.
                Object[] args = {(CommonBean) result};
                Logger2.debug("like result: %s", args);
                return;
            }
            case 7: {
                Object[] args = {(Throwable) result};
                Logger2.info("error: %s", args);
                return;
            }
            case 8: {
                Object[] args = {(CommonBean) result};
                Logger2.debug("unlike result: %s", args);
                return;
            }
            default: {
                Object[] args = {(Throwable) result};
                Logger2.info("error: %s", args);
                return;
            }
        }
    }

    @Override
    public BundleDecodable fromBundle(Bundle bundle) {
        switch (type) {
            case 0: {
                // Missing ints become -1 and a missing byte array becomes null. The constructor
                // takes data second, before second and third.
                int first = bundle.getInt(Span.KEY_FIRST, -1);
                int second = bundle.getInt(Span.KEY_SECOND, -1);
                int third = bundle.getInt(Span.KEY_THIRD, -1);
                byte[] data = bundle.getByteArray(Span.KEY_DATA);
                return new Span(first, data, second, third);
            }
            default: {
                // Missing keys fall back to the unset dimension and type markers
                boolean hasLine = bundle.containsKey(SubtitleCue.KEY_LINE) && bundle.containsKey(SubtitleCue.KEY_LINE_TYPE);
                boolean hasTextSize = bundle.containsKey(SubtitleCue.KEY_TEXT_SIZE) && bundle.containsKey(SubtitleCue.KEY_TEXT_SIZE_TYPE);
                boolean hasWindowColor = bundle.containsKey(SubtitleCue.KEY_WINDOW_COLOR);
                // -3.4028235E38f (-Float.MAX_VALUE) marks an unset float and Integer.MIN_VALUE an
                // unset int. Window color counts only when both the flag and the color are
                // present. The color defaults to -16777216, which is 0xFF000000, opaque black.
                // Text size type comes before text size in the argument list.
                return new SubtitleCue(
                    bundle.getCharSequence(SubtitleCue.KEY_TEXT),
                    (Layout.Alignment) bundle.getSerializable(SubtitleCue.KEY_TEXT_ALIGNMENT),
                    (Layout.Alignment) bundle.getSerializable(SubtitleCue.KEY_MULTI_ROW_ALIGNMENT),
                    (Bitmap) bundle.getParcelable(SubtitleCue.KEY_BITMAP),
                    hasLine ? bundle.getFloat(SubtitleCue.KEY_LINE) : -3.4028235E38f,
                    hasLine ? bundle.getInt(SubtitleCue.KEY_LINE_TYPE) : Integer.MIN_VALUE,
                    bundle.containsKey(SubtitleCue.KEY_LINE_ANCHOR) ? bundle.getInt(SubtitleCue.KEY_LINE_ANCHOR) : Integer.MIN_VALUE,
                    bundle.containsKey(SubtitleCue.KEY_POSITION) ? bundle.getFloat(SubtitleCue.KEY_POSITION) : -3.4028235E38f,
                    bundle.containsKey(SubtitleCue.KEY_POSITION_ANCHOR) ? bundle.getInt(SubtitleCue.KEY_POSITION_ANCHOR) : Integer.MIN_VALUE,
                    hasTextSize ? bundle.getInt(SubtitleCue.KEY_TEXT_SIZE_TYPE) : Integer.MIN_VALUE,
                    hasTextSize ? bundle.getFloat(SubtitleCue.KEY_TEXT_SIZE) : -3.4028235E38f,
                    bundle.containsKey(SubtitleCue.KEY_BITMAP_HEIGHT) ? bundle.getFloat(SubtitleCue.KEY_BITMAP_HEIGHT) : -3.4028235E38f,
                    bundle.containsKey(SubtitleCue.KEY_SIZE) ? bundle.getFloat(SubtitleCue.KEY_SIZE) : -3.4028235E38f,
                    bundle.getBoolean(SubtitleCue.KEY_WINDOW_COLOR_SET, false) && hasWindowColor,
                    hasWindowColor ? bundle.getInt(SubtitleCue.KEY_WINDOW_COLOR) : -16777216,
                    bundle.containsKey(SubtitleCue.KEY_VERTICAL_TYPE) ? bundle.getInt(SubtitleCue.KEY_VERTICAL_TYPE) : Integer.MIN_VALUE,
                    bundle.containsKey(SubtitleCue.KEY_SHEAR_DEGREES) ? bundle.getFloat(SubtitleCue.KEY_SHEAR_DEGREES) : 0.0f);
            }
        }
    }

    @Override
    public void invoke(Object signal) {
        // Every type returns without doing anything, so any signal is ignored.
        switch (type) {
            case 23:
                return;
            case 24:
                return;
            case 25:
                return;
            case 26:
                return;
            case 27:
                return;
            case 28:
                return;
            default:
                return;
        }
    }

    @Override
    public List processRegistrar(ComponentRegistrar registrar) {
        // Returns the registrar's component list as it is.
        return registrar.getComponents();
    }
}
