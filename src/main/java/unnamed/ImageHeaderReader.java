package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Each query comes in a ByteBuffer and an InputStream form; orientation reads also take a
 * ByteArrayPool.
 */
public interface ImageHeaderReader {
    ImageHeaderParser.ImageType getType(ByteBuffer byteBuffer) throws IOException;

    int getOrientation(ByteBuffer byteBuffer, ByteArrayPool pool) throws IOException;

    ImageHeaderParser.ImageType getType(InputStream inputStream) throws IOException;

    int getOrientation(InputStream inputStream, ByteArrayPool pool) throws IOException;
}
