/*
 * Starts a loopback HTTP server and the app inside MicroEmulator's Headless launcher, once per
 * JVM. Tests get helpers to reach the running MIDlet, its backend, canvas and current page, to
 * press keys, to poll for a condition and to search what was printed. Its static state is shared
 * by every test class that extends it.
 */
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import com.sun.net.httpserver.HttpServer;
import org.junit.BeforeClass;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Runs the app once in MicroEmulator's Headless launcher, in this JVM, with its JAD plus a
 * Content-URL on a content server on 127.0.0.1; keeps what the app prints.
 */
abstract class TestApp {

    static String base;
    static String lastRequest;
    static HomeScreen firstPage;
    static final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private static File jad;

    @BeforeClass
    public static synchronized void start() throws Exception {
        // A non-null base means an earlier test class has already started everything.
        if (base != null) {
            return;
        }
        // Port 0 lets the system pick a free port, which is read back to build base.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Records the method, Cookie, Authorization and body. A missing header shows as null,
            // as in "GET null null ".
            lastRequest = exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("Cookie") + " "
                    + exchange.getRequestHeaders().getFirst("Authorization") + " "
                    + new String(exchange.getRequestBody().readAllBytes(), "UTF-8");
            // bad.txt gets text without any category=message line; every other path gets two Hope
            // messages and one Joy.
            byte[] body = (exchange.getRequestURI().getPath().equals("/bad.txt") ? "no category here"
                    : "Hope=Keep going\nJoy=Smile\nHope=Tomorrow is new\n").getBytes("UTF-8");
            // Every response sets the same cookie, so any request after the first can send sid=42
            // back.
            exchange.getResponseHeaders().add("Set-Cookie", "sid=42; Path=/");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        jad = File.createTempFile("inspirationSms", ".jad");
        // The JAD named by the jad system property is copied, with a Content-URL on this server
        // added.
        try (FileWriter writer = new FileWriter(jad)) {
            writer.write(new String(Files.readAllBytes(Paths.get(System.getProperty("jad"))), "UTF-8"));
            writer.write("Content-URL: " + base + "/messages.txt\n");
        }
        PrintStream console = System.out;
        // Output goes both to the console and to printed. printed is never cleared, so printed()
        // also finds text from earlier tests.
        System.setOut(new PrintStream(new OutputStream() {
            public void write(int b) {
                console.write(b);
                printed.write(b);
            }
        }, true));
        launch();
        firstPage = (HomeScreen) page();
    }

    /** Starts the MIDlet as the phone does. */
    static void launch() {
        // --appclassloader system loads the MIDlet from this JVM's class path, so the tests can
        // reach its classes and statics.
        Headless.main(new String[] {"--appclassloader", "system", "inspirationSms", "--propertiesjad", jad.getPath()});
    }

    static inspirationSms app() {
        return (inspirationSms) MIDletBridge.getCurrentMIDlet();
    }

    static CanvasBackend backend() {
        return (CanvasBackend) Backend.instance;
    }

    static GameScreen screen() {
        return (GameScreen) CanvasBackend.getCanvas(backend());
    }

    static Page page() {
        return Backend.instance.current;
    }

    /** Presses and releases a key on the canvas. */
    static void key(int code) {
        screen().keyPressed(code);
        screen().keyReleased(code);
    }

    /**
     * Polls every 50 ms up to 100 times, about five seconds, then checks once more and fails with
     * an AssertionError.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    static boolean printed(String text) {
        return printed.toString().contains(text);
    }
}
