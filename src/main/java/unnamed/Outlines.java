package unnamed;

import java.util.Iterator;

/**
 * Shared string-building steps. Number arguments come before the texts they follow:
 * concatWithInt(2, "page ", " done") gives "page 2 done".
 */
public final class Outlines {

    private Outlines() {
    }

    public static String concat(String text, String value) {
        return text + value;
    }

    public static String concatWithInt(int value, String text, String text2) {
        return text + value + text2;
    }

    public static String concatWithInts(int first, int second, String text, String text2) {
        return text + first + text2 + second;
    }

    /**
     * Takes the first element, which can never be cast to the loop's element type, and returns the
     * ClassCastException for the caller to throw.
     */
    public static ClassCastException elementError(Iterator iterator) {
        iterator.next();
        return new ClassCastException();
    }
}
