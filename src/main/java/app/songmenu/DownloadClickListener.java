/*
 * Click handler for the dialog's download row: passes the dialog's song to listener.onDownload,
 * then dismisses the dialog.
 */
package app.songmenu;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DownloadClickListener extends Lambda implements Function1 {
    public final SongOptionsDialog dialog;

    public DownloadClickListener(SongOptionsDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object o) {
        // With no listener set the click still dismisses; getSong throws if the dialog never
        // received its song.
        Intrinsics.checkNotNullParameter((View) o, "it");
        SongOptionsDialog.SongOptionListener listener = this.dialog.listener;
        if (listener != null) {
            listener.onDownload(SongOptionsDialog.getSong(this.dialog));
        }
        this.dialog.dismissAllowingStateLoss();
        return Unit.INSTANCE;
    }
}
