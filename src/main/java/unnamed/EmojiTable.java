/*
 * Fixed table of 57 single-symbol strings, built once when the class loads and reached only
 * through the static emojis array.
 */
package unnamed;

/**
 * Abstract with no instance members, so the class serves only as a holder for the static array.
 */
public abstract class EmojiTable {
    /**
     * Order matters to anything that indexes this array; positions run from 0 to 56. Six entries
     * use ofChar because their code points fit in one UTF-16 char. The other 51 lie above U+FFFF,
     * which a Java char cannot hold, so they go through ofCodePoint with the full int value. A new
     * entry above U+FFFF cannot be written with ofChar, since a char literal holds only one UTF-16
     * unit.
     */
    public static final CodePointString[]
            emojis = new CodePointString[]{
            CodePointString.ofChar('\u26BD'),
            CodePointString.ofCodePoint(0x1f3c0),
            CodePointString.ofCodePoint(0x1f3c8),
            CodePointString.ofChar('\u26BE'),
            CodePointString.ofCodePoint(0x1f3be),
            CodePointString.ofCodePoint(0x1f3d0),
            CodePointString.ofCodePoint(0x1f3c9),
            CodePointString.ofCodePoint(0x1f3b1),
            CodePointString.ofChar('\u26f3'),
            CodePointString.ofCodePoint(0x1f3cc),
            CodePointString.ofCodePoint(0x1f3d3),
            CodePointString.ofCodePoint(0x1f3f8),
            CodePointString.ofCodePoint(0x1f3d2),
            CodePointString.ofCodePoint(0x1f3d1),
            CodePointString.ofCodePoint(0x1f3cf),
            CodePointString.ofCodePoint(0x1f3bf),
            CodePointString.ofChar('\u26f7'),
            CodePointString.ofCodePoint(0x1f3c2),
            CodePointString.ofChar('\u26f8'),
            CodePointString.ofCodePoint(0x1f3f9),
            CodePointString.ofCodePoint(0x1f3a3),
            CodePointString.ofCodePoint(0x1f6a3),
            CodePointString.ofCodePoint(0x1f3ca),
            CodePointString.ofCodePoint(0x1f3c4),
            CodePointString.ofCodePoint(0x1f6c0),
            CodePointString.ofChar('\u26f9'),
            CodePointString.ofCodePoint(0x1f3cb),
            CodePointString.ofCodePoint(0x1f6b4),
            CodePointString.ofCodePoint(0x1f6b5),
            CodePointString.ofCodePoint(0x1f3c7),
            CodePointString.ofCodePoint(0x1f574),
            CodePointString.ofCodePoint(0x1f3c6),
            CodePointString.ofCodePoint(0x1f3bd),
            CodePointString.ofCodePoint(0x1f3c5),
            CodePointString.ofCodePoint(0x1f396),
            CodePointString.ofCodePoint(0x1f397),
            CodePointString.ofCodePoint(0x1f3f5),
            CodePointString.ofCodePoint(0x1f3ab),
            CodePointString.ofCodePoint(0x1f39f),
            CodePointString.ofCodePoint(0x1f3ad),
            CodePointString.ofCodePoint(0x1f3a8),
            CodePointString.ofCodePoint(0x1f3aa),
            CodePointString.ofCodePoint(0x1f3a4),
            CodePointString.ofCodePoint(0x1f3a7),
            CodePointString.ofCodePoint(0x1f3bc),
            CodePointString.ofCodePoint(0x1f3b9),
            CodePointString.ofCodePoint(0x1f3b7),
            CodePointString.ofCodePoint(0x1f3ba),
            CodePointString.ofCodePoint(0x1f3bb),
            CodePointString.ofCodePoint(0x1f3b8),
            CodePointString.ofCodePoint(0x1f3ac),
            CodePointString.ofCodePoint(0x1f3ae),
            CodePointString.ofCodePoint(0x1f47e),
            CodePointString.ofCodePoint(0x1f3af),
            CodePointString.ofCodePoint(0x1f3b2),
            CodePointString.ofCodePoint(0x1f3b0),
            CodePointString.ofCodePoint(0x1f3b3)
    };
}
