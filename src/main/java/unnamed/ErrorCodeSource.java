package unnamed;

/** A source of error codes reported by the MAM layer: each code names itself by getId. */
public interface ErrorCodeSource {
    String getId();
}
