package androidx.databinding;

/** Hand-written in place of the data-binding compiler's output: the app declares no binding adapters. */
public interface DataBindingComponent {
}
