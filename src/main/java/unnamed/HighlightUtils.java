/*
 * Turns the text into a SpannableString, scanning left to right with a case-insensitive region
 * match and bolding each hit, resuming after the previous hit's end so matches never overlap.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;

import java.util.Locale;

/**
 * Search result text with every occurrence of the query (case-insensitive) in bold.
 */
public final class HighlightUtils {
    private HighlightUtils() {
    }

    public static CharSequence highlight(String text, String query) {
        if (text == null) {
            return "";
        }
        if (TextUtils.isEmpty(query)) {
            return text;
        }
        SpannableString spannable = new SpannableString(text);
        String trimmedQuery = query.trim();
        String lowerQuery = query.trim().toLowerCase(Locale.getDefault());
        // A query of only spaces trims to empty and leaves the text unstyled.
        if (lowerQuery.isEmpty()) {
            return text;
        }
        int from = 0;
        int index;
        while ((index = indexOfIgnoreCase(text, trimmedQuery, from)) >= 0) {
            spannable.setSpan(new StyleSpan(Typeface.BOLD), index, index + trimmedQuery.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Skipping past the whole match means "Banana" with query "ana" bolds only indices 1
            // to 4; the hit at 3 overlaps it and is passed over.
            from = index + trimmedQuery.length();
        }
        return spannable;
    }

    private static int indexOfIgnoreCase(String text, String query, int from) {
        // Stops where the query no longer fits, so a query longer than the text gives -1 at once.
        for (int i = from; i <= text.length() - query.length(); i++) {
            if (text.regionMatches(true, i, query, 0, query.length())) {
                return i;
            }
        }
        return -1;
    }
}
