/*
 * Stand-in for the company API's media hosts (the real ones can't be had): episode audio (a
 * WAV tone, 2 seconds unless its name gives others (tone-392-6s.wav), or silence made here), video
 * (the small clip shipped in stubs/server/media), a one-page PDF made here, logo images made here,
 * chapter JSON and WebVTT/SRT subtitles made from the seed episodes. Files are served with HTTP
 * Range support (206 + Content-Range).
 */
package stubserver;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import stubserver.ApiServer.Reply;
import stubserver.ApiServer.Req;

/**
 * Resolves a media name through bytes(): a name with '/' or ".." gives null, a file shipped in the
 * media folder wins, and otherwise silence.wav, a tone, a logo or a PDF is made from the name.
 * Each result is kept in a map so it is built once. The constructor resolves every seed path that
 * starts with "media/" and throws if one cannot be had, so a bad seed fails at start and not on a
 * request. Media files go out through ranged() without the store's lock, while chapters JSON and
 * WebVTT or SRT transcripts are built from the seed episode named by the file, under the lock.
 */
class Media {

    /** A handler run outside the store's lock. */
    interface Unlocked extends ApiServer.Handler {
    }

    private static final Pattern TONE = Pattern.compile("tone-(\\d{2,5})(?:-(\\d{1,2})s)?\\.wav");
    private static final Pattern LOGO = Pattern.compile("logo-([0-9a-fA-F]{6})\\.png");
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d*)-(\\d*)");

    private final Store store;
    private final File dir;
    private final Map<String, byte[]> made = new ConcurrentHashMap<>();

    Media(Store store, File dir) {
        this.store = store;
        this.dir = dir;
        // everything the seed points at is made (or found) at start
        for (Store.Episode e : store.episodes.values()) {
            need(e.media);
            need(e.player);
            need(e.logo);
        }
        for (Store.Podcast p : store.podcasts.values()) {
            need(p.logo);
            need(p.large_logo);
        }
        for (Store.Org o : store.orgs) need(o.organization_logo);
        for (Store.Category c : store.categories) for (String l : c.logo) need(l);
    }

    private void need(String path) {
        if (path == null || !path.startsWith("media/")) return;
        if (bytes(path.substring(6)) == null) throw new IllegalStateException("seed media not available: " + path);
    }

    void register(ApiServer api) {
        api.open("GET", "media/{name}", (Unlocked) r -> {
            byte[] data = bytes(r.var("name"));
            return data == null ? notFound(r.var("name")) : ranged(r, data, type(r.var("name")));
        });
        api.open("GET", "chapters/{name}", r -> {
            Store.Episode e = episode(r.var("name"), ".json");
            if (e == null || e.chapters == null) return notFound(r.var("name"));
            List<Object> list = new ArrayList<>();
            int i = 1;
            for (Store.Chapter c : e.chapters)
                list.add(Store.o("id", c.id != null ? c.id : e.id + "-" + i++, "title", c.title, "startTime", c.startTime,
                        "endTs", c.endTs == 0 ? null : c.endTs));
            return Store.o("id", "chapters-" + e.id, "epiId", e.id, "pdcId", e.podcast_id, "version", "1", "chapters", list);
        });
        api.open("GET", "transcripts/{name}", r -> {
            String name = r.var("name");
            boolean srt = name.endsWith(".srt");
            Store.Episode e = episode(name, srt ? ".srt" : ".vtt");
            if (e == null || e.transcript == null) return notFound(name);
            StringBuilder sb = new StringBuilder(srt ? "" : "WEBVTT\n\n");
            int n = 1;
            for (Store.Cue c : e.transcript) {
                sb.append(n++).append('\n').append(time(c.start, srt)).append(" --> ").append(time(c.end, srt)).append('\n')
                        .append(c.text).append("\n\n");
            }
            return ranged(r, sb.toString().getBytes(StandardCharsets.UTF_8), srt ? "application/x-subrip; charset=utf-8" : "text/vtt; charset=utf-8");
        });
    }

    private Store.Episode episode(String name, String ext) {
        return name.endsWith(ext) ? store.episodes.get(name.substring(0, name.length() - ext.length())) : null;
    }

    private static String time(double seconds, boolean srt) {
        long ms = Math.round(seconds * 1000);
        return String.format(Locale.ROOT, "%02d:%02d:%02d%s%03d", ms / 3600000, ms / 60000 % 60, ms / 1000 % 60, srt ? "," : ".", ms % 1000);
    }

    static Reply notFound(String name) {
        return Reply.of(404, "text/plain; charset=utf-8", ("Not found: " + name).getBytes(StandardCharsets.UTF_8));
    }

    static String type(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        if (n.endsWith(".wav")) return "audio/wav";
        if (n.endsWith(".mp3")) return "audio/mpeg";
        if (n.endsWith(".m4a")) return "audio/mp4";
        if (n.endsWith(".mp4")) return "video/mp4";
        if (n.endsWith(".pdf")) return "application/pdf";
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        return "application/octet-stream";
    }

    /** The whole body, or the asked byte range of it (206), or 416 for a range past the end. */
    static Reply ranged(Req r, byte[] data, String type) {
        String range = r.header("Range");
        Matcher m = range == null ? null : RANGE.matcher(range.trim());
        Reply reply;
        if (m == null || !m.matches() || m.group(1).isEmpty() && m.group(2).isEmpty()) {
            reply = Reply.of(200, type, data);
        } else {
            long len = data.length, from, to;
            if (m.group(1).isEmpty()) {
                from = Math.max(0, len - Long.parseLong(m.group(2)));
                to = len - 1;
            } else {
                from = Long.parseLong(m.group(1));
                to = m.group(2).isEmpty() ? len - 1 : Math.min(len - 1, Long.parseLong(m.group(2)));
            }
            if (from >= len || from > to) {
                reply = Reply.of(416, "text/plain; charset=utf-8", new byte[0]);
                reply.headers.put("Content-Range", "bytes */" + len);
            } else {
                byte[] part = new byte[(int) (to - from + 1)];
                System.arraycopy(data, (int) from, part, 0, part.length);
                reply = Reply.of(206, type, part);
                reply.headers.put("Content-Range", "bytes " + from + "-" + to + "/" + len);
            }
        }
        reply.headers.put("Accept-Ranges", "bytes");
        return reply;
    }

    /** A made file (tone, silence, logo, PDF) or one shipped in stubs/server/media; null if none. */
    byte[] bytes(String name) {
        if (name.contains("/") || name.contains("..")) return null;
        byte[] data = made.get(name);
        if (data != null) return data;
        try {
            File f = new File(dir, name);
            Matcher tone = TONE.matcher(name), logo = LOGO.matcher(name);
            if (f.isFile()) data = Files.readAllBytes(f.toPath());
            else if (name.equals("silence.wav")) data = wav(0, 2);
            else if (tone.matches())
                data = wav(Integer.parseInt(tone.group(1)), tone.group(2) == null ? 2 : Integer.parseInt(tone.group(2)));
            else if (logo.matches()) data = png(new Color(Integer.parseInt(logo.group(1), 16)));
            else if (name.endsWith(".pdf")) data = pdf(name.substring(0, name.length() - 4));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        if (data != null) made.put(name, data);
        return data;
    }

    /** The seconds given of 16-bit mono PCM at 22.05 kHz: a sine tone, or silence for 0 Hz. */
    static byte[] wav(int hz, int seconds) {
        int rate = 22050, samples = rate * seconds;
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        b.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            double fade = Math.min(1.0, Math.min(i, samples - i) / (rate * 0.02));
            b.putShort((short) (Math.sin(2 * Math.PI * hz * i / rate) * 8000 * fade));
        }
        return b.array();
    }

    static byte[] png(Color color) throws IOException {
        System.setProperty("java.awt.headless", "true");
        BufferedImage img = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 200, 200);
        g.setColor(color.brighter());
        g.fillOval(50, 50, 100, 100);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** A plain one-page A4 PDF with the document's name as its text. */
    static byte[] pdf(String title) {
        String text = title.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
        String stream = "BT /F1 24 Tf 72 760 Td (" + text + ") Tj /F1 12 Tf 0 -40 Td (A one-page document served by the stand-in company API.) Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = sb.length();
            sb.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = sb.length();
        sb.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) sb.append(String.format(Locale.ROOT, "%010d 00000 n \n", off));
        sb.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
