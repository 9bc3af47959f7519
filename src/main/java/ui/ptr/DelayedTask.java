/*
 * Runs its run() body at most once through schedule or execute, and runs a stored follow-up task
 * when finish is called. While running, schedule only records the task; once finished, each
 * schedule calls finish again, which reruns the stored task.
 */
package ui.ptr;

public abstract class DelayedTask implements Runnable {
    private byte state = RUNNABLE;
    private Runnable pendingTask;
    private static final byte RUNNABLE = 0;
    private static final byte RUNNING = 1;
    private static final byte FINISHED = 2;

    public void finish() {
        if (pendingTask != null) {
            pendingTask.run();
        }
        state = FINISHED;
    }

    public void setPendingTask(Runnable task) {
        pendingTask = task;
    }

    public void execute() {
        schedule(null);
    }

    public void schedule(Runnable task) {
        if (task != null) {
            pendingTask = task;
        }

        switch (state) {
            case FINISHED:
                finish();
                break;
            case RUNNABLE:
                // State is set before run() so that a schedule call made from inside run() doesn't
                // start it a second time.
                state = RUNNING;
                run();
                break;
        }
    }
}
