/*
 * Row bind callback for the downloaded list. Given a row's view, position and song, it opens a
 * SongOptionsDialog for that song tagged FROM_DOWNLOADED, with a SongMenuListener holding both the
 * dialog and this action so later steps can reach the fragment.
 */
package app.downloaded.song;

import android.view.View;

import app.media.library.provider.Song;
import app.songmenu.SongOptionsDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SongOptionsAction extends Lambda implements Function3 {
    public SongOptionsAction(DownloadedFragment fragment) {
        super(3);
        this.fragment = fragment;
    }

    public final DownloadedFragment fragment;

    @Override
    public Object invoke(Object view, Object position, Object value) {
        View itemView = (View) view;
        ((Number) position).intValue();
        Song item = (Song) value;
        Intrinsics.checkNotNullParameter(itemView, "view");
        Intrinsics.checkNotNullParameter(item, "item");
        SongOptionsDialog optionsDialog = SongOptionsDialog.Companion.newInstance(item, "FROM_DOWNLOADED");
        optionsDialog.listener = new SongMenuListener(optionsDialog, this);
        optionsDialog.show(this.fragment.getChildFragmentManager(), "Option");
        return Unit.INSTANCE;
    }
}
