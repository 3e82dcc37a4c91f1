package app.back;

/**
 * Runs the activity's fully-drawn report once the next frame is drawn.
 */
public interface FullyDrawnExecutor {
    void execute(Runnable runnable);
}
