import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Unpacks Android AARs for a Maven build (run as a single-file program: java tools/Aar.java ...).
 *
 * AARS is a folder of .aar files or a file listing them (as dependency:build-classpath writes it).
 *
 *   java Aar.java classes AARS OUT_DIR   puts the contents of every AAR's classes.jar and libs/*.jar into OUT_DIR
 *   java Aar.java res     AARS OUT_DIR   puts every AAR's res/, AndroidManifest.xml and R.txt into OUT_DIR/NAME/
 *                                           (values files rewritten where aapt v1 needs it)
 *   java Aar.java rjava   APP_R_TXT RES_DIR GEN_DIR [PKG:PKG...]
 *                                           writes GEN_DIR/PKG/R.java for every unpacked AAR in RES_DIR whose R.txt
 *                                           is not empty: the fields its R.txt lists, with the values aapt gave them in
 *                                           the app (APP_R_TXT, from aapt --output-text-symbols). Much smaller than
 *                                           aapt --extra-packages, which copies the app's whole R into every package.
 *                                           Packages in the optional PKG list are left out (see ralias).
 *   java Aar.java ralias  APP_PKG GEN_DIR PKG:PKG...
 *                                           makes the nested classes of GEN_DIR's APP_PKG.R open, and writes for every
 *                                           PKG an R whose nested classes extend them: one table under several names,
 *                                           without copying it (the code imports R from several packages).
 */
public class Aar {
    private static final Pattern PACKAGE = Pattern.compile("\\bpackage\\s*=\\s*\"([^\"]+)\"");

    public static void main(String[] args) throws IOException {
        if (args.length >= 4 && args[0].equals("rjava")) {
            libraryRs(Path.of(args[1]), Path.of(args[2]), Path.of(args[3]),
                    args.length > 4 ? java.util.Set.of(args[4].split(":")) : java.util.Set.of());
            return;
        }
        if (args.length == 4 && args[0].equals("ralias")) {
            aliasRs(args[1], Path.of(args[2]), args[3].split(":"));
            return;
        }
        if (args.length != 3 || !(args[0].equals("classes") || args[0].equals("res"))) throw new IllegalArgumentException("usage: Aar classes|res AARS OUT_DIR | rjava APP_R_TXT RES_DIR GEN_DIR");
        boolean classes = args[0].equals("classes");
        Path in = Path.of(args[1]);
        Path out = Path.of(args[2]);
        List<Path> aars = new ArrayList<>();
        if (Files.isDirectory(in)) {
            try (Stream<Path> s = Files.list(in)) {
                s.filter(p -> p.toString().endsWith(".aar")).sorted().forEach(aars::add);
            }
        } else {   // a file with a path list, as written by dependency:build-classpath
            for (String p : Files.readString(in).trim().split(java.io.File.pathSeparator)) {
                if (p.endsWith(".aar")) aars.add(Path.of(p));
            }
        }
        if (!classes && Files.exists(out)) {
            try (Stream<Path> s = Files.walk(out)) {   // res mode owns OUT_DIR: start it afresh
                for (Path p : (Iterable<Path>) s.sorted(java.util.Comparator.reverseOrder())::iterator) Files.delete(p);
            }
        }
        for (Path aar : aars) {
            String name = aarName(aar);
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    if (classes) {
                        if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                            try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(e))) {
                                explode(jar, out);
                            }
                        }
                    } else if (n.matches("res/values[^/]*/[^/]+\\.xml")) {
                        // value files written by newer build tools use forms old aapt (v1) rejects
                        String xml = new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
                        Path target = out.resolve(name).resolve(n);
                        Files.createDirectories(target.getParent());
                        Files.writeString(target, forAapt1(xml));
                    } else if (n.startsWith("res/") || n.equals("AndroidManifest.xml") || n.equals("R.txt")) {
                        copy(zip.getInputStream(e), out.resolve(name).resolve(n));
                    }
                }
            }
        }
        if (!classes) {
            for (Path aar : aars) declareIds(out.resolve(aarName(aar)));
        }
        System.out.println("Aar: " + args[0] + " of " + aars.size() + " AARs -> " + out);
    }

    /** GROUP.ARTIFACT-VERSION for a file in a local Maven repository (.../repository/GROUP/ARTIFACT/VERSION/F.aar), else F. */
    static String aarName(Path aar) {
        String file = aar.getFileName().toString().replaceFirst("\\.aar$", "");
        for (int i = aar.getNameCount() - 4; i > 0; i--) {
            if (aar.getName(i - 1).toString().equals("repository")) {
                return aar.subpath(i, aar.getNameCount() - 3).toString().replace('/', '.') + "." + file;
            }
        }
        return file;
    }

    static void libraryRs(Path appRTxt, Path resDir, Path genDir, java.util.Set<String> skip) throws IOException {
        java.util.Map<String, String> values = new java.util.HashMap<>();   // "type name" -> value
        for (String line : Files.readAllLines(appRTxt)) {
            String[] f = line.split(" ", 4);
            if (f.length == 4) values.put(f[1] + " " + f[2], f[3]);
        }
        java.util.Map<String, java.util.TreeMap<String, java.util.List<String>>> byPackage = new java.util.TreeMap<>();
        int missing = 0;
        try (Stream<Path> s = Files.list(resDir)) {
            for (Path dir : (Iterable<Path>) s.filter(Files::isDirectory).sorted()::iterator) {
                Path rtxt = dir.resolve("R.txt");
                Path manifest = dir.resolve("AndroidManifest.xml");
                if (!Files.exists(rtxt) || Files.size(rtxt) == 0 || !Files.exists(manifest)) continue;
                Matcher m = PACKAGE.matcher(Files.readString(manifest));
                if (!m.find() || skip.contains(m.group(1))) continue;
                java.util.TreeMap<String, java.util.List<String>> types =
                        byPackage.computeIfAbsent(m.group(1), k -> new java.util.TreeMap<>());
                for (String line : Files.readAllLines(rtxt)) {
                    String[] f = line.split(" ", 4);
                    if (f.length < 3) continue;
                    String value = values.get(f[1] + " " + f[2]);
                    if (value == null) {   // a symbol of an older version of a dependency, gone from the merged table
                        missing++;
                        continue;
                    }
                    String field = f[0].equals("int[]")
                            ? "public static final int[] " + f[2] + " = " + value + ";"
                            : "public static final int " + f[2] + " = " + value + ";";
                    java.util.List<String> fields = types.computeIfAbsent(f[1], k -> new ArrayList<>());
                    if (!fields.contains(field)) fields.add(field);
                }
            }
        }
        for (var pkg : byPackage.entrySet()) {
            StringBuilder sb = new StringBuilder("/* Generated by tools/Aar.java from the AAR's R.txt and the app's R.txt. */\n");
            sb.append("package ").append(pkg.getKey()).append(";\n\npublic final class R {\n");
            for (var type : pkg.getValue().entrySet()) {
                sb.append("  public static final class ").append(type.getKey()).append(" {\n");
                for (String field : type.getValue()) sb.append("    ").append(field).append('\n');
                sb.append("  }\n");
            }
            sb.append("}\n");
            Path target = genDir.resolve(pkg.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(target.getParent());
            Files.writeString(target, sb.toString());
        }
        System.out.println("Aar: R.java for " + byPackage.size() + " AAR packages -> " + genDir
                + (missing > 0 ? " (" + missing + " R.txt symbols not in the app's table were left out)" : ""));
    }

    static void aliasRs(String appPkg, Path genDir, String[] pkgs) throws IOException {
        Path appR = genDir.resolve(appPkg.replace('.', '/')).resolve("R.java");
        String r = Files.readString(appR).replace("public static final class ", "public static class ");
        Files.writeString(appR, r);
        Matcher m = Pattern.compile("public static class (\\w+)").matcher(r);
        StringBuilder nested = new StringBuilder();
        while (m.find()) {
            nested.append("    public static final class ").append(m.group(1)).append(" extends ")
                    .append(appPkg).append(".R.").append(m.group(1)).append(" {}\n");
        }
        for (String pkg : pkgs) {
            Path target = genDir.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(target.getParent());
            Files.writeString(target, "/* Generated by tools/Aar.java: the app's R under another package. */\npackage "
                    + pkg + ";\n\npublic final class R {\n" + nested + "}\n");
        }
        System.out.println("Aar: R of " + appPkg + " also as " + pkgs.length + " other packages");
    }

    /**
     * aapt v1 fails on a layout that names @id/x before the @+id/x that creates it; aapt2 does not, so
     * AARs carry such layouts. Declare every id of the AAR's R.txt that its values files don't declare.
     */
    static void declareIds(Path dir) throws IOException {
        Path rtxt = dir.resolve("R.txt");
        if (!Files.exists(rtxt) || !Files.isDirectory(dir.resolve("res"))) return;
        TreeSet<String> ids = new TreeSet<>();
        for (String line : Files.readAllLines(rtxt)) {
            String[] f = line.split(" ");
            if (f.length >= 3 && f[0].equals("int") && f[1].equals("id")) ids.add(f[2]);
        }
        try (Stream<Path> s = Files.walk(dir.resolve("res"))) {
            for (Path v : (Iterable<Path>) s.filter(p -> p.getParent().getFileName().toString().startsWith("values"))::iterator) {
                Matcher m = DECLARED_ID.matcher(Files.readString(v));
                while (m.find()) ids.remove(m.group(1));
            }
        }
        if (ids.isEmpty()) return;
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : ids) sb.append("    <item type=\"id\" name=\"").append(id).append("\"/>\n");
        sb.append("</resources>\n");
        Files.createDirectories(dir.resolve("res/values"));
        Files.writeString(dir.resolve("res/values/aapt1_ids.xml"), sb.toString());
    }

    private static final Pattern DECLARED_ID = Pattern.compile("<item\\b(?=[^>]*\\btype\\s*=\\s*\"id\")[^>]*\\bname\\s*=\\s*\"([^\"]+)\"");

    /** Rewrites what aapt v1 can't read in a values file written by aapt2-era tools. */
    static String forAapt1(String xml) {
        // <id name="x"/>  ->  <item type="id" name="x"/>
        xml = ID_TAG.matcher(xml).replaceAll("<item type=\"id\"$1/>");
        // <attr name="android:foo" format="..."/> inside a declare-styleable: a reference, not a definition
        Matcher m = ANDROID_ATTR_WITH_FORMAT.matcher(xml);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            m.appendReplacement(sb, Matcher.quoteReplacement(m.group().replaceAll("\\s+format\\s*=\\s*\"[^\"]*\"", "")));
        }
        m.appendTail(sb);
        xml = sb.toString();
        // <dimen name="x">30%</dimen>: aapt v1 allows a fraction only when the format says so
        xml = FRACTION_DIMEN.matcher(xml).replaceAll("<item type=\"dimen\" format=\"fraction\"$1>$2</item>");
        return xml;
    }

    private static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen(\\s[^>]*)>\\s*([-0-9.]+%p?)\\s*</dimen>");
    private static final Pattern ID_TAG = Pattern.compile("<id(\\s[^>]*?)/>");
    private static final Pattern ANDROID_ATTR_WITH_FORMAT =
            Pattern.compile("<attr\\s(?=[^>]*name\\s*=\\s*\"android:)(?=[^>]*format\\s*=)[^>]*>");

    private static void explode(ZipInputStream jar, Path out) throws IOException {
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            String n = e.getName();
            if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")) continue;
            copy(jar, out.resolve(n));
        }
    }

    private static void copy(InputStream in, Path target) throws IOException {
        Files.createDirectories(target.getParent());
        Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
    }
}
