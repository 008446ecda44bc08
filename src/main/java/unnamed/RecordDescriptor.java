/*
 * Describes a named record with a fixed number of fields, whose names addName fills in order. Once
 * the last name arrives, a name-to-index map is built for getIndexNames. Field descriptors, the
 * member array used by equals, and the hash code are computed lazily on first access. Equality
 * compares name, member arrays, field count, and each field descriptor's name and kind.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

public class RecordDescriptor implements DataDescriptor, NamedElements {
    public final String name;
    public final int fieldCount;
    public final String[] fieldNames;
    public final List[] fieldTypes;
    public final boolean[] visited;
    /**
     * Stays an empty map until every field has a name, so getIndexNames returns an empty set
     * before that.
     */
    public Map nameIndex;
    /**
     * Index of the last filled field; -1 before any addName call.
     */
    public int lastIndex;
    public final Lazy descriptors;
    public final Lazy members;
    public final Lazy hashCodeValue;
    public final TypeInfo typeInfo;

    public RecordDescriptor(String name, TypeInfo typeInfo, int fieldCount) {
        this.name = name;
        this.typeInfo = typeInfo;
        this.fieldCount = fieldCount;
        this.lastIndex = -1;
        String[] names = new String[fieldCount];
        for (int i = 0; i < fieldCount; i++) {
            // Placeholder returned by getFieldName for any slot not yet filled by addName.
            names[i] = "[UNINITIALIZED]";
        }
        this.fieldNames = names;
        int count = this.fieldCount;
        this.fieldTypes = new List[count];
        this.visited = new boolean[count];
        this.nameIndex = EmptyMaps.INSTANCE;
        // PUBLICATION mode lets several threads run an initializer at the same time but keeps only
        // the first finished value, so initializers must tolerate running more than once.
        this.descriptors = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DescriptorLazyInit(this, 0));
        this.members = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DescriptorLazyInit(this, 1));
        this.hashCodeValue = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DescriptorLazyInit(this, 2));
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final boolean isNullable() {
        return false;
    }

    @Override
    public final Set getIndexNames() {
        return this.nameIndex.keySet();
    }

    @Override
    public Descriptor getKind() {
        return ClassKind.CLASS;
    }

    @Override
    public final int getFieldCount() {
        return this.fieldCount;
    }

    @Override
    public final String getFieldName(int index) {
        return this.fieldNames[index];
    }

    @Override
    public DataDescriptor getFieldDescriptor(int index) {
        // Forces the lazy serializer array on the first call; an index outside 0 to fieldCount-1
        // throws ArrayIndexOutOfBoundsException.
        return ((ElementSerializer[]) this.descriptors.getValue())[index].getDescriptor();
    }

    @Override
    public final boolean isFieldVisited(int index) {
        return this.visited[index];
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RecordDescriptor)) {
            return false;
        }
        DataDescriptor descriptor = (DataDescriptor) o;
        if (!this.name.equals(descriptor.getName()) || !Arrays.equals((DataDescriptor[]) this.members.getValue(), (DataDescriptor[]) ((RecordDescriptor) o).members.getValue()) || this.fieldCount != descriptor.getFieldCount()) {
            return false;
        }
        int fieldCount = this.fieldCount;
        for (int i = 0; i < fieldCount; i++) {
            // Fields are compared only by their descriptors' name and kind, not by the names given
            // to addName.
            if (!Intrinsics.areEqual(getFieldDescriptor(i).getName(), descriptor.getFieldDescriptor(i).getName()) || !Intrinsics.areEqual(getFieldDescriptor(i).getKind(), descriptor.getFieldDescriptor(i).getKind())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        return ((Number) this.hashCodeValue.getValue()).intValue();
    }

    public final void addName(String elementName) {
        // Throws NullPointerException on a null name.
        elementName.getClass();
        int index = lastIndex + 1;
        lastIndex = index;
        fieldNames[index] = elementName;
        visited[index] = false;
        fieldTypes[index] = null;
        // With fieldCount 2, addName("a") fills index 0 and addName("b") fills index 1, which
        // equals fieldCount-1 and builds {a=0, b=1}. A third call throws
        // ArrayIndexOutOfBoundsException, a repeated name keeps only its later index, and with
        // fieldCount 0 the map is never built.
        if (index == fieldCount - 1) {
            HashMap map = new HashMap();
            int length = fieldNames.length;
            for (int i = 0; i < length; i++) {
                map.put(fieldNames[i], i);
            }
            this.nameIndex = map;
        }
    }

    @Override
    public String toString() {
        Iterable indices = JsonUtils.range(0, this.fieldCount);
        String separator = ", ";
        String postfix = ")";
        // Produces the name, then one entry per index from 0 to fieldCount-1 inside parentheses,
        // separated by commas.
        return CollectionUtils.joinToString(indices, separator, this.name.concat("("), postfix, new InvokableConstraint(this, 8), 24);
    }
}
