/*
 * First step of the dialog download chain: invoke closes the loading dialog and shows a
 * confirmation prompt whose callback is a ShowDownloadDialogAction wrapping this object. The later
 * steps reach the ad controller, fragment and Song through their parent references to these
 * fields, so this object's data is what the final download uses.
 */
package app.player.reward;

import android.content.Context;

import app.ads.ui.BaseAdActivity;
import app.media.library.provider.Song;
import app.rate.dialog.ConfirmDialog;
import app.rate.dialog.LoadingDialog;

import com.dradatro.player.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowNotificationDialogAction extends Lambda implements Function0 {
    public final BaseAdActivity downloadController;
    public final BaseSongFragment fragment;
    public final LoadingDialog dialog;
    public final Song mediaInfo;

    @Override
    public Object invoke() {
        // Dismissed before the prompt is built so the loading dialog does not stay under it.
        dialog.dismiss();
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        ConfirmDialog confirmDialog = new ConfirmDialog(context, false, 2, null);
        // Passed to show below as the dialog's first callback; the second one is null.
        ShowDownloadDialogAction downloadAction = new ShowDownloadDialogAction(this);
        String title = fragment.getResources().getString(R.string.title_dialog_common_notification);
        // The body is two string resources joined by a question mark and a blank line, for example
        // "A" and "B" give "A?\n\nB".
        String body = fragment.getString(R.string.body_dialog_reward2) + "?\n\n" + fragment.getString(R.string.body_dialog_reward3);
        String watchNow = fragment.getString(R.string.common_watch_now);
        ConfirmDialog.show(confirmDialog, downloadAction, null, title, body, fragment.getResources().getString(R.string.common_cancel), watchNow, 2);
        return Unit.INSTANCE;
    }

    public ShowNotificationDialogAction(BaseAdActivity downloadController, BaseSongFragment fragment, LoadingDialog dialog, Song mediaInfo) {
        super(0);
        this.downloadController = downloadController;
        this.fragment = fragment;
        this.dialog = dialog;
        this.mediaInfo = mediaInfo;
    }
}
