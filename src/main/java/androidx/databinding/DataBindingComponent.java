package androidx.databinding;

/**
 * The component that bindings receive and pass on. The app's binding adapters are all static, so
 * it names none.
 */
public interface DataBindingComponent {
}
