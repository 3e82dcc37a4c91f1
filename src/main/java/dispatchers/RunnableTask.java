/*
 * Wraps a Runnable as a scheduler task that carries its timestamp and blocking flag.
 */
package dispatchers;


public final class RunnableTask extends SchedulerTask {
    public final Runnable block;

    public RunnableTask(Runnable block, long nanoTime, boolean blocking) {
        super(nanoTime, blocking);
        this.block = block;
    }

    @Override
    public void run() {
        this.block.run();
    }

    @Override
    public String toString() {
        // Produces text such as Task[MyJob@1f2a3b, 500, Blocking]; the identity hash tells apart
        // separate instances of one class.
        return "Task[" + this.block.getClass().getSimpleName() + '@' + Integer.toHexString(System.identityHashCode(this.block)) + ", " + this.nanoTime + ", " + (this.blocking ? "Blocking" : "Non-blocking") + ']';
    }
}
