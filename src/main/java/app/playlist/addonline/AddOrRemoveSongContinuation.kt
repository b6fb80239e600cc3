package app.playlist.addonline

import app.media.library.provider.Song
import com.dradatro.player.uimodule.displayaddsongtoplaylist.online.OnlineViewModel

suspend fun OnlineViewModel.addOrRemoveSong(song: Song) {
    if (song.multiSelected) {
        repository.addToPlaylist(searchId, song)
    } else {
        repository.database.getDao().deletePlaylistSongByPlaylistAndMedia(searchId, song.mediaId)
    }
}
