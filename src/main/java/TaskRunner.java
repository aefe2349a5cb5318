/**
 * Runs loads from the shared source on a WorkerThread and reports them to a LoadCallback.
 */
final class TaskRunner {

    /** What every runner loads; nothing is loaded while it is null. */
    static String source;

    private final LoadCallback callback;

    private final WorkerThread worker;

    private volatile boolean running = true;

    /**
     * Starts the worker that reports to the callback.
     */
    TaskRunner(LoadCallback callback) {
        this.callback = callback;
        worker = new WorkerThread(this);
        worker.start();
    }

    /**
     * What the workers load.
     */
    static String source() {
        return source;
    }

    /**
     * The runner's callback.
     */
    static LoadCallback callbackOf(TaskRunner runner) {
        return runner.callback;
    }

    /**
     * Whether the runner has not been stopped.
     */
    static boolean isRunning(TaskRunner runner) {
        return runner.running;
    }

    /**
     * Runs action 1 (parse, then onResult) or 2 (load, then onFinished) once, or every delay ms
     * when delay is not negative.
     */
    void schedule(int action, long delay) {
        worker.schedule(action, delay);
    }

    /**
     * Ends the worker.
     */
    void stop() {
        running = false;
        synchronized (worker) {
            worker.notify();
        }
    }
}
