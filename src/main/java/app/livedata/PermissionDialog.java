/*
 * Shows a dialog with a title and a tappable open-setting label, built from an inflated layout.
 * The constructor binds the two views by hand and builds a dialog with a transparent background,
 * sized to 80% of the width from ViewUtils.getWidthScreen. It also wires the label's click.
 * showWithCallback stores the action to run and shows the dialog. Tapping the label runs the
 * stored action, if any, and then dismisses the dialog.
 */
package app.livedata;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.ui.binding.ValueRowBinding;

import app.util.ViewUtils;

import com.dradatro.player.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PermissionDialog {
    public Function0<Unit> onOpenSettingCallback;
    public ValueRowBinding binding;
    public Dialog dialog;

    public PermissionDialog(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        View view = LayoutInflater.from(context)
                .inflate(R.layout.dialog_request_open_setting_storage_permissions, null, false);
        // missingId always holds the id currently being looked up, so the exception at the end
        // names the first view that was not found.
        int missingId = R.id.title;
        TextView title = (TextView) view.findViewById(R.id.title);
        if (title != null) {
            missingId = R.id.tvOpenSetting;
            TextView tvOpenSetting = (TextView) view.findViewById(R.id.tvOpenSetting);
            if (tvOpenSetting != null) {
                ValueRowBinding inflate =
                        new ValueRowBinding((LinearLayoutCompat) view, title, tvOpenSetting);
                Intrinsics.checkNotNullExpressionValue(inflate, "DialogRequestOpenSetting\u2026utInflater.from(context))");
                this.binding = inflate;
                LinearLayoutCompat linearLayoutCompat = inflate.root;
                Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "mViewBinding.root");
                this.dialog = new Dialog(context);
                Window window = this.dialog.getWindow();
                if (window != null) {
                    window.clearFlags(2);
                }
                // Window features must be requested before setContentView, so this call has to
                // stay above it or the dialog throws at that point.
                this.dialog.requestWindowFeature(1);
                Window window2 = this.dialog.getWindow();
                if (window2 != null) {
                    window2.setBackgroundDrawableResource(android.R.color.transparent);
                }
                this.dialog.setContentView(linearLayoutCompat);
                Window window3 = this.dialog.getWindow();
                if (window3 != null) {
                    // The width is 80% of the screen width, truncated to int; for example, 1080 px
                    // gives 864 px.
                    window3.setLayout((int) (ViewUtils.getWidthScreen(context) * 0.8F), -2);
                }
                TextView textView = this.binding.tvOpenSetting;
                Intrinsics.checkNotNullExpressionValue(textView, "mViewBinding.tvOpenSetting");
                final class OpenSettingClick extends Lambda implements Function1 {
                    @Override
                    public Object invoke(Object o) {
                        Intrinsics.checkNotNullParameter((View) o, "it");
                        Function0<Unit> function0 = PermissionDialog.this.onOpenSettingCallback;
                        if (function0 != null) {
                            // The callback is optional; the dialog is dismissed whether or not one
                            // was set.
                            Unit unit = function0.invoke();
                        }
                        PermissionDialog.this.dialog.dismiss();
                        return Unit.INSTANCE;
                    }

                    public OpenSettingClick() {
                        super(1);
                    }
                }
                ViewUtils.setOnClick(textView, new OpenSettingClick());
                return;
            }
        }
        // Reached only when title or tvOpenSetting is missing; getResourceName turns missingId
        // into its full resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void showWithCallback(Function0<Unit> function0) {
        Intrinsics.checkNotNullParameter(function0, "onOpenSetting");
        // The callback is replaced on every call, even while the dialog is already showing, so a
        // tap runs the latest one. It also stays set after dismissal.
        this.onOpenSettingCallback = function0;
        if (!this.dialog.isShowing()) {
            this.dialog.show();
        }
    }
}
