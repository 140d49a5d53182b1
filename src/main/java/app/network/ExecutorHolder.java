package app.network;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One background thread for small network look-ups.
 */
public class ExecutorHolder {

    /**
     * One thread: tasks run one at a time in the order they are submitted. Nothing here shuts it
     * down.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static ExecutorService getExecutor() {
        return EXECUTOR;
    }
}
