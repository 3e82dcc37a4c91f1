/*
 * Lifecycle listener variant that requires a single onDestroy callback.
 */
package lifecycle;

public interface DestroyAwareListener extends LifecycleListener {

    void onDestroy();
}
