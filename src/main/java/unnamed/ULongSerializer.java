/*
 * Serializes kotlin.ULong as an inline long: serialize unwraps the long and encodes it through the
 * descriptor's inline encoder, and deserialize decodes a long the same way and rewraps it
 * unchanged.
 */
package unnamed;

public final class ULongSerializer implements Descriptor {
    public static final ULongSerializer INSTANCE = new ULongSerializer();
    public static final NamedArrayValue descriptor = BuildersKt.buildDescriptor("kotlin.ULong", PrimitiveKinds.LONG);

    @Override
    public final Object deserialize(Decoder2 decoder) {
        return new ULongValue(decoder.decodeInline(descriptor).decodeLong());
    }

    @Override
    public final DataDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        long value = ((ULongValue) obj).value;
        encoder.encodeInline(descriptor).encodeLong(value);
    }
}
