/*
 * Splits a byte stream into CRLF-terminated lines and groups their text into blocks. readLine
 * reads one raw line, and parseLine adds its text to the ArrayList held in lines and advances a
 * state machine. Once a block closes, parseLine returns a DefaultFormatKey built from all
 * collected lines; until then it returns null.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Objects;
import java.util.regex.Matcher;

public final class LinePlaylistParser {
    public int state;
    public Object lines;
    public long pendingValue;

    public LinePlaylistParser(int state, URL url, long pendingValue) {
        this.state = state;
        this.lines = url;
        this.pendingValue = pendingValue;
    }

    public static byte[] readLine(DataInputStream dataInputStream, byte b) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // The first byte is passed in, so a line of just CR and LF is still caught. The result
        // keeps the terminator: 'A', CR, LF gives three bytes, and end of stream throws
        // EOFException from readByte.
        byte[] bytes = {b, dataInputStream.readByte()};
        byteArrayOutputStream.write(bytes);
        while (bytes[0] != 13 || bytes[1] != 10) {
            bytes[0] = bytes[1];
            byte readByte = dataInputStream.readByte();
            bytes[1] = readByte;
            byteArrayOutputStream.write(readByte);
        }
        return byteArrayOutputStream.toByteArray();
    }

    public final DefaultFormatKey parseLine(byte[] line) throws ParserException {
        ArrayList arrayList = (ArrayList) this.lines;
        Assertions.d(line.length >= 2 && line[line.length - 2] == 13 && line[line.length - 1] == 10);
        String str = new String(line, 0, line.length - 2, Charsets2.n);
        arrayList.add(str);
        int state = this.state;
        // State 1 waits for a line matching NonceUtils.a or b. State 2 takes numbers from
        // NonceUtils.c matches until an empty line, which emits the block when pendingValue is 0
        // or less and otherwise moves to state 3. Any other state goes to BundleCreator.c.
        if (state != 1) {
            if (state != 2) {
                BundleCreator.c();
                return null;
            }
            long parseLong;
            try {
                Matcher matcher = NonceUtils.c.matcher(str);
                // -1 stands for no match, so a line whose number is -1 also leaves pendingValue
                // unchanged.
                parseLong = matcher.find() ? Long.parseLong(Objects.requireNonNull(matcher.group(1))) : -1L;
            } catch (NumberFormatException e) {
                throw ParserException.b(str, e);
            }
            if (parseLong != -1) {
                this.pendingValue = parseLong;
            }
            if (str.isEmpty()) {
                if (this.pendingValue <= 0) {
                    DefaultFormatKey result = DefaultFormatKey.j(arrayList);
                    arrayList.clear();
                    this.state = 1;
                    this.pendingValue = 0L;
                    return result;
                }
                this.state = 3;
            }
        } else if (NonceUtils.a.matcher(str).matches() || NonceUtils.b.matcher(str).matches()) {
            this.state = 2;
        }
        return null;
    }

    public LinePlaylistParser() {
    }
}
