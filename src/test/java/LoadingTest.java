/*
 * Exercises content loading against TestApp's loopback server. ModeSwitcher either picks the
 * Content-URL or falls back from an unreachable one. HttpLoader sends GET and POST with the shared
 * cookie and Basic credentials. TaskRunner delivers parsed Results to a LoadCallback, once or on
 * repeat.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;

/**
 * The content source, HttpLoader and background loading, against the test's
 * server on 127.0.0.1.
 */
public class LoadingTest extends TestApp {

    /** Keeps what the worker reports. */
    static final class Callback implements LoadCallback {
        /**
         * A null result is stored as the string "null" so the assertions can compare it with
         * equals.
         */
        final Vector results = new Vector();
        int finished;

        public void onResult(Result result) {
            results.addElement(result == null ? "null" : (Object) result);
        }

        public void onFinished() {
            finished++;
        }
    }

    /**
     * A reachable Content-URL becomes the TaskRunner source after launch, and the text stored for
     * it starts with the server's first line. With port 1, nothing is stored for that address and
     * the switcher is expected to end in mode 1.
     */
    @Test
    public void contentUrlIsTheSourceAndAnUnreadableOneFallsBack() throws Exception {
        new ModeSwitcher("/res/messages.txt", base + "/messages.txt");
        launch();
        waitFor(() -> (base + "/messages.txt").equals(TaskRunner.source()));
        assertTrue(DataStore.load(TaskRunner.source()).startsWith("Hope="));
        ModeSwitcher switcher = new ModeSwitcher("/res/messages.txt", "http://127.0.0.1:1/none");
        switcher.switchTo(true);
        waitFor(() -> DataStore.load("http://127.0.0.1:1/none") == null);
        assertEquals(1, switcher.mode);
    }

    /**
     * The first GET goes out with no cookie and no credentials, and its response sets sid=42. The
     * second address holds a comma: the part after it, to=me, is posted as the body, along with
     * the cookie and Basic for ann:secret. The reader gets the response and load returns empty.
     * user goes back to "" so later loads carry no credentials.
     */
    @Test
    public void httpLoaderGetsPostsSendsTheCookieAndCredentialsAndFeedsAHandler() throws Exception {
        WebLoader.cookie = null;
        assertTrue(new HttpLoader().load(base + "/messages.txt", null).startsWith("Hope=Keep going\n"));
        assertEquals("GET null null ", lastRequest);
        WebLoader.user = "ann";
        WebLoader.password = "secret";
        StringBuffer read = new StringBuffer();
        assertEquals("", new HttpLoader().load(base + "/sendListener,to=me", reader -> {
            for (int c = reader.read(); c != -1; c = reader.read()) {
                read.append((char) c);
            }
        }));
        WebLoader.user = "";
        assertEquals("POST sid=42 Basic YW5uOnNlY3JldA== to=me", lastRequest);
        assertTrue(read.toString().startsWith("Hope=Keep going"));
    }

    /**
     * Mode 1 with -1 yields one Result per schedule: categories in the order first seen, and
     * Hope's messages in file order. bad.txt yields null. Mode 2 every 20 ms must finish at least
     * three times before stop. With no source, no result arrives within 200 ms.
     */
    @Test
    public void workerParsesOnceLoadsRepeatedlyAndNeedsASource() throws Exception {
        TaskRunner.source = base + "/messages.txt";
        Callback callback = new Callback();
        TaskRunner runner = new TaskRunner(callback);
        runner.schedule(1, -1L);
        waitFor(() -> callback.results.size() == 1);
        Result result = (Result) callback.results.elementAt(0);
        assertEquals("Hope", result.categories.elementAt(0));
        assertEquals("Joy", result.categories.elementAt(1));
        assertEquals("Tomorrow is new", ((Vector) result.messages.get("Hope")).elementAt(1));
        TaskRunner.source = base + "/bad.txt";
        runner.schedule(1, -1L);
        waitFor(() -> callback.results.size() == 2);
        assertEquals("null", callback.results.elementAt(1));
        runner.schedule(2, 20L);
        waitFor(() -> callback.finished >= 3);
        assertEquals("no category here", DataStore.load("http://127.0.0.1:1/none"));
        runner.stop();
        TaskRunner.source = null;
        Callback idle = new Callback();
        new TaskRunner(idle).schedule(1, -1L);
        Thread.sleep(200);
        assertEquals(0, idle.results.size());
    }
}
