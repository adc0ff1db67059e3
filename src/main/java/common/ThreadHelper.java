package common;

/**
 * Runs work off the main thread.
 */
public class ThreadHelper {
    public static void runInBackground(Runnable task) {
        new Thread(task).start();
    }
}
