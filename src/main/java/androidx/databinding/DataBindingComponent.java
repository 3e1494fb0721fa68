package androidx.databinding;

/**
 * The app has no instance binding adapters, so the component offers none.
 */
public interface DataBindingComponent {
}
