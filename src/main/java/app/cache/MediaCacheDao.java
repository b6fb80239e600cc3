/*
 * Room data-access interface for the local media cache: playlists and their songs, the now-playing
 * queue, play history, online and offline cache records, downloads, recommendations and theme
 * music. Each method takes a Kotlin Continuation, so callers invoke it as a suspend function. The
 * song_playlist, now_playing and history_song tables share source, expired_time, isOnline and
 * thumbnail columns keyed by media_id, and parallel update methods refresh a song's stream source
 * in each table. Every insert replaces a conflicting row.
 */
package app.cache;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import app.cache.entity.DownloadingItem;
import app.cache.entity.HistorySong;
import app.cache.entity.NowPlaying;
import app.cache.entity.OfflineCacheInfo;
import app.cache.entity.OnlineCacheSong;
import app.cache.entity.Playlist;
import app.cache.entity.PlaylistSong;
import app.cache.entity.PlaylistWithSongs;
import app.cache.entity.RecommendMusic;
import app.cache.entity.ThemeMusic;

import app.download2.TaskStatus;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

@Dao
public interface MediaCacheDao {
    /**
     * Updates every song_playlist row with this media_id in all playlists, since playlist_id is
     * not in the WHERE clause; thumbnail is left unchanged.
     */
    @Query("UPDATE song_playlist SET source =:source ,expired_time=:expired, isOnline=:isOnline WHERE media_id =:mediaId")
    Object updateSongPlaylistSourceOnline(final String source, final long expired, final String mediaId, final boolean isOnline, Continuation<? super Unit> continuation);

    /**
     * Least recently modified playlist comes first; the result is an empty list when there are
     * none.
     */
    @Query("SELECT * FROM playlist ORDER BY date_modify ASC")
    Object getAllPlaylists(Continuation<? super List<Playlist>> continuation);

    /**
     * Queue order is timestamp ascending, so updateNowPlayingTimestamp moves a row within this
     * list.
     */
    @Query("SELECT * FROM now_playing ORDER BY timestamp ASC")
    Object getAllNowPlaying(Continuation<? super List<NowPlaying>> continuation);

    /**
     * Resolves to null when no offline record has this media_id.
     */
    @Query("SELECT * FROM cache_info_offline WHERE media_id =:mediaId")
    Object getCacheInfoOfflineByMediaId(String mediaId, Continuation<? super OfflineCacheInfo> continuation);

    @Query("SELECT * FROM cache_info_offline WHERE media_path =:mediaPath")
    Object getCacheInfoOfflineByPath(String mediaPath, Continuation<? super OfflineCacheInfo> continuation);

    /**
     * Newest plays first, capped at limit rows: with 50 rows and limit 20, the 20 latest
     * timestamps come back.
     */
    @Query("SELECT * FROM history_song ORDER BY timestamp DESC LIMIT :limit")
    Object getHistorySongs(final int limit, Continuation<? super List<HistorySong>> continuation);

    /**
     * Resolves to null when no playlist has this id.
     */
    @Query("SELECT * FROM playlist WHERE id =:playlistId")
    Object getPlaylistById(int playlistId, Continuation<? super PlaylistWithSongs> continuation);

    /**
     * Highest id first.
     */
    @Query("SELECT * FROM theme_music  ORDER BY id DESC  ")
    Object getThemeMusicList(Continuation<? super List<ThemeMusic>> continuation);

    @Query("SELECT * FROM song_playlist WHERE media_id =:songId AND playlist_id =:playlistId")
    Object getPlaylistSongByMediaAndPlaylist(final String songId, final int playlistId, Continuation<? super PlaylistSong> continuation);

    /**
     * Resolves to null when no download has this id.
     */
    @Query("SELECT * FROM downloading WHERE download_id = :downloadId ")
    Object getDownloadingById(final int downloadId, Continuation<? super DownloadingItem> continuation);

    @Query("UPDATE now_playing SET source =:source ,expired_time=:expired, isOnline=:isOnline WHERE media_id =:mediaId")
    Object updateNowPlayingSourceOnline(final String source, final long expired, final String mediaId, final boolean isOnline, Continuation<? super Unit> continuation);

    /**
     * Same update as updateNowPlayingSourceOnline, but the thumbnail is also replaced.
     */
    @Query("UPDATE now_playing SET source =:url ,expired_time=:expired, isOnline=:isOnline, thumbnail=:thumbnail WHERE media_id =:mediaId")
    Object updateNowPlayingUrlAndThumbnail(String url, long expired, String mediaId, boolean isOnline, String thumbnail, Continuation<? super Unit> continuation);

    @Query("UPDATE history_song SET source =:source ,expired_time=:expired, isOnline=:isOnline WHERE media_id =:mediaId")
    Object updateHistorySongSourceOnline(final String source, final long expired, final String mediaId, final boolean isOnline, Continuation<? super Unit> continuation);

    /**
     * Returns every download whose status differs from the given one, oldest download time first.
     */
    @Query("SELECT * FROM downloading WHERE NOT status = :status ORDER BY time_download ASC  ")
    Object getDownloadingNotInStatus(TaskStatus status, Continuation<? super List<DownloadingItem>> continuation);

    @Query("UPDATE song_playlist SET source =:source ,expired_time=:expired, isOnline=:isOnline, thumbnail=:thumbnail WHERE media_id =:mediaId")
    Object updateSongPlaylistSourceAndThumbnail(final String source, final long expired, final String mediaId, final boolean isOnline, final String thumbnail, Continuation<? super Unit> continuation);

    @Query("UPDATE history_song SET source =:source ,expired_time=:expired, isOnline=:isOnline, thumbnail=:thumbnail WHERE media_id =:mediaId")
    Object updateHistorySongSourceAndThumbnail(String source, long expired, String mediaId, boolean isOnline, String thumbnail, Continuation<? super Unit> continuation);

    /**
     * Counts rows in either status; passing the same value twice counts a single status.
     */
    @Query("SELECT COUNT(*) FROM downloading WHERE status = :status1 OR  status = :status2")
    Object countDownloadingByStatus(final TaskStatus status1, final TaskStatus status2, Continuation<? super Integer> continuation);

    /**
     * Matches the row id, whereas deleteNowPlaying matches the primary key of the passed entity.
     */
    @Query("DELETE FROM now_playing WHERE id =:id")
    Object deleteNowPlayingById(final long id, Continuation<? super Unit> continuation);

    @Query("UPDATE now_playing SET source =:source ,expired_time=:expired, isOnline=:isOnline, thumbnail=:thumbnail WHERE media_id =:mediaId")
    Object updateNowPlayingSourceAndThumbnail(final String source, final long expired, final String mediaId, final boolean isOnline, final String thumbnail, Continuation<? super Unit> continuation);

    /**
     * Resolves to the number of rows changed, which is 0 when no row has this id.
     */
    @Query("UPDATE now_playing SET timestamp=:timestamp WHERE id =:id")
    Object updateNowPlayingTimestamp(final long id, final long timestamp, Continuation<? super Integer> continuation);

    /**
     * Same statement as removeSongsByPlaylistId. It clears a playlist's songs but leaves the
     * playlist row, which deletePlaylist removes.
     */
    @Query("DELETE FROM song_playlist WHERE playlist_id =:playlistId")
    Object deleteSongsByPlaylistId(final int playlistId, Continuation<? super Unit> continuation);

    /**
     * Removes the song from every playlist, not just one.
     */
    @Query("DELETE FROM song_playlist WHERE media_id =:mediaId")
    Object deletePlaylistSongByMediaId(final String mediaId, Continuation<? super Unit> continuation);

    /**
     * Highest id first.
     */
    @Query("SELECT * FROM song_playlist WHERE playlist_id =:playlistId ORDER BY id DESC")
    Object getSongsByPlaylistId(final int playlistId, Continuation<? super List<PlaylistSong>> continuation);

    /**
     * EXISTS yields 1 or 0, which Room maps to the Boolean.
     */
    @Query("SELECT EXISTS(SELECT * FROM song_playlist WHERE media_id =:songId AND playlist_id=:playlistId)")
    Object existsPlaylistSong(final String songId, final int playlistId, Continuation<? super Boolean> continuation);

    @Query("DELETE FROM song_playlist WHERE playlist_id =:playlistId")
    Object removeSongsByPlaylistId(final int playlistId, Continuation<? super Unit> continuation);

    /**
     * When the same media appears several times in the queue, only the entry with the latest
     * timestamp is returned.
     */
    @Query("SELECT * FROM now_playing WHERE media_id =:mediaId ORDER BY timestamp DESC LIMIT 1")
    Object getLatestNowPlaying(String mediaId, Continuation<? super NowPlaying> continuation);

    @Query("SELECT * FROM cache_song_online WHERE media_id =:mediaId")
    Object getCacheSongOnline(String mediaId, Continuation<? super OnlineCacheSong> continuation);

    /**
     * Empties the whole queue.
     */
    @Query("DELETE FROM now_playing")
    Object clearNowPlaying(Continuation<? super Unit> continuation);

    @Query("SELECT * FROM recommend_music WHERE media_id =:mediaId")
    Object getRecommendMusic(String mediaId, Continuation<? super RecommendMusic> continuation);

    /**
     * Removes one song from one playlist only; compare deletePlaylistSongByMediaId.
     */
    @Query("DELETE FROM song_playlist WHERE playlist_id =:playlistId AND media_id =:songId")
    Object deletePlaylistSongByPlaylistAndMedia(final int playlistId, final String songId, Continuation<? super Unit> continuation);

    @Delete
    Object deleteCacheSongOnline(OnlineCacheSong onlineCacheSong, Continuation<? super Unit> continuation);

    @Delete
    Object deleteDownloading(DownloadingItem downloadingItem, Continuation<? super Unit> continuation);

    @Delete
    Object deleteHistorySong(HistorySong historySong, Continuation<? super Unit> continuation);

    @Delete
    Object deleteNowPlaying(NowPlaying nowPlaying, Continuation<? super Unit> continuation);

    @Delete
    Object deletePlaylist(Playlist playlist, Continuation<? super Unit> continuation);

    /**
     * Offline records are removed by file path, not by media_id.
     */
    @Query("DELETE FROM cache_info_offline WHERE media_path =:source")
    Object deleteCacheInfoOfflineByPath(String source, Continuation<? super Unit> continuation);

    /**
     * onConflict 1 is OnConflictStrategy.REPLACE: a row with the same key is deleted and the new
     * one inserted.
     */
    @Insert(onConflict = 1)
    Object insertCacheSongOnline(OnlineCacheSong onlineCacheSong, Continuation<? super Unit> continuation);

    @Insert(onConflict = 1)
    Object insertDownloading(DownloadingItem downloadingItem, Continuation<? super Unit> continuation);

    @Insert(onConflict = 1)
    Object insertHistorySong(HistorySong historySong, Continuation<? super Unit> continuation);

    @Insert(onConflict = 1)
    Object insertNowPlaying(NowPlaying nowPlaying, Continuation<? super Unit> continuation);

    /**
     * Resolves to the row id of the inserted playlist.
     */
    @Insert(onConflict = 1)
    Object insertPlaylist(Playlist playlist, Continuation<? super Long> continuation);

    @Insert(onConflict = 1)
    Object insertCacheInfoOffline(OfflineCacheInfo offlineCacheInfo, Continuation<? super Unit> continuation);

    @Insert(onConflict = 1)
    Object insertPlaylistSong(PlaylistSong playlistSong, Continuation<? super Unit> continuation);

    @Insert(onConflict = 1)
    Object insertRecommendMusic(RecommendMusic recommendMusic, Continuation<? super Unit> continuation);

    /**
     * Resolves to the row id of the inserted theme music entry.
     */
    @Insert(onConflict = 1)
    Object insertThemeMusic(ThemeMusic themeMusic, Continuation<? super Long> continuation);
}
