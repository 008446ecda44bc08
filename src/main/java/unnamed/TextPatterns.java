package unnamed;

public abstract class TextPatterns {
    public static final RegexPattern WHITESPACE_PATTERN;

    static {
        // Matches a single whitespace character, newlines included.
        WHITESPACE_PATTERN = new RegexPattern("\\s|\\n");
    }
}
