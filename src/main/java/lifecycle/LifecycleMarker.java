/*
 * Marker subtype of LifecycleListener that adds no methods.
 */
package lifecycle;

public interface LifecycleMarker extends LifecycleListener {
}
