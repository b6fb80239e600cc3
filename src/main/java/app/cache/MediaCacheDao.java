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

import j.m_2;
import j.q.d;

import java.util.List;

@Dao
public interface MediaCacheDao {
    @Query("UPDATE song_playlist SET source =:source ,expired_time=:expired, isOnline=:isOnline WHERE media_id =:mediaId")
    Object updateSongPlaylistSourceOnline(final String source, final long expired, final String mediaId, final boolean isOnline, d<? super m_2> continuation);

    @Query("SELECT * FROM playlist ORDER BY date_modify ASC")
    Object getAllPlaylists(d<? super List<Playlist>> continuation);

    @Query("SELECT * FROM now_playing ORDER BY timestamp ASC")
    Object getAllNowPlaying(d<? super List<NowPlaying>> continuation);

    @Query("SELECT * FROM cache_info_offline WHERE media_id =:mediaId")
    Object getCacheInfoOfflineByMediaId(String mediaId, d<? super OfflineCacheInfo> continuation);

    @Query("SELECT * FROM cache_info_offline WHERE media_path =:mediaPath")
    Object getCacheInfoOfflineByPath(String mediaPath, d<? super OfflineCacheInfo> continuation);

    @Query("SELECT * FROM history_song ORDER BY timestamp DESC LIMIT :limit")
    Object getHistorySongs(final int limit, d<? super List<HistorySong>> continuation);

    @Query("SELECT * FROM playlist WHERE id =:playlistId")
    Object getPlaylistById(int playlistId, d<? super PlaylistWithSongs> continuation);

    @Query("SELECT * FROM theme_music  ORDER BY id DESC  ")
    Object getThemeMusicList(d<? super List<ThemeMusic>> continuation);

    @Query("SELECT * FROM song_playlist WHERE media_id =:songId AND playlist_id =:playlistId")
    Object getPlaylistSongByMediaAndPlaylist(final String songId, final int playlistId, d<? super PlaylistSong> continuation);

    @Query("SELECT * FROM downloading WHERE download_id = :downloadId ")
    Object getDownloadingById(final int downloadId, d<? super DownloadingItem> continuation);

    @Query("UPDATE now_playing SET source =:source ,expired_time=:expired, isOnline=:isOnline WHERE media_id =:mediaId")
    Object updateNowPlayingSourceOnline(final String source, final long expired, final String mediaId, final boolean isOnline, d<? super m_2> continuation);

    @Query("UPDATE now_playing SET source =:url ,expired_time=:expired, isOnline=:isOnline, thumbnail=:thumbnail WHERE media_id =:mediaId")
    Object updateNowPlayingUrlAndThumbnail(String url, long expired, String thumbnail, boolean isOnline, String mediaId, d<? super m_2> continuation);

    @Query("UPDATE history_song SET source =:source ,expired_time=:expired, isOnline=:isOnline WHERE media_id =:mediaId")
    Object updateHistorySongSourceOnline(final String source, final long expired, final String mediaId, final boolean isOnline, d<? super m_2> continuation);

    @Query("SELECT * FROM downloading WHERE NOT status = :status ORDER BY time_download ASC  ")
    Object getDownloadingNotInStatus(TaskStatus status, d<? super List<DownloadingItem>> continuation);

    @Query("UPDATE song_playlist SET source =:source ,expired_time=:expired, isOnline=:isOnline, thumbnail=:thumbnail WHERE media_id =:mediaId")
    Object updateSongPlaylistSourceAndThumbnail(final String source, final long expired, final String thumbnail, final boolean isOnline, final String mediaId, d<? super m_2> continuation);

    @Query("UPDATE history_song SET source =:source ,expired_time=:expired, isOnline=:isOnline, thumbnail=:thumbnail WHERE media_id =:mediaId")
    Object updateHistorySongSourceAndThumbnail(String source, long expired, String thumbnail, boolean isOnline, String mediaId, d<? super m_2> continuation);

    @Query("SELECT COUNT(*) FROM downloading WHERE status = :status1 OR  status = :status2")
    Object countDownloadingByStatus(final TaskStatus status1, final TaskStatus status2, d<? super Integer> continuation);

    @Query("DELETE FROM now_playing WHERE id =:id")
    Object deleteNowPlayingById(final long id, d<? super m_2> continuation);

    @Query("UPDATE now_playing SET source =:source ,expired_time=:expired, isOnline=:isOnline, thumbnail=:thumbnail WHERE media_id =:mediaId")
    Object updateNowPlayingSourceAndThumbnail(final String source, final long expired, final String thumbnail, final boolean isOnline, final String mediaId, d<? super m_2> continuation);

    @Query("UPDATE now_playing SET timestamp=:timestamp WHERE id =:id")
    Object updateNowPlayingTimestamp(final long id, final long timestamp, d<? super Integer> continuation);

    @Query("DELETE FROM song_playlist WHERE playlist_id =:playlistId")
    Object deleteSongsByPlaylistId(final int playlistId, d<? super m_2> continuation);

    @Query("DELETE FROM song_playlist WHERE media_id =:mediaId")
    Object deletePlaylistSongByMediaId(final String mediaId, d<? super m_2> continuation);

    @Query("SELECT * FROM song_playlist WHERE playlist_id =:playlistId ORDER BY id DESC")
    Object getSongsByPlaylistId(final int playlistId, d<? super List<PlaylistSong>> continuation);

    @Query("SELECT EXISTS(SELECT * FROM song_playlist WHERE media_id =:songId AND playlist_id=:playlistId)")
    Object existsPlaylistSong(final String songId, final int playlistId, d<? super Boolean> continuation);

    @Query("DELETE FROM song_playlist WHERE playlist_id =:playlistId")
    Object removeSongsByPlaylistId(final int playlistId, d<? super m_2> continuation);

    @Query("SELECT * FROM now_playing WHERE media_id =:mediaId ORDER BY timestamp DESC LIMIT 1")
    Object getLatestNowPlaying(String mediaId, d<? super NowPlaying> continuation);

    @Query("SELECT * FROM cache_song_online WHERE media_id =:mediaId")
    Object getCacheSongOnline(String mediaId, d<? super OnlineCacheSong> continuation);

    @Query("DELETE FROM now_playing")
    Object clearNowPlaying(d<? super m_2> continuation);

    @Query("SELECT * FROM recommend_music WHERE media_id =:mediaId")
    Object getRecommendMusic(String mediaId, d<? super RecommendMusic> continuation);

    @Query("DELETE FROM song_playlist WHERE playlist_id =:playlistId AND media_id =:songId")
    Object deletePlaylistSongByPlaylistAndMedia(final int playlistId, final String songId, d<? super m_2> continuation);

    @Delete
    Object deleteCacheSongOnline(OnlineCacheSong onlineCacheSong, d<? super m_2> continuation);

    @Delete
    Object deleteDownloading(DownloadingItem downloadingItem, d<? super m_2> continuation);

    @Delete
    Object deleteHistorySong(HistorySong historySong, d<? super m_2> continuation);

    @Delete
    Object deleteNowPlaying(NowPlaying nowPlaying, d<? super m_2> continuation);

    @Delete
    Object deletePlaylist(Playlist playlist, d<? super m_2> continuation);

    @Query("DELETE FROM cache_info_offline WHERE media_path =:source")
    Object deleteCacheInfoOfflineByPath(String source, d<? super m_2> continuation);

    @Insert(onConflict = 1)
    Object insertCacheSongOnline(OnlineCacheSong onlineCacheSong, d<? super m_2> continuation);

    @Insert(onConflict = 1)
    Object insertDownloading(DownloadingItem downloadingItem, d<? super m_2> continuation);

    @Insert(onConflict = 1)
    Object insertHistorySong(HistorySong historySong, d<? super m_2> continuation);

    @Insert(onConflict = 1)
    Object insertNowPlaying(NowPlaying nowPlaying, d<? super m_2> continuation);

    @Insert(onConflict = 1)
    Object insertPlaylist(Playlist playlist, d<? super Long> continuation);

    @Insert(onConflict = 1)
    Object insertCacheInfoOffline(OfflineCacheInfo offlineCacheInfo, d<? super m_2> continuation);

    @Insert(onConflict = 1)
    Object insertPlaylistSong(PlaylistSong playlistSong, d<? super m_2> continuation);

    @Insert(onConflict = 1)
    Object insertRecommendMusic(RecommendMusic recommendMusic, d<? super m_2> continuation);

    @Insert(onConflict = 1)
    Object insertThemeMusic(ThemeMusic themeMusic, d<? super Long> continuation);
}
