/*
 * Builds a blocking progress dialog from the dialog_progress layout. It requires the tvBody text
 * view and throws a NullPointerException naming it when the layout lacks it. The binding is
 * public, so callers reach the body text view through viewBinding.
 */
package app.rate.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.ui.binding.TextRowBinding;

import com.dradatro.player.R;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class LoadingDialog extends AlertDialog {
    public final TextRowBinding viewBinding;

    public LoadingDialog(@NotNull Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_progress, null, false);
        TextView tvBody = (TextView) view.findViewById(R.id.tvBody);
        if (tvBody == null) {
            String resourceName = view.getResources().getResourceName(R.id.tvBody);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        TextRowBinding inflate = new TextRowBinding((LinearLayoutCompat) view, tvBody);
        Intrinsics.checkNotNullExpressionValue(inflate, "DialogProgressBinding.in…utInflater.from(context))");
        this.viewBinding = inflate;
        LinearLayoutCompat root = this.viewBinding.rootLayout;
        Intrinsics.checkNotNullExpressionValue(root, "viewBinding.root");
        setView(root);
        // Not cancelable, so back or an outside touch does not close it; only a dismiss call from
        // code does.
        setCancelable(false);
    }
}
