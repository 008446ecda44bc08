/*
 * Contract for reading a serialized value: primitives, strings and null marks are read one call at
 * a time, beginStructure opens a CompositeDecoder for nested types, and decodeInline returns
 * another Decoder2 for an inline value.
 */
package unnamed;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;

public interface Decoder2 {
   CompositeDecoder beginStructure(SerialDescriptor descriptor);

   boolean decodeBoolean();

   byte decodeByte();

   char decodeChar();

   double decodeDouble();

   float decodeFloat();

   Decoder2 decodeInline(SerialDescriptor descriptor);

   int decodeInt();

   long decodeLong();

   boolean decodeNotNullMark();

   Void decodeNull();

   Object decodeSerializableValue(DeserializationStrategy deserializer);

   short decodeShort();

   String decodeString();
}
