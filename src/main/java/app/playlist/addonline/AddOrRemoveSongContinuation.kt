/*
 * Keeps a song's membership in the searchId playlist in step with its multiSelected flag, adding
 * it when set and deleting its row when cleared.
 */
package app.playlist.addonline

import app.repository.dao
import app.media.library.provider.Song
import com.dradatro.player.uimodule.displayaddsongtoplaylist.online.OnlineViewModel

suspend fun OnlineViewModel.addOrRemoveSong(song: Song) {
    if (song.multiSelected) {
        repository.addToPlaylist(searchId, song)
    } else {
        repository.database.dao.deletePlaylistSongByPlaylistAndMedia(searchId, song.mediaId)
    }
}
