/*
 * Gson's form of a parameterized type such as List<String>, built from an owner, a raw class and
 * type arguments, all canonicalized when stored. getActualTypeArguments hands out a clone, so
 * callers cannot change the stored arguments, and equals, hashCode and toString work from the
 * three parts.
 */
package unnamed;

import com.google.gson.internal.GsonPreconditions;
import com.google.gson.internal.GsonTypes;
import java.io.Serializable;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Objects;

public final class ParameterizedTypeImpl implements ParameterizedType, Serializable {
    public final Type ownerType;
    public final Type rawType;
    public final Type[] typeArguments;

    public ParameterizedTypeImpl(Type type, Class<?> cls, Type... types) {
        Objects.requireNonNull(cls);
        // A member class that is not static needs an owner type, while a top-level or static
        // nested class may have a null one.
        if (type == null && !Modifier.isStatic(cls.getModifiers()) && cls.getDeclaringClass() != null) {
            MultiTaskHandler.throwIllegalArgument(MiscUtils.concatObject(cls, "Must specify owner type for "));
            throw null;
        }
        this.ownerType = type == null ? null : GsonTypes.canonicalize(type);
        this.rawType = GsonTypes.canonicalize(cls);
        // Cloning keeps later changes to the caller's varargs array from reaching this type.
        this.typeArguments = (Type[]) types.clone();
        // Every argument must be non-null. Each one is checked to be non-primitive and replaced by
        // the result of GsonTypes.canonicalize.
        for (int i = 0; i < this.typeArguments.length; i++) {
            Objects.requireNonNull(this.typeArguments[i]);
            GsonPreconditions.checkArgument(!(this.typeArguments[i] instanceof Class) || !((Class<?>) this.typeArguments[i]).isPrimitive());
            Type[] args = this.typeArguments;
            args[i] = GsonTypes.canonicalize(args[i]);
        }
    }

    /**
     * Can equal any ParameterizedType that GsonTypes.equals accepts, not only instances of this class.
     */
    public final boolean equals(Object obj) {
        return (obj instanceof ParameterizedType) && GsonTypes.equals(this, (ParameterizedType) obj);
    }

    @Override
    public final Type[] getActualTypeArguments() {
        return (Type[]) this.typeArguments.clone();
    }

    @Override
    public final Type getOwnerType() {
        return this.ownerType;
    }

    @Override
    public final Type getRawType() {
        return this.rawType;
    }

    public final int hashCode() {
        // This XOR of the argument, raw type and owner hashes, with 0 for a null owner, is the
        // formula the JDK's own parameterized types use, which matters because equals accepts any
        // ParameterizedType.
        int hashCode = Arrays.hashCode(this.typeArguments) ^ this.rawType.hashCode();
        Type type = this.ownerType;
        return (type != null ? type.hashCode() : 0) ^ hashCode;
    }

    public final String toString() {
        int length = this.typeArguments.length;
        Type type = this.rawType;
        // With no arguments only the raw type is printed, without angle brackets.
        if (length == 0) {
            return GsonTypes.typeToString(type);
        }
        // The capacity guesses 30 characters per part; a Map with String and Integer arguments
        // prints as java.util.Map<java.lang.String, java.lang.Integer>.
        StringBuilder sb = new StringBuilder((length + 1) * 30);
        sb.append(GsonTypes.typeToString(type));
        sb.append("<");
        sb.append(GsonTypes.typeToString(this.typeArguments[0]));
        for (int i = 1; i < length; i++) {
            sb.append(", ");
            sb.append(GsonTypes.typeToString(this.typeArguments[i]));
        }
        sb.append(">");
        return sb.toString();
    }
}
