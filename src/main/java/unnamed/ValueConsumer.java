package unnamed;

/**
 * The onNext/onError side of a class that is also a ValueFunction. Such a class cannot also be an
 * rx Action1 (both take call(Object)), so subscribe sites pass {@code x::accept}.
 */
public interface ValueConsumer {
    void accept(Object value);
}
