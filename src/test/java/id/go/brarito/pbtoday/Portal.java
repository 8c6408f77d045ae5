package id.go.brarito.pbtoday;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.AdapterView;
import android.widget.TextView;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs the stand-in portal, stubs/NewsPortal.java, as a process on a data folder of the tests' own,
 * and points the app's two settings at it before the app's classes load.
 */
final class Portal {
    static final String BERITA = "idsitus\tutama\tid\tjudul\tling\tdeskripsi\tfoto\ttanggaljam\ttanggaljamedit\tOPD\tOPD_panjang\ttahun\tsubdo";

    private static Path data;
    private static int port;
    private static Process process;

    static void start() throws Exception {
        if (process != null && process.isAlive()) {
            return;
        }
        if (data == null) {
            data = Files.createTempDirectory("portal");
            try (ServerSocket socket = new ServerSocket(0)) {
                port = socket.getLocalPort();
            }
            System.setProperty("pbtoday.api", "http://127.0.0.1:" + port + "/v1/api/android.php");
            System.setProperty("pbtoday.img", "http://127.0.0.1:" + port + "/");
            Runtime.getRuntime().addShutdownHook(new Thread(Portal::stop));
        }
        String java = Path.of(System.getProperty("java.home"), "bin", "java").toString();
        process = new ProcessBuilder(java, "stubs/NewsPortal.java", "" + port, data.toString())
                .redirectOutput(ProcessBuilder.Redirect.DISCARD).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        for (int i = 0; ; i++) {
            try (Socket socket = new Socket("127.0.0.1", port)) {
                return;
            } catch (IOException e) {
                if (i == 150) {
                    throw e;
                }
                Thread.sleep(100);
            }
        }
    }

    static void stop() {
        process.destroy();
        try {
            process.waitFor();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    static void write(String table, String... lines) throws IOException {
        Files.write(data.resolve(table), Arrays.asList(lines));
    }

    /** A berita.tsv row: the other keys are made from the title and the date. */
    static String berita(int idsitus, int utama, String judul, String tanggaljam) {
        return String.join("\t", "" + idsitus, "" + utama, "id " + judul, judul, "ling", "Isi " + judul,
                "foto.png", tanggaljam, "Edit " + tanggaljam, "OPD", "OPD " + judul, "2026", "subdo");
    }

    /** Runs the main looper, where Volley delivers, until done holds or ten seconds have passed. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** The text of the view id in each row that the list's adapter binds. */
    static List<String> texts(AdapterView<?> list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            texts.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString());
        }
        return texts;
    }
}
