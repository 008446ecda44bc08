/*
 * Resolves the UTF-8, UTF-16BE and UTF-16LE charsets once, when the class loads, and keeps them.
 * The two volatile charset fields start null and nothing here assigns them.
 */
package unnamed;

import java.nio.charset.Charset;

public abstract class CharsetConstants {
	public static final Charset UTF_8;

	public static final Charset UTF_16BE;
	public static final Charset UTF_16LE;
	public static volatile Charset fallbackCharset;
	public static volatile Charset defaultCharset;

	static {
		UTF_8 = Charset.forName("UTF-8");
		// looked up but not kept
		Charset.forName("UTF-16");
		UTF_16BE = Charset.forName("UTF-16BE");
		UTF_16LE = Charset.forName("UTF-16LE");
		Charset.forName("US-ASCII");
		Charset.forName("ISO-8859-1");
	}
}
