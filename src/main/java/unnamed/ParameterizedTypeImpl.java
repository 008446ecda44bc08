package unnamed;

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
        // A member class that is not static needs an owner type, so a null owner is rejected here.
        if (type == null && !Modifier.isStatic(cls.getModifiers()) && cls.getDeclaringClass() != null) {
            Failures.l(cls, "Must specify owner type for ");
            throw null;
        }
        this.ownerType = type == null ? null : BitmapUtil.e(type);
        this.rawType = BitmapUtil.e(cls);
        // The varargs array is cloned, so later changes by the caller do not affect this type.
        this.typeArguments = (Type[]) types.clone();
        // Every argument must be non-null. Each one is checked with BitmapUtil.f and replaced by
        // the result of BitmapUtil.e.
        for (int i = 0; i < this.typeArguments.length; i++) {
            Objects.requireNonNull(this.typeArguments[i]);
            BitmapUtil.f(this.typeArguments[i]);
            Type[] args = this.typeArguments;
            args[i] = BitmapUtil.e(args[i]);
        }
    }

    /**
     * Can equal any ParameterizedType that BitmapUtil.k accepts, not only instances of this class.
     */
    public final boolean equals(Object obj) {
        return (obj instanceof ParameterizedType) && BitmapUtil.k(this, (ParameterizedType) obj);
    }

    @Override
    public final Type[] getActualTypeArguments() {
        // Returns a clone so that callers cannot change the stored arguments.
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
        int hashCode = Arrays.hashCode(this.typeArguments) ^ this.rawType.hashCode();
        Type type = this.ownerType;
        return (type != null ? type.hashCode() : 0) ^ hashCode;
    }

    public final String toString() {
        int length = this.typeArguments.length;
        Type type = this.rawType;
        if (length == 0) {
            return BitmapUtil.D(type);
        }
        // Reserves 30 chars per name. For example, 2 arguments give 90 chars for text in the form
        // Raw<A, B>.
        StringBuilder sb = new StringBuilder((length + 1) * 30);
        sb.append(BitmapUtil.D(type));
        sb.append("<");
        sb.append(BitmapUtil.D(this.typeArguments[0]));
        for (int i = 1; i < length; i++) {
            sb.append(", ");
            sb.append(BitmapUtil.D(this.typeArguments[i]));
        }
        sb.append(">");
        return sb.toString();
    }
}
