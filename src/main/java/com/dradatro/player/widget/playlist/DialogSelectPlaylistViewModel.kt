/*
 * Serves a playlist picker: playlists are read and songs inserted on background coroutines, and
 * results reach the UI through LiveData. loadPlaylists posts one success list whose first entry is
 * a placeholder with id -10. addSongsToPlaylist writes one playlist-song row per song.
 */
package com.dradatro.player.widget.playlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.media.library.provider.Song
import app.playlist.model.Playlist
import app.resource.ResourceData
import app.util.launchIo
import app.util.mapToSongPlaylist
import app.util.mapToUIModel
import com.dradatro.player.modules.appdatabase.AppDatabase

/**
 * View model of ChoosePlaylistDialog: lists the playlists (after the "create playlist" entry, id -10)
 * and adds songs to the one the user picks.
 */
class DialogSelectPlaylistViewModel(val database: AppDatabase) : ViewModel() {
    private val mutableSongsLiveData = MutableLiveData<ResourceData<List<Playlist>>>()
    @JvmField val songsLiveData: LiveData<ResourceData<List<Playlist>>> = mutableSongsLiveData

    fun loadPlaylists() {
        launchIo {
            val playlists = ArrayList<Playlist>()
            // The placeholder always sits at index 0, so stored playlists start at index 1, and an
            // empty database still yields a one-item list.
            playlists.add(Playlist(-10, "", "", "", System.currentTimeMillis()))
            playlists.addAll(database.getDao().getAllPlaylists().map { it.mapToUIModel() })
            mutableSongsLiveData.postValue(ResourceData.success<List<Playlist>>(playlists))
        }
    }

    fun addSongsToPlaylist(songs: List<Song>, playlistId: Int) {
        // The copy is what the background loop walks, so later changes to the caller's list don't
        // reach it.
        val toAdd = ArrayList(songs)
        launchIo {
            toAdd.forEach { song ->
                val playlistSong = database.getDao().getPlaylistSongByMediaAndPlaylist(song.mediaId, playlistId)
                database.getDao()
                    .insertPlaylistSong(song.mapToSongPlaylist(playlistSong?.id ?: 0, playlistId, System.currentTimeMillis()))
            }
        }
    }
}
