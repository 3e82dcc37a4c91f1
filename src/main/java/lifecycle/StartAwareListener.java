/*
 * Lifecycle listener variant that requires a single onStart callback.
 */
package lifecycle;

public interface StartAwareListener extends LifecycleListener {

    void onStart();
}
