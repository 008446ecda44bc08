/*
 * Collects elements through the inherited addValue and, on build, marks the builder as built and
 * hands its backing array and element count to DefaultFormatKey.asList.
 */
package unnamed;

public final class BuilderCall extends BaseResultBuilder {
    @Override
    public final BaseResultBuilder add(Object element) {
        BuilderCall superBuilder = this;
        superBuilder.addValue(element);
        return superBuilder;
    }

    public final ArrayBackedImmutableList build() {
        BuilderCall superBuilder = this;
        superBuilder.built = true;
        Object[] values = superBuilder.values;
        int count = superBuilder.count;
        int size = count;
        return DefaultFormatKey.asList(size, values);
    }
}
