package unnamed;

/**
 * Shared string-building steps. Number arguments come before the text they follow:
 * concatNumber(7, "n = ") gives "n = 7".
 */
public final class StringFormat {

    private StringFormat() {
    }

    public static String format(String text, Object value) {
        return text + value;
    }

    public static String concat(String text, Object value) {
        return text + value;
    }

    public static String concat(int value, String text) {
        return text + value;
    }

    /**
     * Appends both parts to the caller's builder and returns its contents.
     */
    public static String concat(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    public static String concatNumber(int value, String text) {
        return text + value;
    }

    /**
     * One step of a 31-based hash: (hash + text.hashCode()) * multiplier.
     */
    public static int hashString(int hash, int multiplier, String text) {
        return (hash + text.hashCode()) * multiplier;
    }
}
