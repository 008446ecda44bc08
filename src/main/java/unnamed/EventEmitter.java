package unnamed;

public interface EventEmitter {
    /**
     * Implementations receive each event together with cont and return a result object.
     */
    Object emit(Object event, gu cont);
}
