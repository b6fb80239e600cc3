/*
 * Passes each emitted ResourceData's list to the dialog's adapter and skips emissions whose data
 * is null, so the list already shown stays in place.
 */
package app.playlist;

import androidx.lifecycle.Observer;

import app.resource.ResourceData;

import java.util.List;

public final class SongListObserver<T> implements Observer {
    public final ChoosePlaylistDialog owner;

    @Override
    public void onChanged(Object resourceData) {
        List list = (List) ((ResourceData) resourceData).data;
        if (list != null) {
            this.owner.adapter.setItems(list);
        }
    }

    public SongListObserver(ChoosePlaylistDialog choosePlaylistDialog) {
        this.owner = choosePlaylistDialog;
    }
}
