/*
 * Rewrites the resource XML of the unzipped libraries so aapt v1 accepts it, and writes R classes
 * for those libraries. The first argument picks the path: the rewriting pass gathers library XML
 * through libResDirs and xmlFiles and collects macro bodies. It then rewrites library files in
 * place and scans library and app files for @+id names and android: references, which feed ids.xml
 * and writeExtension. rgen pairs each library's R.txt names with the app's R.txt values. Every
 * output is built from TreeMap or TreeSet, so the same inputs give identical files.
 */
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Build helper run by src/build/aapt.sh with the JDK's single-file launcher.
 *
 * fix AARS OUT FRAMEWORK_APK ANDROID_ALL_JAR APP_RES
 *   rewrites, in the unzipped AARs' res/, what Debian's aapt v1 rejects (BUILD-NOTES.md §3):
 *   aapt2 macros, the id shorthand, formats on android: attrs of styleables, fraction dimens;
 *   writes OUT/ids-res (every @+id, so an @id used before its @+id resolves) and OUT/android-ext
 *   (a package "android" declaring the framework resources newer than framework-res.apk, with
 *   their real ids read from the android-all jar).
 * rgen APP_R_TXT AARS OUT SRC
 *   writes the R class of each library package from its R.txt, with the values of the app's
 *   R.txt; packages whose R.java the source tree holds are left alone.
 */
public class AarRes {
    /**
     * Group 1 is the name and group 2 the body; DOTALL with a reluctant body lets a multi-line
     * macro end at its own closing tag, and trailing whitespace is eaten so removal leaves no
     * blank line.
     */
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>\\s*", Pattern.DOTALL);
    static final Pattern MACRO_REF = Pattern.compile("@macro/([\\w.]+)");
    static final Pattern ID_SHORT = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
    /**
     * This pattern takes self-closing android: attrs; the body form below allows no / before its
     * >, so each tag shape meets one pattern only. Both replacements keep just the name, dropping
     * format and any child values.
     */
    static final Pattern ANDROID_ATTR_EMPTY = Pattern.compile("<attr\\b[^>]*?\\bname=\"(android:[^\"]+)\"[^>]*?/>");
    static final Pattern ANDROID_ATTR_BODY = Pattern.compile("<attr\\b[^>]*?\\bname=\"(android:[^\"]+)\"[^>/]*>.*?</attr>", Pattern.DOTALL);
    /**
     * Group 2 takes a bare percentage such as 50% or -12.5%p; a dimen such as 8dp does not match
     * and stays as it is.
     */
    static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([-\\d.]+%p?)\\s*</dimen>");
    static final Pattern NEW_ID = Pattern.compile("@\\+id/([\\w.]+)");
    static final Pattern[] ANDROID_REFS = {
        Pattern.compile("()name=\"android:([\\w.]+)\""),
        Pattern.compile("()(?<![\\w:])android:(\\w+)\\s*="),
        Pattern.compile("@android:(\\w+)/([\\w.]+)"),
        Pattern.compile("\\?android:(?:(attr)/)?([\\w.]+)"),
        Pattern.compile("parent=\"android:(?:(style)/)?([\\w.]+)\""),
    };

    public static void main(String[] args) throws Exception {
        if (args[0].equals("fix")) {
            fix(Paths.get(args[1]), Paths.get(args[2]), args[3], args[4], Paths.get(args[5]));
        } else {
            rgen(Paths.get(args[1]), Paths.get(args[2]), Paths.get(args[3]), Paths.get(args[4]));
        }
    }

    /**
     * A missing directory, such as an app without res, yields an empty list; sorting fixes the
     * scan order, which decides which of two same-named macros survives.
     */
    static List<Path> xmlFiles(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return new ArrayList<>();
        try (Stream<Path> s = Files.walk(dir)) {
            return s.filter(p -> p.toString().endsWith(".xml")).sorted().collect(Collectors.toList());
        }
    }

    static List<Path> libResDirs(Path aars) throws IOException {
        try (Stream<Path> s = Files.list(aars)) {
            return s.map(p -> p.resolve("res")).filter(Files::isDirectory).sorted().collect(Collectors.toList());
        }
    }

    static String read(Path p) throws IOException {
        return new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
    }

    static void write(Path p, String s) throws IOException {
        Files.createDirectories(p.getParent());
        Files.write(p, s.getBytes(StandardCharsets.UTF_8));
    }

    static void fix(Path aars, Path out, String framework, String allJar, Path appRes) throws Exception {
        List<Path> files = new ArrayList<>();
        for (Path res : libResDirs(aars)) files.addAll(xmlFiles(res));

        // When two files define the same macro, the later one in sorted path order wins; bodies
        // are trimmed so indentation is not spliced into uses.
        Map<String, String> macros = new TreeMap<>();
        for (Path f : files) {
            Matcher m = MACRO.matcher(read(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        Set<String> ids = new TreeSet<>();
        Map<String, Set<String>> refs = new TreeMap<>();
        List<Path> all = new ArrayList<>(files);
        all.addAll(xmlFiles(appRes));
        for (Path f : all) {
            String text = read(f);
            String fixed = text;
            if (f.startsWith(aars)) {
                // Definitions come out before references are expanded, so expansion only touches
                // uses; a reference to an undefined macro throws from resolveMacro.
                fixed = MACRO.matcher(fixed).replaceAll("");
                fixed = replace(MACRO_REF, fixed, m -> resolveMacro(macros, m.group(1), 0));
                fixed = ID_SHORT.matcher(fixed).replaceAll("<item type=\"id\" name=\"$1\"/>");
                // The android: attr rewrite runs only in files containing declare-styleable, but
                // then applies to every android: attr in that file.
                if (fixed.contains("declare-styleable")) {
                    fixed = ANDROID_ATTR_EMPTY.matcher(fixed).replaceAll("<attr name=\"$1\"/>");
                    fixed = ANDROID_ATTR_BODY.matcher(fixed).replaceAll("<attr name=\"$1\"/>");
                }
                fixed = FRACTION_DIMEN.matcher(fixed).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
                if (!fixed.equals(text)) write(f, fixed);
            }
            Matcher m = NEW_ID.matcher(fixed);
            while (m.find()) ids.add(m.group(1));
            for (Pattern p : ANDROID_REFS) {
                m = p.matcher(fixed);
                while (m.find()) {
                    // A null group (optional type absent) or an empty one (the () placeholder)
                    // means the type is implicit: style for the parent= pattern, attr for the
                    // rest.
                    String type = m.group(1) == null || m.group(1).isEmpty()
                        ? (p.pattern().startsWith("parent") ? "style" : "attr") : m.group(1);
                    refs.computeIfAbsent(type, k -> new TreeSet<>()).add(m.group(2));
                }
            }
        }

        StringBuilder idsXml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : ids) idsXml.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
        write(out.resolve("ids-res/values/ids.xml"), idsXml.append("</resources>\n").toString());

        writeExtension(out, framework, allJar, refs);
    }

    static String resolveMacro(Map<String, String> macros, String name, int depth) {
        String v = macros.get(name);
        // depth ends a cycle such as a = @macro/b, b = @macro/a once it passes 20, reporting it as
        // an unknown macro.
        if (v == null || depth > 20) throw new IllegalStateException("unknown macro " + name);
        Matcher m = MACRO_REF.matcher(v);
        // matches() needs the value to be a single reference; a value with a reference inside
        // other text is returned as it stands.
        return m.matches() ? resolveMacro(macros, m.group(1), depth + 1) : v;
    }

    interface Replacer {
        String apply(Matcher m);
    }

    /**
     * quoteReplacement keeps $ and \ in the replacement literal, so a macro body containing $ is
     * not read as a group reference.
     */
    static String replace(Pattern p, String text, Replacer r) {
        Matcher m = p.matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(r.apply(m)));
        return m.appendTail(sb).toString();
    }

    /** The package "android" holding what framework-res.apk (API 29) lacks, with API 35's ids. */
    static void writeExtension(Path out, String framework, String allJar, Map<String, Set<String>> refs) throws Exception {
        // The framework's names are dumped once and cached in the output directory; later runs
        // reuse the file until it is deleted.
        Path known = out.resolve("framework-names.txt");
        if (!Files.exists(known)) {
            // stderr is merged so a single stream is drained; the exit status is not checked, so a
            // failed dump leaves fewer known names.
            Process p = new ProcessBuilder("aapt", "dump", "resources", framework).redirectErrorStream(true).start();
            String dump = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            p.waitFor();
            Set<String> names = new TreeSet<>();
            Matcher m = Pattern.compile("android:(\\w+)/([\\w.]+):").matcher(dump);
            while (m.find()) names.add(m.group(1) + "/" + m.group(2));
            write(known, String.join("\n", names) + "\n");
        }
        Set<String> have = new TreeSet<>(Files.readAllLines(known));
        StringBuilder values = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        StringBuilder pub = new StringBuilder();
        // The platform class loader as parent keeps android.R from being found anywhere but the
        // given jar.
        try (URLClassLoader cl = new URLClassLoader(new URL[] {Paths.get(allJar).toUri().toURL()}, ClassLoader.getPlatformClassLoader())) {
            for (Map.Entry<String, Set<String>> e : refs.entrySet()) {
                String type = e.getKey();
                for (String name : e.getValue()) {
                    if (have.contains(type + "/" + name)) continue;
                    Field f;
                    try {
                        // Dots become underscores to match the Java field, e.g. style
                        // Theme.Material.Light reads R$style.Theme_Material_Light; a name the jar
                        // lacks is skipped.
                        f = cl.loadClass("android.R$" + type).getField(name.replace('.', '_'));
                    } catch (ReflectiveOperationException notInApi35) {
                        continue;
                    }
                    String decl = declaration(type, name);
                    if (decl == null) continue;
                    values.append("  ").append(decl).append('\n');
                    // The static field's int is written zero-padded to eight hex digits: 16842752
                    // becomes 0x01010000.
                    pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, name, f.getInt(null)));
                }
            }
        }
        write(out.resolve("android-ext/res/values/values.xml"), values.append(pub).append("</resources>\n").toString());
        write(out.resolve("android-ext/AndroidManifest.xml"),
            "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
    }

    /**
     * Placeholder bodies only give each name a valid declaration, while the public entries carry
     * the ids; any other type returns null and gets neither.
     */
    static String declaration(String type, String name) {
        switch (type) {
            case "attr": return "<attr name=\"" + name + "\"/>";
            case "style": return "<style name=\"" + name + "\"/>";
            case "color": return "<color name=\"" + name + "\">#00000000</color>";
            case "drawable": return "<drawable name=\"" + name + "\">#00000000</drawable>";
            case "dimen": return "<dimen name=\"" + name + "\">0dp</dimen>";
            case "string": return "<string name=\"" + name + "\"></string>";
            case "integer": return "<integer name=\"" + name + "\">0</integer>";
            case "bool": return "<bool name=\"" + name + "\">false</bool>";
            case "id": return "<item type=\"id\" name=\"" + name + "\"/>";
            default: return null;
        }
    }

    /**
     * R.txt lines split on the first three spaces: "int[] styleable Foo { 0x7f010001, 0x7f010002
     * }" gives int[], styleable, Foo and the brace list with its spaces kept.
     */
    static void rgen(Path appR, Path aars, Path out, Path src) throws IOException {
        Map<String, String[]> app = new TreeMap<>();
        for (String line : Files.readAllLines(appR)) {
            String[] f = line.split(" ", 4);
            // Keyed by type and name, e.g. "string title", holding the Java type and value text;
            // lines with fewer than four fields are skipped.
            if (f.length == 4) app.put(f[1] + " " + f[2], new String[] {f[0], f[3]});
        }
        String appPackage = manifestPackage(Paths.get("src/main/AndroidManifest.xml"));
        Map<String, Map<String, Map<String, String>>> packages = new TreeMap<>();
        try (Stream<Path> s = Files.list(aars)) {
            for (Path aar : s.sorted().collect(Collectors.toList())) {
                Path rtxt = aar.resolve("R.txt");
                if (!Files.exists(rtxt) || Files.size(rtxt) == 0) continue;
                String pkg = manifestPackage(aar.resolve("AndroidManifest.xml"));
                // The app's own package and packages whose R.java sits under the source tree are
                // skipped, so no duplicate class is written.
                if (pkg.equals(appPackage) || Files.exists(src.resolve(pkg.replace('.', '/') + "/R.java"))) continue;
                // Several AARs sharing a package merge into one R class; a repeated type and name
                // keeps the last Java type read.
                Map<String, Map<String, String>> types = packages.computeIfAbsent(pkg, k -> new TreeMap<>());
                for (String line : Files.readAllLines(rtxt)) {
                    String[] f = line.split(" ", 4);
                    if (f.length == 4) types.computeIfAbsent(f[1], k -> new TreeMap<>()).put(f[2], f[0]);
                }
            }
        }
        for (Map.Entry<String, Map<String, Map<String, String>>> p : packages.entrySet()) {
            StringBuilder sb = new StringBuilder("package ").append(p.getKey()).append(";\n\npublic final class R {\n");
            for (Map.Entry<String, Map<String, String>> t : p.getValue().entrySet()) {
                sb.append("  public static final class ").append(t.getKey()).append(" {\n");
                for (Map.Entry<String, String> n : t.getValue().entrySet()) {
                    String[] v = app.get(t.getKey() + " " + n.getKey());
                    // int[] marks a styleable array, whose value from the app is the brace list
                    // copied verbatim.
                    boolean array = n.getValue().equals("int[]");
                    // a name of the library's R.txt that no resource of this build defines gets 0 / {}
                    String value = v != null ? v[1] : array ? "{}" : "0";
                    sb.append("    public static ").append(n.getValue()).append(' ').append(n.getKey()).append(" = ")
                        .append(value).append(";\n");
                }
                sb.append("  }\n");
            }
            write(out.resolve(p.getKey().replace('.', '/') + "/R.java"), sb.append("}\n").toString());
        }
    }

    static String manifestPackage(Path manifest) throws IOException {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(manifest));
        if (!m.find()) throw new IllegalStateException("no package in " + manifest);
        return m.group(1);
    }
}
