package unnamed;

/** Wraps a serializer so that null values are written and read with a null marker. */
public final class NullableSerializer implements Descriptor {
    public final Descriptor serializer;
    public final NullableDescriptor descriptor;

    public NullableSerializer(Descriptor descriptor) {
        this.serializer = descriptor;
        this.descriptor = new NullableDescriptor(descriptor.getDescriptor());
    }

    @Override
    public DataDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public Object deserialize(Decoder2 decoder) {
        // Reads the marker first, matching serialize, which writes the marker before the value.
        if (decoder.decodeNotNullMark()) {
            return decoder.decodeSerializableValue((DeserializationStrategy2) this.serializer);
        }
        return decoder.decodeNull();
    }

    @Override
    public void serialize(Encoder2 encoder, Object obj) {
        if (obj != null) {
            encoder.encodeNotNullMark();
            encoder.encodeSerializableValue((SerializationStrategy2) this.serializer, obj);
            return;
        }
        encoder.encodeNull();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Two wrappers are equal when they wrap equal serializers; hashCode follows the same rule.
        return (obj == null || NullableSerializer.class != obj.getClass() || !this.serializer.equals(((NullableSerializer) obj).serializer)) ? false : true;
    }

    @Override
    public int hashCode() {
        return this.serializer.hashCode();
    }
}
