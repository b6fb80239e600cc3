/*
 * Debounced click listener that forwards each click passing the debounce to the stored function,
 * along with the clicked view.
 */
package app.ui.extensions;

import android.view.View;

import app.ui.DebouncedClickListener;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ClickCallbackListener extends DebouncedClickListener {
    public final Function1 listener;
    @Override
    public void onDebouncedClick(View view) {
        // A null view fails here before the function runs; the function's return value is
        // discarded.
        Intrinsics.checkNotNullParameter(view, "view");
        this.listener.invoke(view);
    }

    public ClickCallbackListener(Function1 listener) {
        super(0L, 1, null);
        this.listener = listener;
    }
}
