package androidx.databinding;

/**
 * The app's binding component, which the data-binding compiler writes per app. It has one getter
 * per class of instance binding adapters; the app's layouts use none, so it is empty.
 */
public interface DataBindingComponent {
}
