package lifecycle;

/**
 * Base of the lifecycle callbacks (StartAwareListener, ResumeAwareListener, DestroyAwareListener ...):
 * a dispatcher calls the ones a listener implements.
 */
public interface LifecycleListener {
}
