/*
 * Receives the name typed into the new-playlist dialog. It asks the device song list's view model
 * to create a playlist with that name containing the song, reaching both through the
 * ChoosePlaylistCallback that created this object.
 */
package app.device.song;

import com.dradatro.player.uimodule.displaydevicelist.DeviceSongListActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NewPlaylistNameCallback extends Lambda implements Function1 {
    public final ChoosePlaylistCallback this$0;

    public NewPlaylistNameCallback(ChoosePlaylistCallback choosePlaylistCallback) {
        super(1);
        this.this$0 = choosePlaylistCallback;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument is cast to String without a check, and a null name is rejected by the
        // not-null check that follows.
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "playlistName");
        DeviceSongListActivity activity = this.this$0.this$0.activity;
        activity.getViewModel().createNewPlaylist(this.this$0.$song, str);
        return Unit.INSTANCE;
    }
}
