package app.songmenu;

import android.view.View;

import j.Unit;
import j.s.b.Function1;
import j.s.c.Intrinsics;
import j.s.c.Lambda;

public final class ShareClickListener extends Lambda implements Function1 {
    public final SongOptionsDialog dialog;

    public ShareClickListener(SongOptionsDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object o) {
        Intrinsics.d((View) o, "it");
        SongOptionsDialog.SongOptionListener listener = this.dialog.listener;
        if (listener != null) {
            listener.onShare(SongOptionsDialog.getSong(this.dialog));
        }
        return Unit.INSTANCE;
    }
}
