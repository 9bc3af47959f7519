/*
 * Checks that a second execute does not run the body again, and that a runnable scheduled after
 * finish runs at once, so the log reads "run late ".
 */
package ui.ptr;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DelayedTaskTest {
    @Test
    public void runsOnceAndRunsWhatIsScheduledAfterFinishAtOnce() {
        StringBuilder log = new StringBuilder();
        DelayedTask task = new DelayedTask() {
            @Override
            public void run() {
                log.append("run ");
            }
        };
        task.execute();
        task.execute();
        task.finish();
        // Scheduled after finish, this runs immediately, before the assertion.
        task.schedule(() -> log.append("late "));
        assertEquals("run late ", log.toString());
    }
}
