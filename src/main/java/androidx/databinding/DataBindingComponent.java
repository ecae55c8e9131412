package androidx.databinding;

/**
 * The component interface the binding classes and mappers accept. No layout uses a binding
 * adapter that needs an instance, so it declares no getters.
 */
public interface DataBindingComponent {
}
