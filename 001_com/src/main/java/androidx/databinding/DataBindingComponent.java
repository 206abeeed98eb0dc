package androidx.databinding;

/**
 * The app's binding component. The data-binding compiler writes this interface with one getter per
 * binding adapter that is an instance method; every adapter the binding classes use is static, so
 * it has no methods.
 */
public interface DataBindingComponent {
}
