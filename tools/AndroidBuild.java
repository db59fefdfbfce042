import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * The Android part of the Maven build (run by exec-maven-plugin in generate-sources):
 * copies the program's sources less the excluded ones, unpacks the AARs onto the class path,
 * rewrites their resources for Debian's aapt, runs aapt (R classes and the resource package) and
 * writes Robolectric's test_config.properties.
 * Arguments: basedir target appPackage rPackages(colon separated) frameworkRes excludes(whitespace separated globs)
 */
public class AndroidBuild {
    /**
     * Shared by every library: frameworkAttrs and macros must be filled before any rewriteRes.
     * formattedAttrs keeps the first definition of an attr across all libraries, so the order of
     * libDirs decides which one wins.
     */
    static Path base, target;
    static Set<String> frameworkAttrs = new HashSet<>();
    static Map<String, String> macros = new HashMap<>();
    static Set<String> formattedAttrs = new HashSet<>();

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]);
        target = Paths.get(args[1]);
        String appPackage = args[2];
        String rPackages = args[3];
        String frameworkRes = args[4];
        List<Pattern> excludes = new ArrayList<>();
        // trim() keeps an empty or blank argument from giving a pattern that matches only the
        // empty path.
        for (String glob : args[5].trim().split("\\s+")) {
            if (!glob.isEmpty()) excludes.add(globToRegex(glob));
        }

        copySources(base.resolve("src/main/java"), target.resolve("program-src"), excludes);

        List<Path> mainAars = readList(target.resolve("aars-main.txt"));
        List<Path> testAars = readList(target.resolve("aars-test.txt"));
        // An AAR on both lists is unpacked only into classes, and only once.
        testAars.removeAll(mainAars);

        Path classes = target.resolve("classes");
        Path testClasses = target.resolve("test-classes");
        List<Path> libDirs = new ArrayList<>();
        // Only main AARs give resources and R classes. Test AARs add classes only.
        for (Path aar : mainAars) libDirs.add(unpack(aar, classes));
        for (Path aar : testAars) unpack(aar, testClasses);

        // The attr names in the API level of frameworkRes. fixAttr keeps these as references and
        // renames the others.
        for (String line : run(List.of("aapt", "dump", "resources", frameworkRes)).split("\n")) {
            Matcher m = Pattern.compile("android:attr/(\\w+):").matcher(line);
            if (m.find()) frameworkAttrs.add(m.group(1));
        }
        // Macros from every library are gathered first because one library's files may use
        // another's macros.
        for (Path lib : libDirs) collectMacros(lib.resolve("res"));

        Path resOut = target.resolve("aar-res");
        // rewriteRes copies without REPLACE_EXISTING, so output left from an earlier run would
        // make it throw.
        deleteTree(resOut);
        List<String> resDirs = new ArrayList<>();
        // The app's res goes first, because aapt takes the first -S match, left to right, so the
        // app overrides libraries.
        if (Files.isDirectory(base.resolve("src/main/res"))) resDirs.add(base.resolve("src/main/res").toString());
        Map<String, Path> libPackages = new LinkedHashMap<>();
        for (Path lib : libDirs) {
            String pkg = manifestPackage(lib.resolve("AndroidManifest.xml"));
            if (Files.isDirectory(lib.resolve("res"))) {
                Path out = resOut.resolve(lib.getFileName());
                rewriteRes(lib.resolve("res"), out);
                resDirs.add(out.toString());
            }
            // A library with no package in its manifest or no R.txt gets no R class of its own.
            if (pkg != null && Files.exists(lib.resolve("R.txt"))) libPackages.put(pkg, lib.resolve("R.txt"));
        }

        Path gen = target.resolve("generated-sources/r");
        deleteTree(gen);
        Files.createDirectories(gen);
        Path symbols = target.resolve("r-txt");
        Files.createDirectories(symbols);
        List<String> aapt = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", frameworkRes,
                "-J", gen.toString(), "--output-text-symbols", symbols.toString(),
                "-F", target.resolve("resources.ap_").toString(), "--extra-packages", rPackages));
        for (String dir : resDirs) {
            aapt.add("-S");
            aapt.add(dir);
        }
        run(aapt);

        // Each library's own R, from its R.txt with the merged ids.
        Map<String, String> merged = new HashMap<>();
        // Keyed by type and name. For example, "int string app_name 0x7f0e0001" is stored under
        // "string app_name".
        for (String line : Files.readAllLines(symbols.resolve("R.txt"))) {
            String[] p = line.split(" ", 4);
            if (p.length == 4) merged.put(p[1] + " " + p[2], line);
        }
        // The app and the --extra-packages already get an R class from aapt. add() is false for
        // these and for a package seen before, so each package gets one R.
        Set<String> skip = new HashSet<>(Arrays.asList(rPackages.split(":")));
        skip.add(appPackage);
        for (Map.Entry<String, Path> e : libPackages.entrySet()) {
            if (!skip.add(e.getKey())) continue;
            writeLibraryR(e.getKey(), e.getValue(), merged, gen);
        }

        // Robolectric reads this file from the test class path to find the manifest, the resource
        // package and the R package.
        Path config = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config,
                "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                        + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                        + "android_custom_package=" + appPackage + "\n");
    }

    static Pattern globToRegex(String glob) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < glob.length(); i++) {
            char c = glob.charAt(i);
            if (c == '*' && i + 1 < glob.length() && glob.charAt(i + 1) == '*') {
                sb.append(".*");
                i++;
            } else if (c == '*') {
                sb.append("[^/]*");
            } else {
                sb.append(Pattern.quote(String.valueOf(c)));
            }
        }
        return Pattern.compile(sb.toString());
    }

    static void copySources(Path from, Path to, List<Pattern> excludes) throws IOException {
        deleteTree(to);
        try (Stream<Path> files = Files.walk(from)) {
            for (Path file : files.filter(Files::isRegularFile).collect(Collectors.toList())) {
                // The separator is set to '/' so the globs work the same on every platform.
                String rel = from.relativize(file).toString().replace(File.separatorChar, '/');
                if (excludes.stream().anyMatch(p -> p.matcher(rel).matches())) continue;
                Path dest = to.resolve(rel);
                Files.createDirectories(dest.getParent());
                Files.copy(file, dest);
            }
        }
    }

    static List<Path> readList(Path file) throws IOException {
        List<Path> list = new ArrayList<>();
        if (!Files.exists(file)) return list;
        // Entries are separated like a class path (':' on Unix). A missing or empty file gives an
        // empty list.
        for (String entry : Files.readString(file).trim().split(File.pathSeparator)) {
            if (!entry.isBlank()) list.add(Paths.get(entry.trim()));
        }
        return list;
    }

    /** Unzips an AAR into target/aars/NAME and its classes (classes.jar, libs/*.jar) into classesDir. */
    static Path unpack(Path aar, Path classesDir) throws IOException {
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = target.resolve("aars").resolve(name);
        deleteTree(dir);
        Files.createDirectories(dir);
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(aar))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                if (e.isDirectory()) continue;
                Path dest = dir.resolve(e.getName()).normalize();
                // Skips entries whose normalized path would land outside dir.
                if (!dest.startsWith(dir)) continue;
                Files.createDirectories(dest.getParent());
                Files.copy(zip, dest, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        if (Files.isDirectory(dir.resolve("libs"))) {
            try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
            }
        }
        for (Path jar : jars) {
            try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(jar))) {
                for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                    // META-INF is skipped except for .kotlin_module files, which Kotlin needs in
                    // order to see a jar's top-level declarations.
                    if (e.isDirectory() || (e.getName().startsWith("META-INF/") && !e.getName().endsWith(".kotlin_module"))) continue;
                    Path dest = classesDir.resolve(e.getName()).normalize();
                    if (!dest.startsWith(classesDir)) continue;
                    Files.createDirectories(dest.getParent());
                    // REPLACE_EXISTING lets a later jar overwrite a class that an earlier one
                    // wrote.
                    Files.copy(zip, dest, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        return dir;
    }

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        // The first package="..." anywhere in the file. Gives null if there is none.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    static boolean skipFolder(String folder) {
        // Only the first -vN qualifier counts. "values-v31" and "values-night-v30" are skipped,
        // while "drawable-v29" and "values" are kept.
        Matcher m = Pattern.compile("-v(\\d+)(-|$)").matcher(folder);
        return m.find() && Integer.parseInt(m.group(1)) > 29;
    }

    static void collectMacros(Path res) throws Exception {
        if (!Files.isDirectory(res)) return;
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(p -> p.getParent().getFileName().toString().startsWith("values")
                    && p.toString().endsWith(".xml")).collect(Collectors.toList())) {
                NodeList list = parse(f).getElementsByTagName("macro");
                for (int i = 0; i < list.getLength(); i++) {
                    Element e = (Element) list.item(i);
                    // A later file with the same macro name overwrites the earlier value.
                    macros.put(e.getAttribute("name"), e.getTextContent().trim());
                }
            }
        }
    }

    /** Copies a library's res/ into out, rewritten into what aapt 1 against API 29 accepts. */
    static void rewriteRes(Path res, Path out) throws Exception {
        Set<String> ids = new TreeSet<>();
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            // Sorted so that the first definition of an attr, and the set of ids, is the same on
            // every run.
            files = s.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
        }
        for (Path f : files) {
            String folder = f.getParent().getFileName().toString();
            if (skipFolder(folder)) continue;
            Path dest = out.resolve(res.relativize(f).toString());
            Files.createDirectories(dest.getParent());
            if (!f.toString().endsWith(".xml")) {
                Files.copy(f, dest);
                continue;
            }
            String text = Files.readString(f);
            for (Map.Entry<String, String> m : macros.entrySet()) {
                // Only references closed by '"' or '<' are replaced, so the macro "foo" leaves
                // "@macro/foobar" alone.
                text = text.replace("@macro/" + m.getKey() + "\"", m.getValue() + "\"");
                text = text.replace("@macro/" + m.getKey() + "<", m.getValue() + "<");
            }
            Matcher idm = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)").matcher(text);
            while (idm.find()) ids.add(idm.group(1));
            if (folder.startsWith("values")) {
                Files.writeString(dest, text);
                rewriteValues(dest);
            } else {
                Files.writeString(dest, text);
            }
        }
        Path idFile = out.resolve("values/aapt_ids.xml");
        Files.createDirectories(idFile.getParent());
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : ids) sb.append("    <item type=\"id\" name=\"").append(id).append("\"/>\n");
        Files.writeString(idFile, sb.append("</resources>\n").toString());
    }

    static void rewriteValues(Path file) throws Exception {
        Document doc = parse(file);
        Element root = doc.getDocumentElement();
        // children() returns a snapshot, so removing from root while looping skips nothing.
        for (Element e : children(root)) {
            String tag = e.getTagName();
            if (tag.equals("macro") || tag.equals("public") || tag.equals("overlayable")
                    || tag.equals("staging-public-group") || tag.equals("staging-public-group-final")) {
                root.removeChild(e);
            } else if (tag.equals("id")) {
                doc.renameNode(e, null, "item");
                e.setAttribute("type", "id");
            } else if (tag.equals("dimen") && !e.getTextContent().trim().matches(".*[a-z]+$")
                    && !e.getTextContent().trim().startsWith("@") && !e.getTextContent().trim().startsWith("?")) {
                doc.renameNode(e, null, "item");
                e.setAttribute("type", "dimen");
                e.setAttribute("format", e.getTextContent().trim().endsWith("%") ? "fraction" : "float");
            } else if (tag.equals("attr")) {
                if (!fixAttr(e)) root.removeChild(e);
            } else if (tag.equals("declare-styleable")) {
                for (Element a : children(e)) {
                    // An attr inside a styleable is never removed, only stripped, so the styleable
                    // keeps its index.
                    if (a.getTagName().equals("attr")) fixAttr(a);
                }
            }
        }
        TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(file.toFile()));
    }

    /** Returns false for a top-level attr that another library defined already (drop it). */
    static boolean fixAttr(Element a) {
        String name = a.getAttribute("name");
        if (name.startsWith("android:")) {
            String local = name.substring("android:".length());
            // A framework attr may only be referenced, so its format and enum or flag children are
            // removed.
            if (frameworkAttrs.contains(local)) {
                a.removeAttribute("format");
                for (Element c : children(a)) a.removeChild(c);
                return true;
            }
            // The attr is not in this framework, so it becomes a plain attr. For example,
            // "android:foo" becomes "android_foo", with a format that accepts any value if none
            // was given.
            name = "android_" + local;
            a.setAttribute("name", name);
            if (!a.hasAttribute("format")) a.setAttribute("format", "reference|string|color|dimension|boolean|integer|float|fraction");
        }
        // An attr defines itself if it has a format or children, or if it sits outside a
        // declare-styleable.
        boolean defines = a.hasAttribute("format") || !children(a).isEmpty()
                || !(a.getParentNode() instanceof Element && ((Element) a.getParentNode()).getTagName().equals("declare-styleable"));
        if (defines && !formattedAttrs.add(name)) {
            a.removeAttribute("format");
            for (Element c : children(a)) a.removeChild(c);
            // For a second definition, a top-level attr is dropped and one inside a styleable is
            // kept as a bare reference.
            return a.getParentNode() instanceof Element && ((Element) a.getParentNode()).getTagName().equals("declare-styleable");
        }
        return true;
    }

    static List<Element> children(Element parent) {
        List<Element> list = new ArrayList<>();
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) list.add((Element) n);
        }
        return list;
    }

    static Document parse(Path file) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        return f.newDocumentBuilder().parse(file.toFile());
    }

    static void writeLibraryR(String pkg, Path rTxt, Map<String, String> merged, Path gen) throws IOException {
        Map<String, List<String>> byType = new TreeMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            String[] p = line.split(" ", 4);
            if (p.length < 4) continue;
            // The ids aapt assigned in the merged R.txt win. A symbol missing there keeps the
            // library's own value.
            String use = merged.getOrDefault(p[1] + " " + p[2], line);
            String[] q = use.split(" ", 4);
            // An int[] value is an initializer such as "{ 0x7f010001, 0x7f010002 }". It is written
            // as given.
            String decl = q[0].equals("int[]")
                    ? "public static final int[] " + q[2] + " = " + q[3].trim() + ";"
                    : "public static final int " + q[2] + " = " + q[3].trim() + ";";
            // Types are sorted by the TreeMap. Within a type, fields keep the order of the
            // library's R.txt.
            byType.computeIfAbsent(p[1], k -> new ArrayList<>()).add(decl);
        }
        StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, List<String>> e : byType.entrySet()) {
            sb.append("  public static final class ").append(e.getKey()).append(" {\n");
            for (String d : e.getValue()) sb.append("    ").append(d).append("\n");
            sb.append("  }\n");
        }
        sb.append("}\n");
        Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, sb.toString());
    }

    static String run(List<String> command) throws IOException, InterruptedException {
        // stderr is merged into stdout so that reading one stream cannot stall on a full stderr
        // pipe. Output is read to the end before waitFor.
        Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            System.err.println(out);
            // Only the first two words are named, for example "failed: aapt package". The full
            // output goes to stderr above.
            throw new IOException("failed: " + String.join(" ", command.subList(0, 2)));
        }
        return out;
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order deletes files before the folders that hold them.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
