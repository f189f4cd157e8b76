// Stands in for the game client.
package net.minecraft;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    private final BlockingQueue<Runnable> tasks = new LinkedBlockingQueue<>();
    class_634 networkHandler;
    public class_746 field_1724;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public class_634 method_1562() {
        return networkHandler;
    }

    public void execute(Runnable task) {
        tasks.add(task);
    }

    // Runs queued tasks on this thread, as the game's main thread does, for the given time.
    public void runTasks(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        for (long left = millis; left > 0; left = end - System.currentTimeMillis()) {
            Runnable task = tasks.poll(left, TimeUnit.MILLISECONDS);
            if (task != null) {
                task.run();
            }
        }
    }
}
