/*
 * Holds one shared DefaultStrategy, created when the class is first loaded.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

public abstract class Defaults {
    public static final DefaultStrategy DEFAULT_INSTANCE = new DefaultStrategy();

    static {
        Charset charset = StandardCharsets.UTF_8;
        Pattern pattern = PatternHolder.PATTERN;
    }
}
