/*
 * Stand-in for pdfium-android's PdfDocument (com.github.mhiew:pdfium-android, replaced as a whole:
 * see PdfiumCore): an opened PDF. It reads the document's page tree itself, from the catalog the
 * trailer's /Root names down to each page, and keeps each page's size from its /MediaBox and
 * /Rotate (both inherited from the parent nodes where a page has none). Objects kept in compressed
 * object streams (PDF 1.5) are not read.
 */
package com.shockwave.pdfium;

import android.graphics.RectF;

import com.shockwave.pdfium.util.Size;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PdfDocument {
    /** An object's start, or a stream's (whose data is skipped up to its endstream). */
    private static final Pattern OBJECT = Pattern.compile("(?<![0-9])(\\d+)\\s+\\d+\\s+obj\\b|\\bstream\\r?\\n");
    private static final Pattern REFERENCE_REST = Pattern.compile("\\s+\\d+\\s+R(?![A-Za-z0-9])");

    /** Each page's size in points, in page order. */
    final List<Size> pageSizes = new ArrayList<>();
    private final String text;
    /** Where each object's value starts, by object number; a later update of an object wins. */
    private final Map<Integer, Integer> objects = new HashMap<>();
    private int pos;

    PdfDocument(byte[] data) throws IOException {
        text = new String(data, StandardCharsets.ISO_8859_1);
        Matcher object = OBJECT.matcher(text);
        for (int from = 0; from >= 0 && object.find(from); ) {
            if (object.group(1) == null) {
                from = text.indexOf("endstream", object.end());
            } else {
                objects.put(Integer.valueOf(object.group(1)), object.end());
                from = object.end();
            }
        }
        // the trailer (or the cross-reference stream) comes last, after every page's content
        int root = text.lastIndexOf("/Root");
        if (root < 0) {
            throw new IOException("not a PDF file: no /Root");
        }
        pos = root + "/Root".length();
        Object catalog = resolve(next());
        if (!(catalog instanceof Map)) {
            throw new IOException("no catalog: it may be in a compressed object stream, which isn't read here");
        }
        addPages(((Map<?, ?>) catalog).get("Pages"), null, 0);
    }

    private void addPages(Object node, List<?> mediaBox, int rotate) throws IOException {
        Map<?, ?> dict = (Map<?, ?>) resolve(node);
        if (dict.containsKey("MediaBox")) {
            mediaBox = (List<?>) resolve(dict.get("MediaBox"));
        }
        if (dict.containsKey("Rotate")) {
            rotate = (int) number(dict.get("Rotate"));
        }
        Object kids = resolve(dict.get("Kids"));
        if (kids instanceof List) {
            for (Object kid : (List<?>) kids) {
                addPages(kid, mediaBox, rotate);
            }
            return;
        }
        int width = Math.round(Math.abs(number(mediaBox.get(2)) - number(mediaBox.get(0))));
        int height = Math.round(Math.abs(number(mediaBox.get(3)) - number(mediaBox.get(1))));
        pageSizes.add(rotate % 180 == 0 ? new Size(width, height) : new Size(height, width));
    }

    private float number(Object value) throws IOException {
        return ((Number) resolve(value)).floatValue();
    }

    /** The object a reference names (null for one the file lacks); any other value as it is. */
    private Object resolve(Object value) throws IOException {
        if (!(value instanceof Reference)) {
            return value;
        }
        Integer at = objects.get(((Reference) value).number);
        if (at == null) {
            return null;
        }
        pos = at;
        return next();
    }

    /**
     * The value at pos: a dictionary (a Map by key names), an array (a List), a number (a Double),
     * a reference, a name (without its slash), a string (left unread, as "") or a keyword.
     */
    private Object next() throws IOException {
        skipSpace();
        char c = text.charAt(pos);
        if (text.startsWith("<<", pos)) {
            pos += 2;
            Map<Object, Object> dict = new HashMap<>();
            for (skipSpace(); !text.startsWith(">>", pos); skipSpace()) {
                dict.put(next(), next());
            }
            pos += 2;
            return dict;
        }
        if (c == '[') {
            pos++;
            List<Object> array = new ArrayList<>();
            for (skipSpace(); text.charAt(pos) != ']'; skipSpace()) {
                array.add(next());
            }
            pos++;
            return array;
        }
        if (c == '(') {
            int depth = 0;
            do {
                char s = text.charAt(pos++);
                if (s == '\\') {
                    pos++;
                } else if (s == '(') {
                    depth++;
                } else if (s == ')') {
                    depth--;
                }
            } while (depth > 0);
            return "";
        }
        if (c == '<') {
            pos = text.indexOf('>', pos) + 1;
            return "";
        }
        int start = pos++;
        while (pos < text.length() && !isDelimiter(text.charAt(pos))) {
            pos++;
        }
        String token = text.substring(start, pos);
        if (c == '/') {
            return token.substring(1);
        }
        if (!token.matches("[+-]?[0-9]*\\.?[0-9]+\\.?")) {
            return token;
        }
        Matcher reference = REFERENCE_REST.matcher(text).region(pos, text.length());
        if (token.matches("[0-9]+") && reference.lookingAt()) {
            pos = reference.end();
            return new Reference(Integer.parseInt(token));
        }
        return Double.valueOf(token);
    }

    private void skipSpace() {
        while (pos < text.length()) {
            char c = text.charAt(pos);
            if (c == '%') {
                while (pos < text.length() && text.charAt(pos) != '\n' && text.charAt(pos) != '\r') {
                    pos++;
                }
            } else if (c == ' ' || c == '\n' || c == '\r' || c == '\t' || c == '\f' || c == 0) {
                pos++;
            } else {
                return;
            }
        }
    }

    private static boolean isDelimiter(char c) {
        return " \n\r\t\f\0()<>[]{}/%".indexOf(c) >= 0;
    }

    private static final class Reference {
        final int number;

        Reference(int number) {
            this.number = number;
        }
    }

    public static class Meta {
    }

    public static class Bookmark {
    }

    public static class Link {
        private final RectF bounds;
        private final Integer destPageIdx;
        private final String uri;

        public Link(RectF bounds, Integer destPageIdx, String uri) {
            this.bounds = bounds;
            this.destPageIdx = destPageIdx;
            this.uri = uri;
        }

        public RectF getBounds() {
            return bounds;
        }

        public Integer getDestPageIdx() {
            return destPageIdx;
        }

        public String getUri() {
            return uri;
        }
    }
}
