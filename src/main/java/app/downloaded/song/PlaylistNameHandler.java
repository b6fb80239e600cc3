package app.downloaded.song;

import j.Unit;
import j.s.b.Function1;
import j.s.c.Intrinsics;
import j.s.c.Lambda;

public final class PlaylistNameHandler extends Lambda implements Function1 {
    public final PlaylistPickerAction playlistPicker;

    @Override
    public Object invoke(Object value) {
        String playlistName = (String) value;
        Intrinsics.d(playlistName, "playlistName");
        this.playlistPicker.menuListener.parentAction.fragment.getDownloadedViewModel().createNewPlaylist(this.playlistPicker.song, playlistName);
        return Unit.INSTANCE;
    }

    public PlaylistNameHandler(PlaylistPickerAction playlistPicker) {
        super(1);
        this.playlistPicker = playlistPicker;
    }
}
