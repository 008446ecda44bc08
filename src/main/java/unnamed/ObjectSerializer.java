package unnamed;

import kotlin.Unit;

public final class ObjectSerializer implements Descriptor {
    public static final ObjectSerializer INSTANCE = new ObjectSerializer();
    public final UnitSerializer delegate = new UnitSerializer();

    @Override
    public final void serialize(Encoder2 encoder, Object value) {
        // A value other than Unit throws ClassCastException here.
        Unit unit = (Unit) value;
        delegate.serialize(encoder, unit);
    }

    @Override
    public final DataDescriptor getDescriptor() {
        return delegate.getDescriptor();
    }

    @Override
    public final Object deserialize(Decoder2 decoder) {
        // The decoded value is discarded; Unit.INSTANCE is always returned.
        delegate.deserialize(decoder);
        return Unit.INSTANCE;
    }
}
