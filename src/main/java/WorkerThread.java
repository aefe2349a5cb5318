/**
 * Background worker that repeats an action chosen by schedule: mode 1 loads from
 * TaskRunner.source() into a Result for onResult, passing null on IllegalArgumentException, and
 * mode 2 loads and then calls onFinished. run holds the monitor and releases it only while
 * waiting, so schedule can set mode and delay only between passes.
 */
final class WorkerThread extends Thread {

    private int mode;

    private long delay;

    private final TaskRunner owner;

    private WorkerThread(TaskRunner owner, byte unused) {
        this.owner = owner;
        mode = 0;
        delay = -1L;
    }


    public final synchronized void run() {
        while (TaskRunner.isRunning(owner)) {
            switch (mode) {
                case 1:
                    Result instructions = null;
                    try {
                        instructions = new Result(DataStore.load(TaskRunner.source()));
                    } catch (IllegalArgumentException e) {
                        // invalid data: the callback receives null
                    }

                    if (TaskRunner.callbackOf(owner) != null) {
                        TaskRunner.callbackOf(owner).onResult(instructions);
                    }
                    break;

                case 2:
                    DataStore.load(TaskRunner.source());

                    if (TaskRunner.callbackOf(owner) != null) {
                        TaskRunner.callbackOf(owner).onFinished();
                    }
                    break;
            }
            try {
                // A negative delay makes the action one-shot: mode resets to 0 and the thread
                // waits for the next schedule. A delay of 0 also waits indefinitely but keeps the
                // mode.
                if (delay < 0L) {
                    mode = 0;
                    wait();
                } else {
                    wait(delay);
                }
            } catch (InterruptedException ie) {

            }
        }
    }

    public final synchronized void schedule(int action, long delay) {
        if (TaskRunner.source() == null) {
            return;
        }
        mode = action;
        this.delay = delay;
        notify();
    }

    WorkerThread(TaskRunner owner) {
        this(owner, (byte) 0);
    }
}
