/*
 * Converts an enum class to and from JSON strings for Gson, building three lookup maps once in the
 * constructor by reflection over the enum's constant fields. Serialized names come from
 * @SerializedName when it is present, otherwise from name(). Reading tries the serialized name
 * first and the constant's toString second; writing emits the serialized name.
 */
package unnamed;

import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;

public final class EnumTypeAdapter extends JsonAdapter {

  public static final TypeAdapterFactory FACTORY = TypeAdapters.ENUM_FACTORY;

  public final HashMap<String, Enum> nameToConstant = new HashMap<>();
  public final HashMap<String, Enum> toStringToConstant = new HashMap<>();
  public final HashMap<Enum, String> constantToName = new HashMap<>();

  public EnumTypeAdapter(Class classOfT) {
    try {
      Field[] fields = classOfT.getDeclaredFields();
      // Move the enum constant fields to the front of the array.
      int length = fields.length;
      int constantCount = 0;
      for (int i = 0; i < length; i++) {
        Field field = fields[i];
        if (field.isEnumConstant()) {
          // Compacts in place: a constant found at index i is written to constantCount, which is
          // never past i, so no unread field is overwritten; copyOf then drops the tail.
          fields[constantCount] = field;
          constantCount++;
        }
      }
      Field[] constantFields = Arrays.copyOf(fields, constantCount);
      // Makes the constant fields readable before get(null), which takes a null receiver because
      // enum constants are static fields.
      AccessibleObject.setAccessible(constantFields, true);
      for (Field constantField : constantFields) {
        Enum constant = (Enum) constantField.get(null);
        String name = constant.name();
        String toStringValue = constant.toString();

        // Example: FOO with @SerializedName(value = "foo", alternate = {"f"}) maps "foo" and "f"
        // to FOO for reading, and FOO to "foo" for writing.
        SerializedName annotation = constantField.getAnnotation(SerializedName.class);
        if (annotation != null) {
          name = annotation.value();
          String[] alternate = annotation.alternate();
          for (String s : alternate) {
            nameToConstant.put(s, constant);
          }
        }
        // The main name is put after the alternates, so it wins when an alternate repeats it;
        // between constants, a later put replaces an earlier one under the same key.
        nameToConstant.put(name, constant);
        toStringToConstant.put(toStringValue, constant);

        constantToName.put(constant, name);
      }
    } catch (IllegalAccessException e) {
      MultiTaskHandler.throwAssertion(e);
      // throw null stops the constructor from finishing normally after a failed reflective read;
      // if reached, it raises a NullPointerException.
      throw null;
    }
  }

  @Override
  public final Object read(JsonReader in) throws IOException {
    if (in.peek() == JsonToken.NULL) {
      in.nextNull();
      return null;
    }
    String name = in.nextString();
    Enum result = nameToConstant.get(name);
    // A string found in neither map yields null rather than an error.
    return (result == null) ? toStringToConstant.get(name) : result;
  }

  @Override
  public final void write(JsonWriter out, Object value) throws IOException {
    Enum constant = (Enum) value;
    // A constant missing from constantToName also writes a JSON null.
    out.value((constant == null) ? null : constantToName.get(constant));
  }
}
