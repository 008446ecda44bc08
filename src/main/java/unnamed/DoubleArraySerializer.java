/*
 * Serializer for double arrays. writeContent encodes the first given number of elements one by
 * one. Decoding grows a DoubleArrayBuilder: toBuilder seeds it from an existing array, and
 * readElement appends to it.
 */
package unnamed;

public final class DoubleArraySerializer extends BaseSerializer {
    public static final DoubleArraySerializer INSTANCE = new DoubleArraySerializer(DoubleArrays.DESCRIPTOR);

    public DoubleArraySerializer(Descriptor primitiveDescriptor) {
        super(primitiveDescriptor);
    }

    @Override
    public final int collectionSize(Object obj) {
        double[] dArr = (double[]) obj;
        // getClass throws NullPointerException on a null array, so this line acts as a null check.
        dArr.getClass();
        return dArr.length;
    }

    @Override
    public final void readElement(Decoder decoder, int i, Object obj) {
        DoubleArrayBuilder doubleArrayBuilder = (DoubleArrayBuilder) obj;
        doubleArrayBuilder.getClass();
        double decodeDoubleElement = decoder.decodeDoubleElement(descriptor, i);
        Preconditions2.checkNotNull(doubleArrayBuilder);
        double[] dArr = doubleArrayBuilder.values;
        // Appends at the current size and then advances it. The builder must already have room at
        // that index.
        int i2 = doubleArrayBuilder.size;
        doubleArrayBuilder.size = i2 + 1;
        dArr[i2] = decodeDoubleElement;
    }

    @Override
    public final Object toBuilder(Object obj) {
        double[] dArr = (double[]) obj;
        dArr.getClass();
        DoubleArrayBuilder doubleArrayBuilder = new DoubleArrayBuilder();
        // The builder adopts the passed array itself rather than a copy, and its size starts at
        // the array's full length.
        doubleArrayBuilder.values = dArr;
        doubleArrayBuilder.size = dArr.length;
        doubleArrayBuilder.ensureCapacity(10);
        return doubleArrayBuilder;
    }

    @Override
    public final Object empty() {
        return new double[0];
    }

    @Override
    public final void writeContent(Encoder encoder, Object obj, int i) {
        double[] dArr = (double[]) obj;
        encoder.getClass();
        dArr.getClass();
        // Only the first i elements are encoded, so the caller's count, not the array length,
        // bounds the output.
        for (int i2 = 0; i2 < i; i2++) {
            encoder.encodeDoubleElement(descriptor, i2, dArr[i2]);
        }
    }
}
