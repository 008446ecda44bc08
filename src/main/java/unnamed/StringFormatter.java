package unnamed;

/**
 * Shared string-building steps. Number arguments come before the text they follow: concat(7,
 * "n = ") gives "n = 7".
 */
public final class StringFormatter {

    private StringFormatter() {
    }

    /**
     * Appends the last value and the suffix to the caller's builder and returns its contents.
     */
    public static String buildString(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String joinParts(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String concat(String text, Object value) {
        return text + value;
    }

    public static String concat(long value, String text) {
        return text + value;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String concat(int first, int second, String text, String text2) {
        return text + first + text2 + second;
    }

    public static String concat(String text, String text2, int first, int second, String text3) {
        return text + first + text2 + second + text3;
    }

    /**
     * Starts a builder with the five parts in order, for the caller to append more.
     */
    public static StringBuilder start(String text, Object first, String text2, Object second, String text3) {
        return new StringBuilder(text).append(first).append(text2).append(second).append(text3);
    }

    public static String concatInts(int first, int second, String text, String text2) {
        return text + first + text2 + second;
    }

    public static String concatInt(int value, String text) {
        return text + value;
    }

    public static String concatString(String text, Object value) {
        return text + value;
    }

    public static String format(int value, String text) {
        return text + value;
    }

    /**
     * Puts the number between prefix and suffix: wrap(3, "STATE(", ")") gives "STATE(3)".
     */
    public static String wrap(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String wrapNumber(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /**
     * One step of a 31-based hash: (hash + text.hashCode()) * multiplier.
     */
    public static int hashAppend(int hash, int multiplier, String text) {
        return (hash + text.hashCode()) * multiplier;
    }
}
