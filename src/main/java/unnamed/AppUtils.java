/*
 * Static helpers with no shared state: a bytewise binary search over a sorted newline-separated
 * list, Android share and dispatch actions, stream reading, bounded number parsing, an MPEG
 * transport stream timestamp reader, OpenGL ES texture setup and error checks, and small value
 * helpers. readAllBytes gathers chunks in an ArrayDeque and passes them, with the real byte count,
 * to concatBuffers. configureTexture calls checkGlError after each GL call. As long as the GL
 * error queue was empty beforehand, an error is therefore reported at the call that raised it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.opengl.GLES20;
import android.opengl.GLU;
import android.text.TextUtils;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.ui.home.DispatchActivity;
import com.google.android.exoplayer2.util.GlUtil.GlException;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayDeque;
import java.util.Arrays;
import kotlin.ResultKt;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.internal.Symbol;
import okio.ByteString;

public abstract class AppUtils {
    public static final String[] storedValues =
            new String[] {
                    "5kJvNEMw0KjrCAu7eXY5HZdvyCS13BbA0VJG1RSP91w=",	
                    "e0IRz5Tio3GA1Xs4fUVWmH1xHDiH2dMbVtCBSkOIdqM="	,
                    };
	
	public static final Symbol noValue = new Symbol("NO_VALUE");

    // Binary search over '\n'-separated entries for the entry equal to the labels joined with '.'
    public static String binarySearch(ByteString entries, ByteString[] labels, int labelIndex) {
        // The entries must be sorted bytewise, and every entry, the last one included, must end
        // with '\n', because the forward scan below stops only there.
        int high = entries.size();
        int low = 0;
        while (low < high) {
            int mid;
            // Move back to the line break before the middle
            for (mid = (low + high) / 2; mid > -1 && entries.getByte(mid) != 10; mid--) {}
            int start = mid + 1;
            int length = 1;
            int end;
            // length starts at 1, so an entry is taken to hold at least one byte before its '\n'.
            while (true) {
                end = start + length;
                if (entries.getByte(end) == 10) {
                    break;
                }
                length++;
            }
            int entryLength = end - start;
            int currentLabel = labelIndex;
            boolean expectDot = false;
            int labelByte = 0;
            int entryByte = 0;
            int compare;
            while (true) {
                int labelValue;
                // Between labels a '.' is compared. labelByte was set to -1, so the increment
                // brings it to 0 for the first byte of the next label. For labels {"co","uk"} the
                // bytes compared are c, o, '.', u, k.
                if (expectDot) {
                    labelValue = 46;
                    expectDot = false;
                } else {
                    labelValue = labels[currentLabel].getByte(labelByte) & 0xff;
                }
                compare = labelValue - (entries.getByte(start + entryByte) & 0xff);
                if (compare != 0) {
                    break;
                }
                entryByte++;
                labelByte++;
                if (entryByte == entryLength) {
                    break;
                }
                if (labels[currentLabel].size() != labelByte) {
                    continue;
                }
                if (currentLabel == labels.length - 1) {
                    break;
                }
                currentLabel++;
                labelByte = -1;
                expectDot = true;
            }
            // A negative compare means the key sorts before this entry, so the search keeps the
            // half ending at mid. A positive one moves low past this entry.
            if (compare >= 0) {
                if (compare > 0) {
                    low = end + 1;
                    continue;
                }
                // On an equal prefix the shorter side sorts first, and the dots between the
                // remaining labels are not counted. Key co.uk against entry co leaves 2 label
                // bytes and 0 entry bytes, so low moves past the entry. Equal counts are an exact
                // match.
                int entryBytesLeft = entryLength - entryByte;
                int labelBytesLeft = labels[currentLabel].size() - labelByte;
                currentLabel++;
                for (; currentLabel < labels.length; currentLabel++) {
                    labelBytesLeft += labels[currentLabel].size();
                }
                if (labelBytesLeft >= entryBytesLeft) {
                    if (labelBytesLeft <= entryBytesLeft) {
                        return entries.substring(start, entryLength + start).string(CharsetConstants.UTF_8);
                    }
                    low = end + 1;
                    continue;
                }
            }
            high = mid;
        }
        return null;
    }

    public static void shareEpisode(final Context context, final String str) {//Android客户端分享单集时，通过其他应用向好友分享
        if (str == null) {
            ToastUtils.show(context, "This episode can not be shared.", 0);
            return;
        }
        final Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.EMAIL", "");
        intent.putExtra("android.intent.extra.SUBJECT", "Sharing Episode");
        intent.putExtra("android.intent.extra.TEXT", str);
        context.startActivity(Intent.createChooser(intent, "Send Email"));
    }

    /**
     * The first chunk is 128 bytes, since highestOneBit(0) is 0. Chunks then grow fourfold below
     * 4096 and double after that: 128, 512, 2048, 8192, 16384. An empty stream returns a
     * zero-length array, and input beyond 2147483639 bytes throws OutOfMemoryError.
     */
    public static byte[] readAllBytes(final InputStream byteSource) throws IOException {
        final ArrayDeque deque = new ArrayDeque(20);
        int bufferSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2));
        int total = 0;
        while (total < 2147483639) {
            final int chunkSize = Math.min(bufferSize, 2147483639 - total);
            final byte[] bytes = new byte[chunkSize];
            deque.add(bytes);
            int offset = 0;
            while (offset < chunkSize) {
                final int read = byteSource.read(bytes, offset, chunkSize - offset);
                if (read == -1) {
                    return concatBuffers(deque, total);
                }
                offset += read;
                total += read;
            }
            // The growth is computed as a long so it cannot wrap an int, and out-of-range values
            // are clamped.
            long nextSize = (long) bufferSize * (bufferSize < 4096 ? 4 : 2);
            if (nextSize > 2147483647L) {
                bufferSize = Integer.MAX_VALUE;
            }
            else if (nextSize < -2147483648L) {
                bufferSize = Integer.MIN_VALUE;
            }
            else {
                bufferSize = (int) nextSize;
            }
        }
        if (byteSource.read() != -1) {
            throw new OutOfMemoryError("input is too large to fit in a byte array");
        }
        return concatBuffers(deque, 2147483639);
    }

    /**
     * Both type and value must be non-empty, with null counting as empty. Otherwise only the
     * invalid_param message is shown as a toast.
     */
    public static void handleMailto(DispatchActivity dispatchActivity, String type, String value) {
        if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(value)) {
            PodcastPlaybackHelper.loadEpisode(dispatchActivity, type, value);
            return;
        }
        ToastUtils.show(dispatchActivity, dispatchActivity.getString(R.string.invalid_param), 0);
    }

    /**
     * Java's % keeps the sign of i, so negative results are shifted up: -1 gives 65535, and 70000
     * gives 4464.
     */
    public static int unsignedShort(int i) {
        int remainder = i % 65536;
        return remainder >= 0 ? remainder : remainder + 65536;
    }

    /**
     * The scale limit catches short inputs with huge exponents: "1E-20000" has scale 20000 and
     * throws NumberFormatException.
     */
    public static BigDecimal parseBigDecimal(String str) {
        checkNumberLength(str);
        BigDecimal bigDecimal = new BigDecimal(str);
        if (Math.abs((long) bigDecimal.scale()) < 10000) {
            return bigDecimal;
        }
        throw new NumberFormatException("Number has unsupported scale: ".concat(str));
    }

    public static void checkNumberLength(final String str) {
        if (str.length() > 10000) {
            throw new NumberFormatException("Number string too large: " + str.substring(0,30) + "...");
        }
    }

    /**
     * Reads the 33-bit PCR base of a transport stream packet at offset. It returns Long.MIN_VALUE
     * + 1 in any of these cases: fewer than 5 bytes remain, the error bit is set, the 13-bit PID
     * is not expectedPid, there is no adaptation field, that field is under 7 bytes, fewer than 7
     * bytes follow, or the PCR flag 0x10 is clear.
     */
    public static long readTimestamp(ParsableByteArray buffer, int offset, int expectedPid) {
        buffer.setPosition(offset);
        if (buffer.bytesLeft() < 5) {
            return -9223372036854775807L;
        }
        int header = buffer.readInt();
        if ((0x800000 & header) != 0 || ((header & 0x1fff00) >> 8 != expectedPid) || ((header & 32) == 0) || buffer.readUnsignedByte() < 7 || buffer.bytesLeft() < 7 || (buffer.readUnsignedByte() & 16) != 16) {
            return -9223372036854775807L;
        }
        byte[] bytes = new byte[6];
        buffer.readBytes(bytes, 0, 6);
        // The first four bytes give the top 32 bits and the fifth byte's high bit gives the last
        // one. The rest of the six bytes holds the extension and is left out.
        return ((bytes[0] & 0xffL) << 25)
                | ((bytes[1] & 0xffL) << 17)
                | ((bytes[2] & 0xffL) << 9)
                | ((bytes[3] & 0xffL) << 1)
                | ((bytes[4] & 0xffL) >> 7);
    }

    public static final Object unwrapState(Object state) {
        return state instanceof CompletedExceptionally ? ResultKt.createFailure(((CompletedExceptionally) state).cause) : state;
    }
    
    public static void configureTexture(int glTarget, int texture) throws GlException {
        GLES20.glBindTexture(glTarget, texture);
        checkGlError();
        GLES20.glTexParameteri(glTarget, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        checkGlError();
        GLES20.glTexParameteri(glTarget, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        checkGlError();
        GLES20.glTexParameteri(glTarget, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        checkGlError();
        GLES20.glTexParameteri(glTarget, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        checkGlError();
    }

    /**
     * glGetError returns one recorded error per call, so this loops until GL_NO_ERROR and then
     * throws a single GlException that joins all the messages with newlines.
     */
    public static void checkGlError() throws GlException {
        boolean hasError = false;
        StringBuilder sb = new StringBuilder();
        while (true) {
            int glError = GLES20.glGetError();
            if (glError == GLES20.GL_NO_ERROR) {
                break;
            } else if (hasError) {
                sb.append('\n');
            }
            hasError = true;
            sb.append("glError: ");
            sb.append(GLU.gluErrorString(glError));
        }
        if (hasError) {
            throw new GlException(sb.toString());
        }
    }

    public static void checkArgument(String message, boolean condition) throws GlException {
        if (!condition) {
            throw new GlException(message);
        }
    }

    /**
     * Every slot is reachable only when slots.length is a power of two. The hash keeps its low 32
     * bits: with 8 slots, hash 13 lands in 13 & 7 = 5.
     */
    public static final <V extends Object> void setHashed(Object[] slots, long hash, V value) {
        int mask = slots.length - 1;
        int hashed = ((int) hash) & mask;
        slots[hashed] = value;
    }

    /**
     * Consumes the deque in order into exactly i bytes. A first chunk of length i is returned
     * uncopied, and remove() throws if the chunks hold fewer than i bytes. Example: chunks of 128
     * and 512 with i = 300. copyOf keeps the first 128 bytes, then 172 bytes come from the second
     * chunk, written at offset 128.
     */
    public static byte[] concatBuffers(ArrayDeque<byte[]> arrayDeque, int i) {
        if (arrayDeque.isEmpty()) {
            return new byte[0];
        }
        byte[] first = arrayDeque.remove();
        if (first.length == i) {
            return first;
        }
        byte[] copyOf = Arrays.copyOf(first, i);
        int length = i - first.length;
        while (length > 0) {
            byte[] next = arrayDeque.remove();
            int min = Math.min(length, next.length);
            System.arraycopy(next, 0, copyOf, i - length, min);
            length -= min;
        }
        return copyOf;
    }

    /**
     * Creates a direct buffer in native order with 4 bytes per float. It is flipped so reading
     * starts at 0 and the limit equals the array length.
     */
    public static FloatBuffer toFloatBuffer(float heightFactor[]) {
        ByteBuffer bb = ByteBuffer.allocateDirect(heightFactor.length * 4);
        bb.order(ByteOrder.nativeOrder());
        FloatBuffer fb = bb.asFloatBuffer();
        fb.put(heightFactor);
        fb.flip();
        return fb;
    }

    public static final String getVersionString() {
        return String.valueOf(1) + "." + String.valueOf(92);
    }

    public static boolean equalsNullable(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }
}
