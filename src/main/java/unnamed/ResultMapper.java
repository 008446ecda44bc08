package unnamed;

/**
 * A function from one value to another (the event store's cursor readers).
 */
public interface ResultMapper {
    Object apply(Object value);
}
