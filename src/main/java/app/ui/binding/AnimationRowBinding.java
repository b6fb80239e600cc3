/*
 * Holds a LinearLayoutCompat root and the Lottie animation view inside it, and returns the root
 * from getRoot for code that works with any ViewBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AnimationRowBinding implements ViewBinding {
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView progressLoading;

    /**
     * The animation view is stored in progressLoading; the constructor only assigns, so nothing
     * ties it to rootLayout.
     */
    public AnimationRowBinding(@NonNull androidx.appcompat.widget.LinearLayoutCompat rootLayout, @NonNull com.airbnb.lottie.LottieAnimationView animationView) {
        this.rootLayout = rootLayout;
        this.progressLoading = animationView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
