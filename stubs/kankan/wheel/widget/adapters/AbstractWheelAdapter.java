package kankan.wheel.widget.adapters;

/**
 * Stand-in for the kankan wheel widget library (no registry serves it): the base of an adapter
 * that the caller fills with its item count and item views.
 */
public abstract class AbstractWheelAdapter implements WheelViewAdapter {
}
