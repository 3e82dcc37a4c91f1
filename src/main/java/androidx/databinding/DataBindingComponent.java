package androidx.databinding;

/**
 * The component the data-binding compiler would write: it holds the binding adapters that need
 * an instance. The app's adapters are all static, so it has no members.
 */
public interface DataBindingComponent {
}
