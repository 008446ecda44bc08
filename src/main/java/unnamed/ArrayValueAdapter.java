/*
 * Converts between JSON arrays and Java arrays whose elements are handled by a wrapped component
 * adapter. Reading collects each element into an ArrayList first, because the length is not known
 * until the closing bracket, and then copies the list into an array of the component type. Writing
 * walks any array reflectively, so the same code serves object and primitive arrays.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Array;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.util.ArrayList;

/**
 * Adapt an array of objects or primitives.
 */
public final class ArrayValueAdapter extends ValueAdapter {
  public static final ArrayTypeFactory FACTORY = new ArrayTypeFactory();

  public final ComponentAdapter componentAdapter;
  public final Class componentType;

  public ArrayValueAdapter(ConfigHolder context, ValueAdapter componentAdapter,
      Class componentType) {
    // The given adapter is wrapped together with the context and component type; reading goes
    // through its delegate and writing through the wrapper.
    this.componentAdapter = new ComponentAdapter(context, componentAdapter, componentType);
    this.componentType = componentType;
  }

  @Override
  public final Object read(JsonReader2 in) throws MalformedURLException, UnknownHostException, JsonIOException {
    // Token code 9 marks a null value.
    if (in.peek() == 9) {
      in.nextNull();
      return null;
    }

    ArrayList list = new ArrayList();
    in.beginArray();
    while (in.hasNext()) {
      Object instance = componentAdapter.delegate.read(in);
      list.add(instance);
    }
    in.endArray();
    int size = list.size();
    // Primitive arrays cannot take toArray, so each boxed element is unboxed by Array.set; for
    // example, three Integers become an int[3].
    if (componentType.isPrimitive()) {
      Object array = Array.newInstance(componentType, size);
      for (int i = 0; i < size; i++) {
        Array.set(array, i, list.get(i));
      }
      return array;
    } else {
      // Passing an array of the exact size makes toArray fill it and return it, so the result
      // keeps the runtime component type.
      Object[] array = (Object[]) Array.newInstance(componentType, size);
      return list.toArray(array);
    }
  }

  @Override
  public final void write(JsonWriter out, Object value) throws IOException {
    if (value == null) {
      out.nullValue();
      return;
    }

    out.beginArray();
    int length = Array.getLength(value);
    for (int i = 0; i < length; ++i) {
      Object element = Array.get(value, i);
      componentAdapter.write(out, element);
    }
    out.endArray();
  }
}
