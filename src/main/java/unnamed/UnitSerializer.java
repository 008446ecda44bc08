/*
 * Serializes Unit as an empty structure: writing opens and closes it, and reading accepts it only
 * when it carries no elements. The descriptor is built lazily under PUBLICATION mode, where racing
 * threads may each build one but all then see the first stored value.
 */
package unnamed;

import kotlin.Unit;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.SerializationException;

public final class UnitSerializer implements Descriptor {
    public final Lazy lazyDescriptor = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ProviderFactory(this, 15));

    @Override
    public final Object deserialize(Decoder2 decoder) {
        decoder.getClass();
        DataDescriptor descriptor = getDescriptor();
        SerializerCacheEntry beginStructure = decoder.beginStructure(descriptor);
        // Sequential decoders skip the index check; otherwise the first index must be -1, the end
        // marker, and any other index throws naming it.
        if (!beginStructure.decodeSequentially()) {
            int decodeElementIndex = beginStructure.decodeElementIndex(getDescriptor());
            if (decodeElementIndex != -1) {
                throw new SerializationException(StringFormatter.format(decodeElementIndex, "Unexpected index "));
            }
        }
        beginStructure.endStructure(descriptor);
        return Unit.INSTANCE;
    }

    @Override
    public final DataDescriptor getDescriptor() {
        return (DataDescriptor) this.lazyDescriptor.getValue();
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // Forces a NullPointerException for a null value before anything is written.
        obj.getClass();
        encoder.beginStructure(getDescriptor()).endStructure(getDescriptor());
    }
}
