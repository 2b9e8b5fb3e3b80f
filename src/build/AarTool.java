import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Build step run by Maven (maven-antrun-plugin, phase generate-sources) for the AARs that
 * maven-dependency-plugin copied to --aars/SCOPE/*.aar (no Maven or Ant unarchiver reads .aar):
 * 1. classes.jar and libs/*.jar of every AAR are unzipped into --classes (--test-classes for scope test);
 * 2. res/ of every non-test AAR that has resources goes to --aars/SCOPE/NAME/res, its package is read
 *    from the AAR's AndroidManifest.xml;
 * 3. aapt package writes R.java for the app and for each of those packages (--extra-packages) to --r-out,
 *    and the resources apk (--apk-out) that Robolectric loads.
 * Skipped when --apk-out is newer than every input (AARs, manifest, res/, assets/).
 */
public class AarTool {
    public static void main(String[] args) throws Exception {
        Map<String, String> o = new HashMap<>();
        for (int i = 0; i + 1 < args.length; i += 2) {
            o.put(args[i], args[i + 1]);
        }
        Path aars = Paths.get(o.get("--aars"));
        Path apk = Paths.get(o.get("--apk-out"));
        Path assets = Paths.get(o.get("--assets"));
        long newestInput = Math.max(Math.max(newest(aars), newest(assets)),
                Math.max(newest(Paths.get(o.get("--res"))), newest(Paths.get(o.get("--manifest")))));
        if (Files.exists(apk) && Files.getLastModifiedTime(apk).toMillis() > newestInput) {
            System.out.println("[aar] up to date: " + apk);
            return;
        }

        List<String> resDirs = new ArrayList<>();
        List<String> packages = new ArrayList<>();
        for (Path scopeDir : list(aars)) {
            boolean test = scopeDir.getFileName().toString().equals("test");
            Path classesOut = Paths.get(o.get(test ? "--test-classes" : "--classes"));
            for (Path aar : list(scopeDir)) {
                if (!aar.toString().endsWith(".aar")) {
                    continue;
                }
                Path out = scopeDir.resolve(aar.getFileName().toString().replaceFirst("\\.aar$", ""));
                String pkg = null;
                boolean hasRes = false;
                try (ZipFile z = new ZipFile(aar.toFile())) {
                    for (ZipEntry e : Collections.list(z.entries())) {
                        String n = e.getName();
                        if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                            unzip(z.getInputStream(e), classesOut);
                        } else if (n.startsWith("res/") && !e.isDirectory()) {
                            copy(z.getInputStream(e), out.resolve(n));
                            hasRes = true;
                        } else if (n.equals("AndroidManifest.xml")) {
                            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(
                                    new String(z.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
                            pkg = m.find() ? m.group(1) : null;
                        }
                    }
                }
                if (hasRes && !test) {
                    resDirs.add(out.resolve("res").toString());
                    packages.add(pkg);
                }
            }
        }

        Files.createDirectories(Paths.get(o.get("--r-out")));
        List<String> cmd = new ArrayList<>(List.of(o.getOrDefault("--aapt", "aapt"),
                "package", "-f", "-m", "--auto-add-overlay",
                "-M", o.get("--manifest"), "-I", o.get("--android-jar"), "-S", o.get("--res")));
        for (String r : resDirs) { // the app's res first: the first -S wins
            cmd.add("-S");
            cmd.add(r);
        }
        if (Files.isDirectory(assets)) {
            cmd.add("-A");
            cmd.add(assets.toString());
        }
        if (!packages.isEmpty()) {
            cmd.add("--extra-packages");
            cmd.add(String.join(":", packages));
        }
        cmd.addAll(List.of("-J", o.get("--r-out"), "-F", apk.toString()));
        System.out.println("[aar] " + String.join(" ", cmd));
        int rc = new ProcessBuilder(cmd).inheritIO().start().waitFor();
        if (rc != 0) {
            throw new IllegalStateException("aapt failed: exit " + rc);
        }
    }

    /** Sorted entries of a directory, none if it is missing. */
    private static List<Path> list(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) {
            return Collections.emptyList();
        }
        try (Stream<Path> s = Files.list(dir)) {
            return s.sorted().collect(Collectors.toList());
        }
    }

    /** Newest modification time under a path (directories count too, for deletions); 0 if missing. */
    private static long newest(Path p) throws IOException {
        if (!Files.exists(p)) {
            return 0L;
        }
        try (Stream<Path> s = Files.walk(p)) {
            return s.mapToLong(f -> f.toFile().lastModified()).max().orElse(0L);
        }
    }

    private static void unzip(InputStream jar, Path dest) throws IOException {
        try (ZipInputStream zin = new ZipInputStream(jar)) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                if (!e.isDirectory() && !e.getName().equals("META-INF/MANIFEST.MF")) {
                    copy(zin, dest.resolve(e.getName()));
                }
            }
        }
    }

    private static void copy(InputStream in, Path to) throws IOException {
        Files.createDirectories(to.getParent());
        Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING);
    }
}
