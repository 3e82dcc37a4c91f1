/*
 * Base Runnable carrying a task's nanosecond timestamp and whether it is blocking; both fields
 * stay mutable.
 */
package dispatchers;

public abstract class SchedulerTask implements Runnable {
    public long nanoTime;
    public boolean blocking;

    public SchedulerTask(long nanoTime, boolean blocking) {
        this.nanoTime = nanoTime;
        this.blocking = blocking;
    }
}
