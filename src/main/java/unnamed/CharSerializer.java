/*
 * Serializes single char values: deserialize boxes the decoder's char, serialize unboxes and
 * encodes it, and both share one static kotlin.Char descriptor of kind CHAR.
 */
package unnamed;

public final class CharSerializer
    implements Descriptor
{

    public static final CharSerializer INSTANCE = new CharSerializer();
    public static final PrimitiveDescriptor charDescriptor;

    public CharSerializer()
    {
    }

    @Override
    public Object deserialize(Decoder2 decoder2)
    {
        return Character.valueOf(decoder2.decodeChar());
    }

    @Override
    public DataDescriptor getDescriptor()
    {
        return charDescriptor;
    }

    @Override
    public void serialize(ValueEncoder encoder, Object obj)
    {
        // A non-Character argument throws ClassCastException, and null throws NullPointerException
        // on unboxing.
        encoder.encodeChar(((Character)obj).charValue());
    }

    static 
    {
        charDescriptor = new PrimitiveDescriptor("kotlin.Char", ElementType.CHAR);
    }
}
