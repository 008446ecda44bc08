/*
 * Reads only the EXIF orientation of an image for Glide and reports the image type as unknown. The
 * ByteBuffer overload wraps the buffer as a stream and delegates to the stream overload, which
 * reads the Orientation tag through ExifInterface.
 */
package unnamed;

import androidx.exifinterface.media.ExifInterface;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

public final class ExifImageHeaderParser implements ImageHeaderReader {

	@Override
	public final ImageHeaderParser.ImageType getType(ByteBuffer byteBuffer) {
		return ImageHeaderParser.ImageType.UNKNOWN;
	}

	@Override
	public final int getOrientation(ByteBuffer byteBuffer, ArrayPool arrayPool) throws IOException {
		return getOrientation(ByteBufferUtil.toStream(byteBuffer), arrayPool);
	}

	@Override
	public final ImageHeaderParser.ImageType getType(InputStream inputStream) {
		return ImageHeaderParser.ImageType.UNKNOWN;
	}

	@Override
	public final int getOrientation(InputStream inputStream, ArrayPool arrayPool) throws IOException {
		// A missing tag yields 1, the normal orientation.
		int attributeInt = new ExifInterface(inputStream).getAttributeInt("Orientation", 1);
		// EXIF 0 means undefined and is turned into -1, Glide's value for an unknown orientation.
		return attributeInt == 0 ? -1 : attributeInt;
	}
}
