package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** STAND-IN for Firebase Crashlytics' file helper: a file's whole text (UTF-8). */
public final class by0 {
    private by0() {
    }

    public static String f(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
