package unnamed;

public final class SingleTypeAdapterFactory implements AdapterFactory {
    public final Class rawType;
    public final Class boxedType;
    public final TypeAdapter adapter;

    public SingleTypeAdapterFactory(Class rawType, Class boxedType, TypeAdapter adapter) {
        this.rawType = rawType;
        this.boxedType = boxedType;
        this.adapter = adapter;
    }

    /**
     * Matches by identity against either of the two classes only. Subclasses and every other type
     * get null.
     */
    @Override
    public final TypeAdapter create(Gson gson, TypeReference typeToken) {
        Class<?> type = typeToken.rawType;
        return (type == this.rawType || type == this.boxedType) ? this.adapter : null;
    }

    @Override
    public final String toString() {
        return "Factory[type=" + this.boxedType.getName() + "+" + this.rawType.getName() + ",adapter=" + this.adapter + "]";
    }
}
