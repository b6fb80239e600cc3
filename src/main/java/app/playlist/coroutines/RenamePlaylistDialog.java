/*
 * A name-entry dialog built on the create-playlist layout, with its title and confirm text changed
 * to rename wording. The caller sets onConfirm and may prefill the field before showing it.
 * Editing enables the confirm button only for non-blank text. A confirm tap with a non-blank name
 * dismisses the dialog, then passes the name to onConfirm, while cancel only dismisses. Every
 * dismissal hides the keyboard when the context is an Activity.
 */
package app.playlist.coroutines;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;

import app.ui.binding.CreatePlaylistDialogBinding;
import app.util.ViewUtils;

import com.dradatro.player.R;

import kotlin.text.StringsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RenamePlaylistDialog extends AlertDialog {
    /**
     * Receives the accepted name. If it is left null, confirm still dismisses the dialog but
     * nothing else happens.
     */
    public Function1<? super String, Unit> onConfirm;
    public final CreatePlaylistDialogBinding binding;

    public RenamePlaylistDialog(Context context) {
        super(context);
        CreatePlaylistDialogBinding inflate = CreatePlaylistDialogBinding.inflate(LayoutInflater.from(context));
        this.binding = inflate;
        setView(this.binding.rootView);
        requestWindowFeature(1);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(17170445);
        }
        // The back key can cancel the dialog, and cancelling also reaches the dismiss listener set
        // at the end.
        setCancelable(true);
        TextView textView = this.binding.tvCancel;
        // Cancel only dismisses the dialog; onConfirm is not called.
        final class CancelClickAction extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                RenamePlaylistDialog.this.dismiss();
                return Unit.INSTANCE;
            }

            public CancelClickAction() {
                super(1);
            }
        }
        ViewUtils.setOnClickNoDoubleClick(textView, new CancelClickAction());
        AppCompatEditText editText = this.binding.edtPlaylistName;
        // Only text changes update the button, and a prefill through setText also fires this
        // watcher.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String name;
                // A null Editable counts as empty text, which disables the button.
                if (editable == null || (name = editable.toString()) == null) {
                    name = "";
                }
                TextView createView = RenamePlaylistDialog.this.binding.tvCreatePlayList;
                // The confirm button is only enabled for a non-blank name
                createView.setEnabled(!StringsKt.isBlank(name));
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
        });
        TextView textView2 = this.binding.tvCreatePlayList;
        final class ConfirmClickAction extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                AppCompatEditText nameView = RenamePlaylistDialog.this.binding.edtPlaylistName;
                Editable text = nameView.getText();
                String name;
                if (text == null || (name = text.toString()) == null) {
                    name = "";
                }
                // Checked again on tap, so a whitespace-only name such as three spaces leaves the
                // dialog open and skips the callback.
                if (!StringsKt.isBlank(name)) {
                    // The dialog closes first, then onConfirm gets the untrimmed text; for
                    // example, " Road trip " is passed with its spaces.
                    RenamePlaylistDialog.this.dismiss();
                    Function1<? super String, Unit> callback = RenamePlaylistDialog.this.onConfirm;
                    if (callback != null) {
                        callback.invoke(name);
                    }
                }
                return Unit.INSTANCE;
            }

            public ConfirmClickAction() {
                super(1);
            }
        }
        ViewUtils.setOnClickNoDoubleClick(textView2, new ConfirmClickAction());
        // Replaces the layout's create wording so that the shared layout reads as a rename dialog.
        this.binding.textTitle.setText(R.string.rename_playlist);
        this.binding.tvCreatePlayList.setText(R.string.common_rename);
        // Uses the constructor's context, so the keyboard is hidden only when that context is an
        // Activity.
        setOnDismissListener(new HideKeyboardOnDismissListener(context));
    }
}
