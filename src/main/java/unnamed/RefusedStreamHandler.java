package unnamed;

/** Closes every incoming stream with REFUSED_STREAM. */
public final class RefusedStreamHandler extends StreamHandlerBase {
    @Override
    public final void onStream(StreamWriter writer) {
        // Every stream is refused at once, with no message attached.
        writer.close(ErrorCode.REFUSED_STREAM, null);
    }
}
