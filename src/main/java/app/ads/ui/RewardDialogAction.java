/*
 * Runs when the loading dialog hands off. It closes that dialog and opens a confirmation dialog
 * asking whether to watch a rewarded ad. Accepting the dialog runs a ConfirmDownloadAction
 * wrapping this object, so the later steps read activity, mediaInfos and onDismiss from these
 * fields.
 */
package app.ads.ui;

import app.media.library.provider.Song;
import app.rate.dialog.ConfirmDialog;
import app.rate.dialog.LoadingDialog;

import com.dradatro.player.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class RewardDialogAction extends Lambda implements Function0 {
    public final BaseAdActivity activity;
    public final LoadingDialog dialog;
    public final List<Song> mediaInfos;
    public final Function0<Unit> onDismiss;

    @Override
    public Object invoke() {
        try {
            // The loading dialog is closed first so the two dialogs are never on screen together.
            this.dialog.dismiss();
            ConfirmDialog confirmDialog = new ConfirmDialog(this.activity, false, 2, null);
            ConfirmDownloadAction confirmAction = new ConfirmDownloadAction(this);
            BaseAdActivity activity = this.activity;
            String title = activity.getResources().getString(R.string.title_dialog_common_notification);
            // The body is the first reward string, a question mark, a blank line, then the second
            // reward string.
            String body = activity.getString(R.string.body_dialog_reward2) + "?\n\n" + activity.getString(R.string.body_dialog_reward3);
            String watchNow = activity.getString(R.string.common_watch_now);
            String cancel = activity.getResources().getString(R.string.common_cancel);
            // The second callback is null, so cancelling runs nothing and onDismiss is not called.
            // Note the order: the cancel label comes before the watch-now label.
            ConfirmDialog.show(confirmDialog, (Function0) confirmAction, (Function0) null, title, body, cancel, watchNow, 2);
        } catch (IllegalArgumentException e) {
            e.getMessage();
            StackTraceElement caller = new Throwable().getStackTrace()[1];
        }

        return Unit.INSTANCE;
    }

    public RewardDialogAction(BaseAdActivity activity, LoadingDialog dialog, List<Song> mediaInfos, Function0<Unit> onDismiss) {
        super(0);
        this.activity = activity;
        this.dialog = dialog;
        this.mediaInfos = mediaInfos;
        this.onDismiss = onDismiss;
    }
}
