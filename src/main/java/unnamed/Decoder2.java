package unnamed;

/**
 * Source of decoded primitives and strings; beginStructure opens a StructureDecoder for composite
 * values.
 */
public interface Decoder2 {
   StructureDecoder beginStructure(DataDescriptor descriptor);

   boolean decodeBoolean();

   byte decodeByte();

   char decodeChar();

   double decodeDouble();

   float decodeFloat();

   Decoder2 decodeInline(DataDescriptor descriptor);

   int decodeInt();

   long decodeLong();

   boolean decodeNotNullMark();

   Void decodeNull();

   Object decodeSerializableValue(DeserializationStrategy deserializer);

   short decodeShort();

   String decodeString();
}
