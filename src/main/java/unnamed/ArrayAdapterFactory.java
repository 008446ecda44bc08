/*
 * Builds the adapter for array types. It returns null for any type that is neither a
 * GenericArrayType nor an array Class. Otherwise it looks up the context's adapter for the
 * component type and pairs that adapter with the component's raw class in an ArrayTypeAdapter.
 */
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

public class ArrayAdapterFactory implements AdapterFactory {
    @Override
    public TypeAdapter create(Gson context, TypeReference type) {
        Type jsonType = type.type;
        if (!(jsonType instanceof GenericArrayType) && (!(jsonType instanceof Class) || !((Class<?>) jsonType).isArray())) {
            return null;
        }
        // For a generic array such as List<String>[], the component stays List<String> with its
        // type argument, so the element adapter is looked up for the full generic type.
        Type componentType = jsonType instanceof GenericArrayType
                ? ((GenericArrayType) jsonType).getGenericComponentType()
                : ((Class<?>) jsonType).getComponentType();
        TypeAdapter adapter = context.getAdapter(new TypeReference(componentType));
        Class<?> componentRawType = TypeUtil.getRawType(componentType);
        return new ArrayTypeAdapter(context, adapter, componentRawType);
    }
}
