/*
 * Dialog for naming a new playlist, built entirely in the constructor from a view binding. Text
 * edits enable the create button only while the name is not blank. Pressing create checks the name
 * again, dismisses the dialog and passes the name to onPlaylistChosen, while cancel only
 * dismisses. The dismiss listener hides the keyboard, and showFullWidth shows the dialog once and
 * sizes it to 80% of the screen width.
 */
package app.playlist;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;

import app.util.ViewUtils;
import app.ui.binding.CreatePlaylistDialogBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class PlaylistDialogBuilder extends AlertDialog {

    public final CreatePlaylistDialogBinding viewBinding;
    /**
     * Receives the typed name when create is pressed; if it is null the dialog still closes but
     * the name is dropped.
     */
    public Function1<? super String, Unit> onPlaylistChosen;

    public PlaylistDialogBuilder(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        CreatePlaylistDialogBinding inflate = CreatePlaylistDialogBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(inflate, "DialogCreateNewPlaylistB\u2026utInflater.from(context))");
        viewBinding = inflate;
        setView(viewBinding.root);
        // Window features must be requested before the dialog's content is installed, and an
        // AlertDialog installs its content when it is first created for showing.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background leaves only the layout's own drawing visible.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        setCancelable(true);
        TextView textView2 = viewBinding.tvCancel;
        Intrinsics.checkNotNullExpressionValue(textView2, "mViewBinding.tvCancel");
        // Cancel closes the dialog without calling onPlaylistChosen.
        final class CancelClickAction extends Lambda implements Function1 {
            public CancelClickAction() {
                super(1);
            }

            @Override // kotlin.jvm.functions.Function1
            public Object invoke(Object p1) {
                Intrinsics.checkNotNullParameter((View) p1, "it");
                dismiss();
                return Unit.INSTANCE;
            }
        }
        ViewUtils.setOnClickNoDoubleClick(textView2, new CancelClickAction());
        AppCompatEditText editText = viewBinding.edtPlaylistName;
        Intrinsics.checkNotNullExpressionValue(editText, "mViewBinding.edtPlaylistName");
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String name;
                // A null editable counts as empty, which disables the button.
                if (editable == null || (name = editable.toString()) == null) {
                    name = "";
                }
                TextView textView = viewBinding.tvCreatePlayList;
                Intrinsics.checkNotNullExpressionValue(textView, "mViewBinding.tvCreatePlayList");
                // isBlank treats whitespace-only text such as "   " as empty. The button's state
                // changes only on text edits, so before the first edit it comes from the layout.
                textView.setEnabled(!StringsKt.isBlank(name));
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }
        });
        TextView textView3 = viewBinding.tvCreatePlayList;
        Intrinsics.checkNotNullExpressionValue(textView3, "mViewBinding.tvCreatePlayList");
        final class CreateClickAction extends Lambda implements Function1 {
            public CreateClickAction() {
                super(1);
            }

            @Override // kotlin.jvm.functions.Function1
            public Object invoke(Object p1) {
                String name;
                Intrinsics.checkNotNullParameter((View) p1, "it");
                AppCompatEditText appCompatEditText = viewBinding.edtPlaylistName;
                Intrinsics.checkNotNullExpressionValue(appCompatEditText, "mViewBinding.edtPlaylistName");
                Editable text = appCompatEditText.getText();
                if (text == null || (name = text.toString()) == null) {
                    name = "";
                }
                // The name is checked again at click time so that a blank name never reaches the
                // callback, whatever the button's enabled state.
                if (!StringsKt.isBlank(name)) {
                    // The name is read before dismissal and passed without trimming, so "  Rock "
                    // arrives with its spaces.
                    dismiss();
                    Function1<? super String, Unit> function1 = onPlaylistChosen;
                    if (function1 != null) {
                        function1.invoke(name);
                    }
                }
                return Unit.INSTANCE;
            }
        }
        ViewUtils.setOnClickNoDoubleClick(textView3, new CreateClickAction());
        setOnDismissListener(new KeyboardHideListener(context));
    }

    public final void showFullWidth() {
        // Does nothing if the dialog is already showing.
        if (!isShowing()) {
            show();
            Window window = getWindow();
            if (window != null) {
                Context context = getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                // The size is set after show() so that it applies to the window as shown; for
                // example, a getWidthScreen of 1080 gives 864 px, and -2 is WRAP_CONTENT for the
                // height.
                window.setLayout((int) (ViewUtils.getWidthScreen(context) * 0.8f), -2);
            }
        }
    }
}
