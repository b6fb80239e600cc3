/*
 * LiveData observer that shows the add-to-playlist success toast whenever an emitted ResourceData
 * has non-null data. Emissions with null data are ignored. Any value that is not a ResourceData
 * fails the cast.
 */
package app.nowplaying.callbacks;

import androidx.lifecycle.Observer;

import app.resource.ResourceData;
import com.dradatro.player.R;
import com.dradatro.player.uimodule.uinowplaying.NowPlayingActivity;

public final class PlaylistAddObserver<T> implements Observer {
    public final NowPlayingActivity activity;

	public PlaylistAddObserver(NowPlayingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChanged(Object o) {
		if (((ResourceData) o).data != null) {
			this.activity.showToast(R.string.add_to_playlist_success);
		}
	}
}
