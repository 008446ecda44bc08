package unnamed;

/**
 * Shared string-building steps. A number argument comes before the text it follows.
 */
public final class StringConcat {

    private StringConcat() {
    }

    /**
     * Starts a builder with the five parts in order, for the caller to append more.
     */
    public static StringBuilder start(String text, Object first, String text2, Object second, String text3) {
        return new StringBuilder(text).append(first).append(text2).append(second).append(text3);
    }

    public static String plus(String text, String value) {
        return text + value;
    }

    public static String join(long value, String text) {
        return text + value;
    }
}
