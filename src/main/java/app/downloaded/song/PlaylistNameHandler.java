/*
 * Receives the name chosen in the playlist dialog and asks the DownloadedViewModel to create a
 * playlist with that name for the song held by the owning PlaylistPickerAction. Input that is not
 * a String fails at the cast.
 */
package app.downloaded.song;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PlaylistNameHandler extends Lambda implements Function1 {
    public final PlaylistPickerAction playlistPicker;

    @Override
    public Object invoke(Object value) {
        String playlistName = (String) value;
        Intrinsics.checkNotNullParameter(playlistName, "playlistName");
        this.playlistPicker.menuListener.parentAction.fragment.getDownloadedViewModel().createNewPlaylist(this.playlistPicker.song, playlistName);
        return Unit.INSTANCE;
    }

    public PlaylistNameHandler(PlaylistPickerAction playlistPicker) {
        super(1);
        this.playlistPicker = playlistPicker;
    }
}
