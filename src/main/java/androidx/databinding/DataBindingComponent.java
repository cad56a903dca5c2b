package androidx.databinding;

/**
 * Generated-style: the app's data binding component. The app's binding adapters are static, so it
 * holds no instance adapters.
 */
public interface DataBindingComponent {
}
