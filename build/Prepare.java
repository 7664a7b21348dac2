/*
 * Unpacks the Android library archives named in two list files and runs aapt to produce R sources
 * and a packaged resource file. main reads the main and test lists and compares them with a stamp
 * file to decide whether unpacking must be redone. When it must, it clears the earlier library
 * classes, unpacks each archive, copies the library classes into classes and writes the stamp.
 * aapt runs on every build, whether or not unpacking happened. While unpacking, class files that
 * name support-library types get their constant-pool names rewritten, and resource XML gets text
 * patches. The static base and target fields must be set by main before list or runAapt is called.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;

/**
 * The build's own step, run by maven-antrun-plugin in generate-sources (see pom.xml):
 * unpacks the classes of the AARs that Maven resolved and runs aapt over the app's and the AARs'
 * resources to make R and the resource table Robolectric loads.
 * Arguments: project dir, target dir, aapt command, framework-res.apk.
 */
public class Prepare {
    /**
     * Set once from the arguments in main; the list-file and output paths are resolved against
     * these.
     */
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]);
        target = Paths.get(args[1]);
        String aapt = args[2], framework = args[3];
        List<Path> aars = list("aars.txt");
        List<Path> testAars = list("test-aars.txt");
        // A library in both lists is unpacked only once, as a main library: with aars [a, b] and
        // testAars [b, c], testAars becomes [c].
        testAars.removeAll(aars);
        // The libraries' classes go to aar-classes (build/excludes.py compiles against it alone) and
        // are copied into classes, where javac and surefire find them.
        Path classes = target.resolve("aar-classes"), testClasses = target.resolve("test-classes");
        // Any change in the content or order of either list changes the key, so the stamp stops
        // matching and everything is unpacked again.
        String key = "jetified|" + aars + "|" + testAars;
        Path stamp = target.resolve("lists/unpacked.stamp");
        // fresh means the unpack must be redone: the stamp is missing or differs from the key, or
        // either androidx class folder is missing.
        boolean fresh = !Files.exists(stamp) || !new String(Files.readAllBytes(stamp), StandardCharsets.UTF_8).equals(key)
                || !Files.isDirectory(classes.resolve("androidx"))
                || !Files.isDirectory(target.resolve("classes/androidx"));
        if (fresh && Files.isDirectory(classes)) {
            // The last unpack's classes leave classes and aar-classes before the libraries are unpacked again.
            try (var walk = Files.walk(classes)) {
                // Removes from classes each file whose relative path also exists in aar-classes,
                // so the previous run's library classes go away and the project's own classes
                // stay.
                for (Path f : (Iterable<Path>) walk::iterator)
                    if (!Files.isDirectory(f)) Files.deleteIfExists(target.resolve("classes").resolve(classes.relativize(f).toString()));
            }
            deleteTree(classes);
        }
        List<String[]> libs = new ArrayList<>();
        for (Path aar : aars) {
            // Only a trailing ".aar" is removed, so "x.aar" unpacks into aars/x.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = target.resolve("aars").resolve(name);
            if (fresh) unpackAar(aar, dir, classes);
            // The folder and package are collected even when nothing is unpacked, because aapt
            // runs on every build; the package is null when there is no manifest.
            libs.add(new String[]{dir.toString(), packageOf(dir)});
        }
        if (fresh) {
            // Test libraries keep their full file name as the folder name, and their classes go
            // straight into test-classes. Their resources are never passed to aapt.
            for (Path aar : testAars) unpackAar(aar, target.resolve("aars-test").resolve(aar.getFileName().toString()), testClasses);
            // Files.walk lists a directory before its contents, so each target folder exists
            // before its files are copied in.
            try (var walk = Files.walk(classes)) {
                for (Path f : (Iterable<Path>) walk::iterator) {
                    Path to = target.resolve("classes").resolve(classes.relativize(f).toString());
                    if (Files.isDirectory(f)) Files.createDirectories(to);
                    else Files.copy(f, to, StandardCopyOption.REPLACE_EXISTING);
                }
            }
            // Written only after every unpack and copy has finished, so a run that throws earlier
            // leaves the previous stamp unchanged.
            Files.write(stamp, key.getBytes(StandardCharsets.UTF_8));
        }
        runAapt(aapt, framework, libs);
    }

    /**
     * Reads paths separated by the platform path separator. A missing file gives an empty list,
     * and empty pieces are skipped, so "a.aar::b.aar" gives two paths.
     */
    static List<Path> list(String name) throws IOException {
        List<Path> out = new ArrayList<>();
        Path p = target.resolve("lists").resolve(name);
        if (!Files.exists(p)) return out;
        for (String s : new String(Files.readAllBytes(p), StandardCharsets.UTF_8).trim().split(File.pathSeparator))
            if (!s.isEmpty()) out.add(Paths.get(s));
        return out;
    }

    /** Classes into {@code classes}; res, R.txt and the manifest into {@code dir}, patched for aapt v1. */
    static void unpackAar(Path aar, Path dir, Path classes) throws IOException {
        // Wiping the folder first means files from an earlier unpack of the same name do not
        // linger.
        deleteTree(dir);
        Files.createDirectories(dir);
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); ) {
                ZipEntry entry = e.nextElement();
                String n = entry.getName();
                if (entry.isDirectory()) continue;
                // Every jar in the archive is unpacked into the same classes folder, so an entry
                // written later replaces one at the same path.
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (InputStream in = zip.getInputStream(entry)) { unpackJar(in, classes); }
                } else if (n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml")) {
                    Path out = dir.resolve(n);
                    Files.createDirectories(out.getParent());
                    byte[] data = zip.getInputStream(entry).readAllBytes();
                    // Only XML under res/ is patched; every other resource is written byte for
                    // byte.
                    if (n.startsWith("res/") && n.endsWith(".xml")) data = patch(n, data);
                    Files.write(out, data);
                }
            }
        }
    }

    /**
     * Patches are plain text substitutions that depend on the folder prefix of the entry name;
     * files in other folders pass through unchanged.
     */
    static byte[] patch(String name, byte[] data) {
        String s = new String(data, StandardCharsets.UTF_8), t = s;
        if (name.startsWith("res/values")) {
            // For example, <id name="title"/> becomes <item type="id" name="title"/>.
            t = t.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            // For example, <attr format="dimension" name="android:minHeight"/> becomes <attr
            // name="android:minHeight"/>.
            t = t.replaceAll("<attr format=\"dimension\" name=\"(android:[^\"]+)\"\\s*/>", "<attr name=\"$1\"/>");
        } else if (name.startsWith("res/layout")) {
            // Turns every reference to an id in a layout into one that also declares it.
            t = t.replace("\"@id/", "\"@+id/");
        }
        // Returns the original array when nothing matched, so the bytes are not re-encoded.
        return t.equals(s) ? data : t.getBytes(StandardCharsets.UTF_8);
    }

    static void unpackJar(InputStream in, Path classes) throws IOException {
        ZipInputStream zin = new ZipInputStream(in);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            // Entries under META-INF/ are skipped and never reach the classes folder.
            if (e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
            Path out = classes.resolve(e.getName());
            Files.createDirectories(out.getParent());
            byte[] data = zin.readAllBytes();
            // ISO-8859-1 maps each byte to one char, so this is a raw byte search. Only class
            // files that contain the text are parsed and rewritten.
            if (e.getName().endsWith(".class") && new String(data, StandardCharsets.ISO_8859_1).contains("android/support/"))
                data = rewrite(data, JETIFY);
            Files.write(out, data);
        }
    }

    /**
     * Returns the first package attribute in the manifest, or null when there is no manifest or no
     * match.
     */
    static String packageOf(Path dir) throws IOException {
        Path m = dir.resolve("AndroidManifest.xml");
        if (!Files.exists(m)) return null;
        java.util.regex.Matcher mt = java.util.regex.Pattern.compile("package=\"([^\"]+)\"")
                .matcher(new String(Files.readAllBytes(m), StandardCharsets.UTF_8));
        return mt.find() ? mt.group(1) : null;
    }

    static void runAapt(String aapt, String framework, List<String[]> libs) throws Exception {
        // R is made aside and moved into place at the end, so a compiler reading it meanwhile
        // never sees it half written.
        Path done = target.resolve("generated-sources/r"), gen = target.resolve("generated-sources/r.new");
        deleteTree(gen);
        Files.createDirectories(gen);
        Files.createDirectories(target.resolve("aapt"));
        // -J receives the R sources and -F the packaged resources; -I adds the framework resources
        // as a base.
        List<String> cmd = new ArrayList<>(Arrays.asList(aapt, "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", framework));
        // The app's res comes first and the libraries follow in list order; in aapt, the earlier
        // of several -S folders wins when the same resource appears in more than one.
        if (Files.isDirectory(base.resolve("src/main/res"))) {
            cmd.add("-S");
            cmd.add(base.resolve("src/main/res").toString());
        }
        StringBuilder extra = new StringBuilder();
        for (String[] lib : libs) {
            Path res = Paths.get(lib[0], "res");
            if (Files.isDirectory(res)) { cmd.add("-S"); cmd.add(res.toString()); }
            Path rtxt = Paths.get(lib[0], "R.txt");
            // A package is added only when it is known, its R.txt is missing or non-empty, and it
            // has not been added already. A library with an empty R.txt gets no R class.
            if (lib[1] != null && (!Files.exists(rtxt) || Files.size(rtxt) > 0) && extra.indexOf(lib[1] + ":") < 0)
                extra.append(lib[1]).append(':');
        }
        if (Files.isDirectory(base.resolve("src/main/assets"))) {
            cmd.add("-A");
            cmd.add(base.resolve("src/main/assets").toString());
        }
        cmd.addAll(Arrays.asList("-J", gen.toString()));
        if (extra.length() > 0) {
            cmd.add("--extra-packages");
            // Drops the trailing colon: "a.b:c.d:" becomes "a.b:c.d".
            cmd.add(extra.substring(0, extra.length() - 1));
        }
        cmd.addAll(Arrays.asList("-F", target.resolve("aapt/resources.ap_").toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // On failure, r.new is left behind and the previous r is untouched.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        // Any r.old left by an interrupted swap is removed first, so moving r aside cannot collide
        // with it.
        Path old = target.resolve("generated-sources/r.old");
        deleteTree(old);
        if (Files.exists(done)) Files.move(done, old);
        Files.move(gen, done);
        deleteTree(old);
    }

    // What jetifier does for AARs built on the support library (SmartRefreshLayout 2.1.0).
    static final String[][] JETIFY = {
            {"android/support/annotation/", "androidx/annotation/"},
            {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
            {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
            {"android/support/v4/app/", "androidx/fragment/app/"},
            {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
            {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
            {"android/support/v4/view/", "androidx/core/view/"},
            {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
            {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"}};

    /**
     * The pairs are applied in table order, and order matters. "android/support/v4/view/ViewPager"
     * becomes androidx/viewpager/widget/ViewPager because the ViewPager pair comes before the
     * general v4/view/ pair; with the two swapped, it would become androidx/core/view/ViewPager.
     */
    static String rename(String s, String[][] table) {
        for (String[] r : table) s = s.replace(r[0], r[1]);
        return s;
    }

    /** Rewrites the class names in a class file's constant pool; the rest is copied as it is. */
    static byte[] rewrite(byte[] data, String[][] table) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(data.length + 256);
        DataOutputStream out = new DataOutputStream(bytes);
        // Copies the magic number and the minor and major versions as they are.
        out.writeInt(in.readInt());
        out.writeShort(in.readUnsignedShort());
        out.writeShort(in.readUnsignedShort());
        int count = in.readUnsignedShort();
        out.writeShort(count);
        // Constant-pool indexes run from 1 to count-1.
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                // Tag 1 is a modified-UTF-8 string, the format readUTF and writeUTF use. writeUTF
                // writes the new length, so a renamed entry may grow or shrink.
                case 1: out.writeUTF(rename(in.readUTF(), table)); break;
                case 3: case 4: out.writeInt(in.readInt()); break;
                // Long and double entries take two pool slots, so the index skips one.
                case 5: case 6: out.writeLong(in.readLong()); i++; break;
                // These tags hold a single two-byte index.
                case 7: case 8: case 16: case 19: case 20: out.writeShort(in.readUnsignedShort()); break;
                // These tags hold four bytes, either two indexes or an index and a bootstrap
                // index.
                case 9: case 10: case 11: case 12: case 17: case 18: out.writeInt(in.readInt()); break;
                // A method handle holds a one-byte kind followed by a two-byte index.
                case 15: out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); break;
                // Any other tag stops the rewrite, because the size of the entry is unknown and
                // nothing after it can be located.
                default: throw new IOException("constant pool tag " + tag);
            }
        }
        // Everything after the pool is copied unchanged. Pool indexes do not move, so the
        // references to renamed strings stay valid.
        in.transferTo(out);
        out.flush();
        return bytes.toByteArray();
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (var walk = Files.walk(p)) {
            // In reverse order, each child path sorts before its parent, so folders are emptied
            // before they are deleted. Failed deletions are ignored.
            walk.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
        }
    }
}
