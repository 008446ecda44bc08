/*
 * Abstract collection serializer that hands each element to one element serializer and leaves
 * building and reading the collection to subclasses through a builder object. Decoding creates a
 * builder, reads each element into it at the builder's start index plus the element index, then
 * converts it with toResult. Encoding begins a collection of collectionSize elements and writes
 * that many from collectionIterator.
 */
package unnamed;

import java.util.Iterator;

public abstract class SerializerBase implements Descriptor {
    public final Descriptor serializer;

    public SerializerBase(Descriptor primitive) {
        this.serializer = primitive;
    }

    public abstract Object newBuilder();

    public abstract int getBuilderStartIndex(Object builder);

    public abstract void initBuilder(int size, Object builder);

    public abstract Iterator collectionIterator(Object collection);

    public abstract int collectionSize(Object collection);

    public abstract void insertItem(int index, Object builder, Object element);

    public abstract Object toBuilder(Object collection);

    public abstract Object toResult(Object accObject);

    @Override
    public Object deserialize(Decoder1 decoder) {
        return decodeCollection(decoder);
    }

    public final Object decodeCollection(Decoder1 decoder) {
        Object builder = newBuilder();
        int position = getBuilderStartIndex(builder);
        Decoder2 dec = decoder.beginStructure(getDescriptor());
        int index;
        // In sequential mode the size is read first and exactly that many elements are read in
        // order, while a negative size is rejected.
        if (dec.decodeSequentially()) {
            int size = dec.decodeCollectionSize(getDescriptor());
            initBuilder(size, builder);
            if (size >= 0) {
                for (index = 0; index < size; index++) {
                    readElement(dec, position + index, builder);
                }
            } else {
                MultiTaskHandler.throwIllegalArgument("Size must be known in advance when using READ_ALL");
            }
        } else {
            // Otherwise the decoder yields element indices in any order until -1. With start index
            // 2 and decoded index 0, the element goes to position 2.
            while (true) {
                index = dec.decodeElementIndex(getDescriptor());
                if (index != -1) {
                    readElement(dec, position + index, builder);
                } else {
                    dec.endStructure(getDescriptor());
                    return toResult(builder);
                }
            }
        }
        dec.endStructure(getDescriptor());
        return toResult(builder);
    }

    public void readElement(Decoder2 decoder, int index, Object builder) {
        insertItem(index, builder, decoder.decodeSerializableElement(getDescriptor(), index, (DeserializationStrategy) this.serializer, null));
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        int size = collectionSize(obj);
        DataDescriptor descriptor = getDescriptor();
        CollectionEncoder composite = encoder.beginCollection(descriptor, size);
        Iterator thisCollectionIterator = collectionIterator(obj);
        // The loop is bounded by collectionSize, not by the iterator, so the two must agree, and a
        // shorter iterator makes next() throw NoSuchElementException.
        for (int i = 0; i < size; i++) {
            composite.encodeSerializableElement(getDescriptor(), i, (SerializationStrategy) this.serializer, thisCollectionIterator.next());
        }
        composite.endStructure(descriptor);
    }
}
