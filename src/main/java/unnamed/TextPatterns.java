/*
 * Shared Kotlin Regex matching a single whitespace character or newline.
 */
package unnamed;

import kotlin.text.Regex;

public abstract class TextPatterns {
    public static final Regex WHITESPACE_PATTERN;

    static {
        WHITESPACE_PATTERN = new Regex("\\s|\\n");
    }
}
