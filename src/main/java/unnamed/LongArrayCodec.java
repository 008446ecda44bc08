/*
 * Serializes LongArray values as a run of inline long elements under the base serializer's
 * descriptor. Decoding appends each element to a LongArrayBuilder. toBuilder starts such a builder
 * from an existing array's storage and length, so decoded values land after the existing ones.
 */
package unnamed;

public final class LongArrayCodec extends BaseSerializer {

    public static final LongArrayCodec instance = new LongArrayCodec(ULongSerializer.INSTANCE);

    @Override
    public final int size(Object collection) {
        return ((LongArray) collection).storage.length;
    }

    @Override
    public final void readElement(Decoder decoder, int i, Object obj) {
        LongArrayBuilder builder = (LongArrayBuilder) obj;
        long value = decoder.decodeInlineElement(descriptor, i).decodeLong();
        // The buffer field is read only after growIfNeeded, so the write at index size goes into
        // whatever array the builder holds after growing.
        ArrayBuilderBase.growIfNeeded(builder);
        long[] buffer = builder.newVal;
        int position = builder.size;
        builder.size = position + 1;
        buffer[position] = value;
    }

    @Override
    public final Object toBuilder(Object obj) {
        long[] storage = ((LongArray) obj).storage;
        LongArrayBuilder longArrayBuilder = new LongArrayBuilder();
        longArrayBuilder.newVal = storage;
        longArrayBuilder.size = storage.length;
        longArrayBuilder.ensureCapacity(10);
        return longArrayBuilder;
    }

    @Override
    public final Object empty() {
        return new LongArray(new long[0]);
    }

    @Override
    public final void writeContent(Encoder encoder, Object obj, int i) {
        long[] content = ((LongArray) obj).storage;
        // Only the first i elements are written, where i is the count supplied by the caller.
        for (int index = 0; index < i; index++) {
            encoder.encodeInlineElement(descriptor, index).encodeLong(content[index]);
        }
    }

    public LongArrayCodec(KSerializer kSerializer) {
        super(kSerializer);
    }
}
