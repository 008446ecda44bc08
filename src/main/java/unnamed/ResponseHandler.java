package unnamed;

public interface ResponseHandler {
    void cancel();

    /**
     * May throw ParserException; callers have to handle the failure.
     */
    void handleResponse(int i, ParsableByteArray parsableByteArray) throws ParserException;

    void process(TimestampSource timestampSource, PlayerHost playerHost, SequentialIdGenerator sequentialIdGenerator);
}
