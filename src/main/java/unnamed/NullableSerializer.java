/*
 * Adapts a kotlinx.serialization KSerializer to accept null. serialize writes a not-null mark and
 * then delegates, or writes a null; deserialize reads the mark and then either delegates or
 * decodes a null. The descriptor is the wrapped descriptor marked nullable, and equality and hash
 * follow the wrapped serializer.
 */
package unnamed;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.SerialDescriptorForNullable;

/** Wraps a serializer so that null values are written and read with a null marker. */
public final class NullableSerializer implements KSerializer {
    public final KSerializer serializer;
    public final SerialDescriptorForNullable descriptor;

    public NullableSerializer(KSerializer descriptor) {
        this.serializer = descriptor;
        this.descriptor = new SerialDescriptorForNullable(descriptor.getDescriptor());
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        // The mark is read before the value, mirroring serialize; otherwise the decoder's position
        // would fall out of step with what the encoder wrote.
        if (decoder.decodeNotNullMark()) {
            return decoder.decodeSerializableValue((DeserializationStrategy) this.serializer);
        }
        return decoder.decodeNull();
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        if (obj != null) {
            encoder.encodeNotNullMark();
            encoder.encodeSerializableValue((SerializationStrategy) this.serializer, obj);
            return;
        }
        encoder.encodeNull();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only another instance of exactly this class, wrapping an equal serializer, counts as
        // equal.
        return (obj == null || NullableSerializer.class != obj.getClass() || !this.serializer.equals(((NullableSerializer) obj).serializer)) ? false : true;
    }

    @Override
    public int hashCode() {
        return this.serializer.hashCode();
    }
}
