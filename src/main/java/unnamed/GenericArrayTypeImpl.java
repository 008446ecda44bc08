/*
 * Generic array Type whose component is canonicalized through Gson's type helpers on construction,
 * so equality with any other GenericArrayType implementation goes through GsonTypes.equals rather
 * than identity.
 */
package unnamed;

import com.google.gson.internal.GsonTypes;
import java.io.Serializable;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.Objects;

public final class GenericArrayTypeImpl implements GenericArrayType, Serializable {
    public final Type componentType;

    public GenericArrayTypeImpl(Type type) {
        // A null component throws here, before canonicalization, so componentType is never null.
        Objects.requireNonNull(type);
        this.componentType = GsonTypes.canonicalize(type);
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof GenericArrayType) && GsonTypes.equals(this, (GenericArrayType) obj);
    }

    @Override
    public final Type getGenericComponentType() {
        return this.componentType;
    }

    @Override
    public final int hashCode() {
        // Depends only on the component, which keeps it consistent with equals.
        return this.componentType.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Prints the component's Gson type text followed by "[]".
        sb.append(GsonTypes.typeToString(this.componentType));
        sb.append("[]");
        return sb.toString();
    }
}
