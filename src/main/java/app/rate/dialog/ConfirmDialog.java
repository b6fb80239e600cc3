/*
 * Builds a reusable two-button alert dialog from the dialog_simple layout. The constructor binds
 * the title, content, cancel and ok text views and wires both buttons once. Each call to show then
 * replaces the two callbacks and any texts it is given before showing the dialog. Both click
 * handlers read the callbacks from the dialog's fields at click time, so they run whatever the
 * latest show stored. A text passed as null leaves what the view already shows, so a reused dialog
 * keeps earlier labels unless new ones are given.
 */
package app.rate.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.SimpleDialogBinding;
import app.util.ViewUtils;

import com.dradatro.player.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * Two-button dialog. Callbacks and labels are supplied per call to show. With dismissOnAction
 * false, the buttons only run callbacks and the dialog stays open.
 */
public final class ConfirmDialog extends AlertDialog {
    /**
     * May be null, in which case a cancel click only dismisses (or does nothing when
     * dismissOnAction is false).
     */
    public Function0<Unit> onCancel;
    /**
     * Overwritten by every show call before the dialog appears.
     */
    public Function0<Unit> onConfirm;
    /**
     * Read on every click rather than captured once, so changing it between shows takes effect on
     * the next click.
     */
    public boolean dismissOnAction;
    /**
     * Holds the four text views that show and the click handlers reach through this dialog.
     */
    public final SimpleDialogBinding viewBinding;

    public ConfirmDialog(@NotNull Context context, boolean dismissOnAction) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.dismissOnAction = dismissOnAction;
        // Inflated without a parent and handed to setView below, so the AlertDialog places it
        // inside its own frame.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_simple, null, false);
        // Tracks the view currently being looked up, for the error message if it is missing
        int missingId = R.id.tvCancel;
        TextView tvCancel = (TextView) view.findViewById(R.id.tvCancel);
        if (tvCancel != null) {
            missingId = R.id.tvContent;
            TextView tvContent = (TextView) view.findViewById(R.id.tvContent);
            if (tvContent != null) {
                missingId = R.id.tvOk;
                TextView tvOk = (TextView) view.findViewById(R.id.tvOk);
                if (tvOk != null) {
                    missingId = R.id.tvTitle;
                    TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
                    if (tvTitle != null) {
                        // Reached only when all four lookups succeeded; a null at any step falls
                        // through to the exception after the nested ifs.
                        SimpleDialogBinding inflate = new SimpleDialogBinding((ConstraintLayout) view, tvCancel,
                                tvContent, tvOk, tvTitle);
                        Intrinsics.checkNotNullExpressionValue(inflate, "DialogSimpleBinding.infl…utInflater.from(context))");
                        this.viewBinding = inflate;
                        ConstraintLayout root = this.viewBinding.rootLayout;
                        Intrinsics.checkNotNullExpressionValue(root, "viewBinding.root");
                        setView(root);
                        // Back or an outside touch can close the dialog, and that path does not go
                        // through CancelClickHandler.
                        setCancelable(true);
                        TextView textView = this.viewBinding.tvCancel;
                        Intrinsics.checkNotNullExpressionValue(textView, "viewBinding.tvCancel");

                        // Each button gets one handler for the dialog's whole life; later show
                        // calls change only the fields those handlers read.
                        ViewUtils.setOnClickNoDoubleClick(textView, new CancelClickHandler());

                        textView = this.viewBinding.tvOk;
                        Intrinsics.checkNotNullExpressionValue(textView, "viewBinding.tvOk");

                        ViewUtils.setOnClickNoDoubleClick(textView, new ConfirmClickHandler());
                        return;
                    }
                }
            }
        }
        // missingId names the first view that was absent. For example, a layout lacking tvOk
        // reports tvOk even if tvTitle is missing too, because the lookup stops there.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Each set bit in mask replaces one text with null before delegating: 4 for title, 8 for
     * content, 16 for cancel label, 32 for ok label. For example, mask 12 drops title and content,
     * so those views keep their current text.
     */
    public static void show(ConfirmDialog dialog, Function0 function0, Function0 function02, String str, String str2, String str3, String str4, int mask) {
        dialog.show(function0, null, (mask & 4) != 0 ? null : str, (mask & 8) != 0 ? null : str2, (mask & 16) != 0 ? null : str3, (mask & 32) != 0 ? null : str4);
    }

    /**
     * The four strings are title, content, cancel label and ok label, in that order; onConfirm is
     * required and the cancel callback may be null.
     */
    public final void show(@NonNull Function0<Unit> onConfirm, @Nullable Function0<Unit> function02, @Nullable String str, @Nullable String str2, @Nullable String str3, @Nullable String str4) {
        Intrinsics.checkNotNullParameter(onConfirm, "onConfirm");
        this.onConfirm = onConfirm;
        this.onCancel = function02;
        if (str != null) {
            TextView textView = this.viewBinding.tvTitle;
            Intrinsics.checkNotNullExpressionValue(textView, "viewBinding.tvTitle");
            textView.setText(str);
        }
        if (str2 != null) {
            TextView textView2 = this.viewBinding.tvContent;
            Intrinsics.checkNotNullExpressionValue(textView2, "viewBinding.tvContent");
            textView2.setText(str2);
            TextView textView3 = this.viewBinding.tvContent;
            Intrinsics.checkNotNullExpressionValue(textView3, "viewBinding.tvContent");
            // Content is made visible only here, so a call with null content leaves its visibility
            // as an earlier call set it.
            ViewUtils.setVisible(textView3, true, View.GONE);
        }
        if (str4 != null) {
            TextView textView2 = this.viewBinding.tvOk;
            Intrinsics.checkNotNullExpressionValue(textView2, "viewBinding.tvOk");
            textView2.setText(str4);
        }
        if (str3 != null) {
            TextView textView2 = this.viewBinding.tvCancel;
            Intrinsics.checkNotNullExpressionValue(textView2, "viewBinding.tvCancel");
            textView2.setText(str3);
        }
        TextView textView4 = this.viewBinding.tvCancel;
        Intrinsics.checkNotNullExpressionValue(textView4, "viewBinding.tvCancel");
        boolean z = true;
        // The cancel button's visibility follows str3 on every call. With no cancel label,
        // setVisible gets false and View.GONE, so a dialog that once had a cancel label loses the
        // button again.
        if (str3 == null) {
            z = false;
        }
        ViewUtils.setVisible(textView4, z, View.GONE);
        // Calls the AlertDialog's own show, after all texts and callbacks are in place.
        show();
    }

    /**
     * Bit 2 of mask forces dismissOnAction to true; for example, mask 2 with false still builds a
     * dialog that closes on either button.
     */
    public ConfirmDialog(Context context, boolean dismissOnAction, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? true : dismissOnAction);
    }


/**
 * Inner click handler tied to its ConfirmDialog; it reads dismissOnAction and onCancel from that
 * dialog on every click.
 */
final class CancelClickHandler extends Lambda implements Function1 {
    CancelClickHandler() {
        super(1);
    }

    @NotNull
    @Override
    public Object invoke(Object it) {
        Intrinsics.checkNotNullParameter((View) it, "it");
        // The dismiss is requested before the callback, so a callback that shows another dialog
        // does so after this one has been asked to close.
        if (ConfirmDialog.this.dismissOnAction) {
            ConfirmDialog.this.dismiss();
        }
        Function0<Unit> function0 = ConfirmDialog.this.onCancel;
        if (function0 != null) {
            Unit invoke = function0.invoke();
        }
        return Unit.INSTANCE;
    }
}

/**
 * Counterpart of CancelClickHandler for the ok button, calling onConfirm instead of onCancel.
 */
final class ConfirmClickHandler extends Lambda implements Function1 {
    ConfirmClickHandler() {
        super(1);
    }

    @NotNull
    @Override
    public Object invoke(Object it) {
        Intrinsics.checkNotNullParameter((View) it, "it");
        // Same order for confirm. onConfirm is set by show, so it is null only before the first
        // show.
        if (ConfirmDialog.this.dismissOnAction) {
            ConfirmDialog.this.dismiss();
        }
        Function0<Unit> function0 = ConfirmDialog.this.onConfirm;
        if (function0 != null) {
            Unit invoke = function0.invoke();
        }
        return Unit.INSTANCE;
    }
}
}
