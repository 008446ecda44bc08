package unnamed;

public final class StreamingRequestBody extends RequestBodyBase {
    public final MediaType mediaType;
    public final ByteSequence source;

    public StreamingRequestBody(ByteSequence byteSequence, MediaType mediaType) {
        this.mediaType = mediaType;
        this.source = byteSequence;
    }

    @Override
    public long contentLength() {
        // The reported length is the source size, so writeTo must write exactly those bytes.
        return this.source.size();
    }

    @Override
    public MediaType contentType() {
        return this.mediaType;
    }

    @Override
    public void writeTo(BufferedSinkWriter bufferedSinkWriter) {
        // getClass() acts as a null check and throws NullPointerException for a null sink.
        bufferedSinkWriter.getClass();
        bufferedSinkWriter.write(this.source);
    }
}
