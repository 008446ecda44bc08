/*
 * Wraps a String built from one char or one Unicode code point, with equality and hashing
 * delegated to that string.
 */
package unnamed;

import java.io.Serializable;

public final class CodePointString implements Serializable {

    public final String value;

    public static CodePointString ofChar(char c) {
        return new CodePointString(Character.toString(c));
    }

    public static CodePointString ofCodePoint(int codePoint) {
        // Character.toChars yields two chars for a supplementary code point, so 0x1F600 gives a
        // string of length 2.
        return new CodePointString(new String(Character.toChars(codePoint)));
    }

    public CodePointString(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact same class, so only another CodePointString can be equal.
        if (o == null || CodePointString.class != o.getClass()) {
            return false;
        }
        final CodePointString other = (CodePointString) o;
        return this.value.equals(other.value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }
}
