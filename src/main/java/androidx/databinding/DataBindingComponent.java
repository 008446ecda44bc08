package androidx.databinding;

/**
 * The data-binding component interface of this app, which the data-binding compiler writes per
 * app. No binding adapter of the app is an instance method, so the interface declares nothing.
 */
public interface DataBindingComponent {
}
