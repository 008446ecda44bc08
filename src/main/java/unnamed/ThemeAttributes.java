/*
 * Reads attributes from a context's theme. resolveThemeAttribute returns null when an attribute is
 * missing, and the other methods build on it either by throwing or by falling back to a given
 * default.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;

public abstract class ThemeAttributes {
  public static TypedValue resolveThemeAttribute(int attrRes, Context context) {
    TypedValue out = new TypedValue();
    // Passing true follows references, so an attribute that points at another resource is resolved
    // to its final value.
    if (context.getTheme().resolveAttribute(attrRes, out, true)) {
      return out;
    }
    return null;
  }

  public static TypedValue getThemeAttributeOrThrow(Context context, String callingMethod, int attribute) {
    TypedValue value = resolveThemeAttribute(attribute, context);
    if (value != null) {
      return value;
    }
    // The message names the calling method and the resource name of the missing attribute.
    throw new IllegalArgumentException(String.format(
        "%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
        new Object[] {callingMethod, context.getResources().getResourceName(attribute)}));
  }

  public static boolean getBooleanFromTheme(Context context, int attribute, boolean fallback) {
    TypedValue value = resolveThemeAttribute(attribute, context);
    // Only boolean-typed values count; any other type, or a missing attribute, returns the
    // fallback.
    if (value != null && value.type == TypedValue.TYPE_INT_BOOLEAN) {
      return value.data != 0;
    }

    return fallback;
  }

  public static int getIntegerFromTheme(Context context, int attribute, int fallback) {
    TypedValue value = resolveThemeAttribute(attribute, context);
    // Only decimal integers are accepted, so a hex-typed integer returns the fallback.
    if (value != null && value.type == TypedValue.TYPE_INT_DEC) {
      return value.data;
    }

    return fallback;
  }
}
