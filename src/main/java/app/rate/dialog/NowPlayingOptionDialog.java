/*
 * Bottom sheet with two actions on the now-playing list. onCreateView binds the
 * dialog_option_nowplaying layout by hand into a ButtonBarBinding. onViewCreated expands the sheet
 * and attaches OnMultiSelectClickHandler and OnRemoveAllClickHandler to the two rows.
 * onMultiSelect and onRemoveAll are plain fields the caller fills in. The handlers read them at
 * click time and close the dialog whether or not a callback is set.
 */
package app.rate.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.util.ViewUtils;
import app.ui.binding.ButtonBarBinding;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dradatro.player.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class NowPlayingOptionDialog extends BottomSheetDialogFragment {
    /**
     * Assigned in onCreateView; onViewCreated throws if it is still null.
     */
    public ButtonBarBinding binding;
    /**
     * Read when the multi-select row is clicked, so it can be assigned any time before then; null
     * means the click only dismisses.
     */
    public Function0<Unit> onMultiSelect;
    /**
     * Read when the remove-all row is clicked; null means the click only dismisses.
     */
    public Function0<Unit> onRemoveAll;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.dialog_option_nowplaying, viewGroup, false);
        // i is updated before each lookup, so the exception below names the view that was missing.
        int i = R.id.lnMultiSelect;
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) inflate.findViewById(R.id.lnMultiSelect);
        if (linearLayoutCompat != null) {
            i = R.id.lnRemoveAll;
            LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) inflate.findViewById(R.id.lnRemoveAll);
            if (linearLayoutCompat2 != null) {
                i = R.id.tvRemove;
                TextView textView = (TextView) inflate.findViewById(R.id.tvRemove);
                if (textView != null) {
                    // The binding takes the root, both rows and tvRemove; tvRemove must exist in
                    // the layout even though this class never touches it.
                    ButtonBarBinding binding2 = new ButtonBarBinding((LinearLayoutCompat) inflate, linearLayoutCompat, linearLayoutCompat2, textView);
                    Intrinsics.checkNotNullExpressionValue(binding2, "DialogOptionNowplayingBi\u2026flater, container, false)");
                    this.binding = binding2;
                    LinearLayoutCompat root = binding2.root;
                    Intrinsics.checkNotNullExpressionValue(root, "mViewBinding.root");
                    return root;
                }
            }
        }
        // Reached when any of the three ids is absent from the layout.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Dialog dialog = getDialog();
        if (!(dialog instanceof BottomSheetDialog)) {
            dialog = null;
        }
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
        if (bottomSheetDialog != null) {
            BottomSheetBehavior<FrameLayout> behavior = bottomSheetDialog.getBehavior();
            if (behavior != null) {
                // 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully; if the dialog
                // is not a BottomSheetDialog, nothing is changed.
                behavior.setState(3);
            }
        }
        ButtonBarBinding buttonBarBinding = this.binding;
        if (buttonBarBinding != null) {
            LinearLayoutCompat linearLayoutCompat = buttonBarBinding.buttonLeft;
            Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "mViewBinding.lnMultiSelect");
            // Both rows use setOnClickNoDoubleClick: buttonLeft gets the multi-select handler and
            // buttonRight the remove-all handler.
            ViewUtils.setOnClickNoDoubleClick(linearLayoutCompat, new OnMultiSelectClickHandler(this));
            ButtonBarBinding buttonBarBinding2 = this.binding;
            if (buttonBarBinding2 != null) {
                LinearLayoutCompat linearLayoutCompat2 = buttonBarBinding2.buttonRight;
                Intrinsics.checkNotNullExpressionValue(linearLayoutCompat2, "mViewBinding.lnRemoveAll");
                ViewUtils.setOnClickNoDoubleClick(linearLayoutCompat2, new OnRemoveAllClickHandler(this));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
        throw null;
    }
}
