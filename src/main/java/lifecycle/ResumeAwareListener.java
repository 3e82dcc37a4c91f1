/*
 * Lifecycle listener variant that requires a single onResume callback.
 */
package lifecycle;

public interface ResumeAwareListener extends LifecycleListener {

    void onResume();
}
