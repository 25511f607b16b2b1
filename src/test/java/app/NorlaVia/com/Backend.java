package app.NorlaVia.com;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.Callable;

/** What the tests share: waiting for replies from the stand-in, and reading its outbox. */
public final class Backend {
    static final Path OUTBOX = Paths.get("stubs/backend/target/outbox.txt");

    private Backend() {
    }

    /** Idles the main looper until the condition holds; fails after ten seconds. */
    public static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for " + what);
            }
            Thread.sleep(20);
        }
    }

    /** The newest code the stand-in sent to this email address or mobile number. */
    public static String lastCode(String address) throws IOException {
        String code = null;
        if (Files.exists(OUTBOX)) {
            List<String> lines = Files.readAllLines(OUTBOX, StandardCharsets.UTF_8);
            for (String line : lines) {
                String[] parts = line.split("\t");
                if (parts[0].equalsIgnoreCase(address)) {
                    code = parts[1];
                }
            }
        }
        if (code == null) {
            throw new AssertionError("no code was sent to " + address);
        }
        return code;
    }
}
