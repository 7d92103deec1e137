package androidx.databinding;

/**
 * The component data binding passes to the bindings; every binding adapter in this app is static,
 * so it declares none.
 */
public interface DataBindingComponent {
}
