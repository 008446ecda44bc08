/*
 * Builds, once when the class loads, a lookup from Kotlin class references to the INSTANCE object
 * registered for each. It covers String, the primitive types and their arrays, the unsigned types,
 * Unit and Void. Types that may be absent at run time are each added in their own try block, so a
 * NoClassDefFoundError drops only that entry and the rest of the map still builds.
 */
package unnamed;

import kotlin.Unit;

public abstract class TypeAdapterRegistry {
    /**
     * Assigned only by the static block below, after every optional entry has been tried.
     */
    public static final ClassMap typeAdapters;

    static {
        ClassMap classMap = new ClassMap();
        classMap.put(KotlinClasses.of(String.class), SerialNameTag.INSTANCE);
        classMap.put(KotlinClasses.of(Character.TYPE), CharCodec.INSTANCE);
        classMap.put(KotlinClasses.of(char[].class), CharArrayCodec.INSTANCE);
        classMap.put(KotlinClasses.of(Double.TYPE), DoubleArrays.INSTANCE);
        classMap.put(KotlinClasses.of(double[].class), DoubleArrayCodec.INSTANCE);
        classMap.put(KotlinClasses.of(Float.TYPE), FloatCodec.INSTANCE);
        classMap.put(KotlinClasses.of(float[].class), FloatArrayCodec.INSTANCE);
        classMap.put(KotlinClasses.of(Long.TYPE), PrimitiveKinds.INSTANCE);
        classMap.put(KotlinClasses.of(long[].class), PrimitiveLongArrayCodec.INSTANCE);
        classMap.put(KotlinClasses.of(ULongValue.class), ULongCodec.INSTANCE);
        classMap.put(KotlinClasses.of(Integer.TYPE), IntCodec.INSTANCE);
        classMap.put(KotlinClasses.of(int[].class), IntArrayCodec.INSTANCE);
        classMap.put(KotlinClasses.of(UnsignedInteger.class), UnsignedIntegerCodec.INSTANCE);
        classMap.put(KotlinClasses.of(Short.TYPE), ShortCodec.INSTANCE);
        classMap.put(KotlinClasses.of(short[].class), ShortArrayCodec.INSTANCE);
        classMap.put(KotlinClasses.of(UnsignedShort.class), UnsignedShortCodec.INSTANCE);
        classMap.put(KotlinClasses.of(Byte.TYPE), ByteCodec.INSTANCE);
        classMap.put(KotlinClasses.of(byte[].class), ByteArrayCodec.INSTANCE);
        classMap.put(KotlinClasses.of(UnsignedByte.class), UnsignedByteCodec.INSTANCE);
        classMap.put(KotlinClasses.of(Boolean.TYPE), BooleanCodec.INSTANCE);
        classMap.put(KotlinClasses.of(boolean[].class), BooleanArrayCodec.INSTANCE);
        classMap.put(KotlinClasses.of(Unit.class), UnitCodec.INSTANCE);
        classMap.put(KotlinClasses.of(Void.class), VoidCodec.INSTANCE);
        try {
            KotlinClassRef durationClass = KotlinClasses.of(TimeDuration.class);
            // reading a static field makes a missing class fail inside this try
            int marker = TimeDuration.MARKER;
            classMap.put(durationClass, TimeDurationCodec.INSTANCE);
        } catch (NoClassDefFoundError unused) {
        }
        // These remaining optional entries let the class literal itself raise the error. Each has
        // its own try block, so one missing type does not skip the entries after it.
        try {
            classMap.put(KotlinClasses.of(LongArrayHolder.class), LongArrayCodec.INSTANCE);
        } catch (NoClassDefFoundError unused2) {
        }
        try {
            classMap.put(KotlinClasses.of(UnsignedIntArrayCollection.class), UnsignedIntArrayCodec.INSTANCE);
        } catch (NoClassDefFoundError unused4) {
        }
        try {
            classMap.put(KotlinClasses.of(UnsignedShortArray.class), UnsignedShortArrayCodec.INSTANCE);
        } catch (NoClassDefFoundError unused3) {
        }
        try {
            classMap.put(KotlinClasses.of(UnsignedByteArray.class), UnsignedByteArrayCodec.INSTANCE);
        } catch (NoClassDefFoundError unused5) {
        }
        try {
            classMap.put(KotlinClasses.of(UuidValue.class), UuidCodec.INSTANCE);
        } catch (NoClassDefFoundError unused6) {
        }
        // build runs after all optional entries have been attempted, so a missing optional class
        // leaves the map smaller instead of failing class initialisation.
        typeAdapters = classMap.build();
    }
}
