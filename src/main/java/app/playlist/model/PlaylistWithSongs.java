/*
 * Pairs a Playlist with its songs. The given list is stored as is, not copied, so getSongs returns
 * that same list and changes through either reference are shared.
 */
package app.playlist.model;

import app.media.library.provider.Song;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class PlaylistWithSongs {
    public ArrayList<Song> songs;
    public Playlist playlist;

    public PlaylistWithSongs(Playlist playlistUI, ArrayList<Song> songPlaylistUI) {
        Intrinsics.checkNotNullParameter(playlistUI, "playlistUI");
        Intrinsics.checkNotNullParameter(songPlaylistUI, "songPlaylistUI");
        this.playlist = playlistUI;
        this.songs = songPlaylistUI;
    }

    public final ArrayList<Song> getSongs() {
        return songs;
    }
}
