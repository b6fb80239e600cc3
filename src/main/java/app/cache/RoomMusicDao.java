/*
 * Implements MediaCacheDao on a Room database. It keeps now-playing entries, downloads, playlists
 * and their songs, play history, online and offline cache records, theme entries and
 * recommendation results in SQLite tables. The constructor builds the entity insertion and
 * deletion adapters and the reusable UPDATE or DELETE statements. Each overridden method hands a
 * Callable and the caller's Continuation to CoroutinesRoom.execute, which makes it a Kotlin
 * suspend entry point. Writes run inside an explicit transaction; reads bind their arguments
 * first, map cursor columns into entities and close the cursor in a finally block. getPlaylistById
 * also calls a batched IN-query helper that attaches songs to their playlist.
 */
package app.cache;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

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
import app.download.converter.SerialMarker;
import app.download.converter.StatusConverter;
import app.download2.TaskStatus;
import app.youtube.search.SearchResults;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

/**
 * Apart from the adapters, statements and converters built once in the constructor, the class
 * holds no state of its own. All of them are tied to the single database passed in, so one
 * instance serves every caller. Which thread each query runs on is left to Room's executors
 * through CoroutinesRoom.execute.
 */
public final class RoomMusicDao implements MediaCacheDao {

    /**
     * Every adapter, compiled statement, query and transaction here goes through this one
     * database. It is also what CoroutinesRoom.execute receives, so Room can choose the executor
     * that runs each Callable.
     */
    public final RoomDatabase database;

    /**
     * Each insertion adapter pairs an INSERT OR REPLACE statement with a bind method that copies
     * an entity's fields into positional parameters. When the new row conflicts with a primary or
     * unique key, SQLite removes the old row and inserts the new one instead of failing.
     */
    public final EntityInsertionAdapter<NowPlaying> nowPlayingInsertionAdapter;
    public final EntityInsertionAdapter<DownloadingItem> downloadingInsertionAdapter;
    public final EntityInsertionAdapter<PlaylistSong> songPlaylistInsertionAdapter;
    public final EntityInsertionAdapter<OnlineCacheSong> cacheSongOnlineInsertionAdapter;
    public final EntityInsertionAdapter<Playlist> playlistInsertionAdapter;
    public final EntityInsertionAdapter<OfflineCacheInfo> cacheInfoOfflineInsertionAdapter;
    public final EntityInsertionAdapter<HistorySong> historySongInsertionAdapter;
    public final EntityInsertionAdapter<ThemeMusic> themeMusicInsertionAdapter;
    public final EntityInsertionAdapter<RecommendMusic> recommendMusicInsertionAdapter;
    /**
     * Each deletion adapter builds a DELETE with a single key condition and binds only that key
     * field of the entity it receives. Every other field of the argument is ignored, and an entity
     * whose key matches no row deletes nothing without error.
     */
    public final EntityDeletionOrUpdateAdapter<OnlineCacheSong> cacheSongOnlineDeletionAdapter;
    public final EntityDeletionOrUpdateAdapter<NowPlaying> nowPlayingDeletionAdapter;
    public final EntityDeletionOrUpdateAdapter<Playlist> playlistDeletionAdapter;
    public final EntityDeletionOrUpdateAdapter<DownloadingItem> downloadingDeletionAdapter;
    public final EntityDeletionOrUpdateAdapter<HistorySong> historySongDeletionAdapter;

    /**
     * These are compiled UPDATE and DELETE statements with fixed SQL, reused across calls. A
     * caller acquires one, binds parameters by position, executes it and then releases it. The
     * bind positions must follow the order of the ? marks in the SQL text, which often differs
     * from the order of the method's own parameters.
     */
    public final SharedSQLiteStatement updateNowPlayingSourceAndThumbnailStatement;
    public final SharedSQLiteStatement deleteSongsByPlaylistStatement;
    public final SharedSQLiteStatement deleteAllNowPlayingStatement;
    public final SharedSQLiteStatement deleteNowPlayingByIdStatement;
    public final SharedSQLiteStatement deleteSongPlaylistByMediaStatement;
    public final SharedSQLiteStatement updateNowPlayingTimestampStatement;
    public final SharedSQLiteStatement deleteSongPlaylistByPlaylistAndMediaStatement;
    public final SharedSQLiteStatement deleteCacheInfoOfflineStatement;
    public final SharedSQLiteStatement updateSongPlaylistWithThumbnailStatement;
    public final SharedSQLiteStatement updateSongPlaylistWithoutThumbnailStatement;
    public final SharedSQLiteStatement updateHistoryWithoutThumbnailStatement;
    public final SharedSQLiteStatement updateHistoryWithThumbnailStatement;
    public final SharedSQLiteStatement updateNowPlayingWithoutThumbnailStatement;
    public final SharedSQLiteStatement updateNowPlayingWithThumbnailStatement;

    /**
     * Converts TaskStatus to the string stored in downloading.status and back. The same instance
     * encodes values for inserts and for status filters, and decodes rows on read. Stored values
     * and query arguments therefore use the same text form, and filters compare like with like.
     */
    public final StatusConverter statusConverter = new StatusConverter();
    /**
     * Turns SearchResults into the text kept in recommend_music.search_items when inserting, and
     * parses that text back in getRecommendMusic.
     */
    public final SerialMarker searchItemsConverter = new SerialMarker();

    /**
     * The constructor only stores the database and creates the adapter and statement objects; it
     * runs no SQL itself. Each createQuery string is compiled when its adapter or statement is
     * first acquired, so an error in the SQL text shows up on first use rather than at
     * construction.
     */
    public RoomMusicDao(RoomDatabase db) {
        this.database = db;
        this.nowPlayingInsertionAdapter = new EntityInsertionAdapter<NowPlaying>(db) {
            @Override
            public String createQuery() {
                // Twelve columns match twelve placeholders, and bind must fill positions 1 to 12
                // in exactly this column order. The id is bound as given and not through nullif,
                // so inserting a NowPlaying whose id is already stored replaces that whole row,
                // timestamp included.
                return "INSERT OR REPLACE INTO `now_playing` (`id`,`media_id`,`title`,`owner`,`artist`,`source`,`thumbnail`,`isOnline`,`expired_time`,`position`,`duration`,`timestamp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, NowPlaying value) {
                // id is a primitive long and is always bound. Each nullable string that follows is
                // bound as SQL NULL when the field is null and as text otherwise, so the readers
                // can map a NULL column back to a Java null.
                statement.bindLong(1, value.id);
                if (value.mediaId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.mediaId);
                }
                if (value.title == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.title);
                }
                if (value.owner == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.owner);
                }
                if (value.artist == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.artist);
                }
                if (value.source == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.source);
                }
                if (value.thumbnail == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.thumbnail);
                }
                // Booleans are stored as the integers 1 and 0. The readers treat any non-zero
                // value as true, so a stored 1 comes back as true and 0 as false.
                final int tmp = value.isOnline ? 1 : 0;
                statement.bindLong(8, tmp);
                // The long fields are bound directly. A Java 0 is stored as 0, not NULL, so this
                // adapter never writes NULL into expired_time, position, duration or timestamp.
                statement.bindLong(9, value.expiredTime);
                statement.bindLong(10, value.position);
                statement.bindLong(11, value.duration);
                statement.bindLong(12, value.timestamp);
            }
        };
        this.downloadingInsertionAdapter = new EntityInsertionAdapter<DownloadingItem>(db) {
            @Override
            public String createQuery() {
                // Twelve columns keyed on download_id, which the matching deletion adapter also
                // uses. Inserting a DownloadingItem whose downloadId already exists replaces the
                // stored row, so writing the same item again with new progress, speed or status
                // updates it.
                return "INSERT OR REPLACE INTO `downloading` (`download_id`,`media_id`,`source`,`artist`,`file_name`,`thumbnail`,`status`,`progress_bytes`,`total_bytes`,`file_size`,`speed`,`time_download`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, DownloadingItem value) {
                // downloadId is bound as a number even though it is an int field. With a primary
                // key on download_id, re-inserting downloadId 7 overwrites row 7 rather than
                // adding a second one.
                statement.bindLong(1, value.downloadId);
                if (value.mediaId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.mediaId);
                }
                if (value.source == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.source);
                }
                if (value.artist == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.artist);
                }
                if (value.fileName == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.fileName);
                }
                if (value.thumbnail == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.thumbnail);
                }
                // The status goes through the shared converter. If it encodes to null, the column
                // is stored as NULL. getDownloadingNotInStatus never returns such a row, because
                // NOT (NULL = x) evaluates to NULL rather than true.
                final String tmp = statusConverter.encode(value.status);
                if (tmp == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, tmp);
                }
                // Byte counts, file size, speed and download time are stored unchanged as
                // integers. Reading the row back gives exactly the values last written.
                // time_download is the column getDownloadingNotInStatus sorts on.
                statement.bindLong(8, value.progressBytes);
                statement.bindLong(9, value.totalBytes);
                statement.bindLong(10, value.fileSize);
                statement.bindLong(11, value.speed);
                statement.bindLong(12, value.timeDownload);
            }
        };
        this.songPlaylistInsertionAdapter = new EntityInsertionAdapter<PlaylistSong>(db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL and passes any other id through. If id
                // is the table's integer primary key, a PlaylistSong with id 0 gets a key chosen
                // by SQLite, while a non-zero id replaces the row with that id. For example, id 0
                // inserts a new row and id 12 overwrites row 12.
                return "INSERT OR REPLACE INTO `song_playlist` (`id`,`media_id`,`playlist_id`,`title`,`owner`,`artist`,`source`,`thumbnail`,`isOnline`,`duration`,`expired_time`,`position`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PlaylistSong value) {
                // The raw id is bound here. The nullif in the SQL, not this bind, decides whether
                // SQLite assigns a fresh key.
                statement.bindLong(1, value.id);
                if (value.mediaId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.mediaId);
                }
                // playlistId is a primitive int, so every song row carries a playlist key.
                // getPlaylistById and getSongsByPlaylistId find songs only through this column, so
                // a song stored with the wrong playlistId appears under that other playlist.
                statement.bindLong(3, value.playlistId);
                if (value.title == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.title);
                }
                if (value.owner == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.owner);
                }
                if (value.artist == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.artist);
                }
                if (value.source == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.source);
                }
                if (value.thumbnail == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.thumbnail);
                }
                // isOnline is stored as 1 or 0, the form the song readers turn back into a boolean
                // by testing for non-zero.
                final int tmp = value.isOnline ? 1 : 0;
                statement.bindLong(9, tmp);
                statement.bindLong(10, value.duration);
                statement.bindLong(11, value.expiredTime);
                statement.bindLong(12, value.position);
            }
        };
        this.cacheSongOnlineInsertionAdapter = new EntityInsertionAdapter<OnlineCacheSong>(db) {
            @Override
            public String createQuery() {
                // Three columns: media id, stream source and expiry time. The matching deletion
                // adapter keys on media_id. Inserting again for a media id replaces the old row
                // when it conflicts with a primary or unique key, which refreshes the source and
                // expiry.
                return "INSERT OR REPLACE INTO `cache_song_online` (`media_id`,`source`,`expired_time`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, OnlineCacheSong value) {
                if (value.mediaId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.mediaId);
                }
                if (value.source == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.source);
                }
                // expiredTime is stored as a plain integer. Nothing in this class compares it with
                // the current time; getCacheSongOnline only returns it.
                statement.bindLong(3, value.expiredTime);
            }
        };
        this.playlistInsertionAdapter = new EntityInsertionAdapter<Playlist>(db) {
            @Override
            public String createQuery() {
                // Uses the same nullif rule as song_playlist: a Playlist with id 0 gets a new key,
                // and insertPlaylist reports that key through insertAndReturnId. date_modify is
                // the column getAllPlaylists sorts by.
                return "INSERT OR REPLACE INTO `playlist` (`id`,`title`,`owner`,`thumbnail`,`date_modify`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Playlist value) {
                // The raw id goes in, and the SQL maps 0 to NULL. Any other value targets that
                // exact playlist row, which INSERT OR REPLACE overwrites.
                statement.bindLong(1, value.id);
                if (value.title == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.title);
                }
                if (value.owner == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.owner);
                }
                if (value.thumbnail == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.thumbnail);
                }
                statement.bindLong(5, value.dateModify);
            }
        };
        this.cacheInfoOfflineInsertionAdapter = new EntityInsertionAdapter<OfflineCacheInfo>(db) {
            @Override
            public String createQuery() {
                // mediaPath is the first column. The matching delete, deleteCacheInfoOfflineByPath
                // and getCacheInfoOfflineByPath all look up media_path, while
                // getCacheInfoOfflineByMediaId looks up media_id instead.
                return "INSERT OR REPLACE INTO `cache_info_offline` (`media_path`,`artist`,`media_id`,`thumbnail`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, OfflineCacheInfo value) {
                if (value.mediaPath == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.mediaPath);
                }
                if (value.artist == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.artist);
                }
                if (value.mediaId == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.mediaId);
                }
                if (value.thumbnail == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.thumbnail);
                }
            }
        };
        this.historySongInsertionAdapter = new EntityInsertionAdapter<HistorySong>(db) {
            @Override
            public String createQuery() {
                // Eleven columns with no generated id. The matching deletion adapter keys on
                // media_id, so history rows are identified by media id, and a conflicting insert
                // replaces the earlier row for that key.
                return "INSERT OR REPLACE INTO `history_song` (`media_id`,`playlist_id`,`title`,`subtitle`,`artist`,`source`,`thumbnail`,`isOnline`,`duration`,`expired_time`,`timestamp`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, HistorySong value) {
                if (value.mediaId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.mediaId);
                }
                // playlistId is bound as a number for every history row. getHistorySongs reads it
                // back with getInt.
                statement.bindLong(2, value.playlistId);
                if (value.title == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.title);
                }
                if (value.subtitle == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.subtitle);
                }
                if (value.artist == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.artist);
                }
                if (value.source == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.source);
                }
                if (value.thumbnail == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.thumbnail);
                }
                // isOnline is stored as 1 or 0. duration, expiredTime and timestamp follow as
                // plain integers, and getHistorySongs orders by timestamp.
                final int tmp = value.isOnline ? 1 : 0;
                statement.bindLong(8, tmp);
                statement.bindLong(9, value.duration);
                statement.bindLong(10, value.expiredTime);
                statement.bindLong(11, value.timestamp);
            }
        };
        this.themeMusicInsertionAdapter = new EntityInsertionAdapter<ThemeMusic>(db) {
            @Override
            public String createQuery() {
                // Same nullif rule as the playlist tables: a ThemeMusic with id 0 is given a new
                // key, which insertThemeMusic returns, while a non-zero id replaces that theme
                // row. getThemeMusicList lists the themes by this id, highest first.
                return "INSERT OR REPLACE INTO `theme_music` (`id`,`is_default`,`name_drawable`,`file_path`,`blur`,`alpha`,`is_night_mode`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ThemeMusic value) {
                statement.bindLong(1, value.id);
                // is_default and is_night_mode are both stored as 1 or 0. getThemeMusicList turns
                // any non-zero value back into true.
                final int tmp = value.isDefault ? 1 : 0;
                statement.bindLong(2, tmp);
                if (value.nameDrawable == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.nameDrawable);
                }
                if (value.filePath == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.filePath);
                }
                statement.bindLong(5, value.blur);
                // alpha is a float widened to double for binding, and getThemeMusicList reads it
                // back with getFloat. Widening a float to double and narrowing it back is exact,
                // so a stored 0.75 returns as 0.75.
                statement.bindDouble(6, value.alpha);
                final int tmp_1 = value.isNightMode ? 1 : 0;
                statement.bindLong(7, tmp_1);
            }
        };
        this.recommendMusicInsertionAdapter = new EntityInsertionAdapter<RecommendMusic>(db) {
            @Override
            public String createQuery() {
                // Three columns: media id, the serialised search results and a creation time.
                // getRecommendMusic reads one row back by media_id.
                return "INSERT OR REPLACE INTO `recommend_music` (`media_id`,`search_items`,`create_at`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, RecommendMusic value) {
                if (value.mediaId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.mediaId);
                }
                // Throws NullPointerException before serialising if the converter field were null.
                // The field is assigned at construction, so this holds once the object exists.
                Objects.requireNonNull(searchItemsConverter);
                // The search results are turned into text. A null from the converter is stored as
                // NULL, and getRecommendMusic later passes that null to toResults.
                final String tmp = searchItemsConverter.fromResults(value.searchItems);
                if (tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, tmp);
                }
                // createAt is stored as a plain integer and returned unchanged by
                // getRecommendMusic.
                statement.bindLong(3, value.createAt);
            }
        };
        this.cacheSongOnlineDeletionAdapter = new EntityDeletionOrUpdateAdapter<OnlineCacheSong>(db) {
            @Override
            public String createQuery() {
                // Deletes by media_id alone, so the source and expiry held in the entity passed in
                // play no part in which row goes.
                return "DELETE FROM `cache_song_online` WHERE `media_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, OnlineCacheSong value) {
                if (value.mediaId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.mediaId);
                }
            }
        };
        this.nowPlayingDeletionAdapter = new EntityDeletionOrUpdateAdapter<NowPlaying>(db) {
            @Override
            public String createQuery() {
                // Only the id is matched. Deleting a NowPlaying removes that single entry even
                // when other entries share its media_id.
                return "DELETE FROM `now_playing` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, NowPlaying value) {
                statement.bindLong(1, value.id);
            }
        };
        new EntityDeletionOrUpdateAdapter<OfflineCacheInfo>(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `cache_info_offline` WHERE `media_path` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, OfflineCacheInfo value) {
                if (value.mediaPath == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.mediaPath);
                }
            }
        };
        this.playlistDeletionAdapter = new EntityDeletionOrUpdateAdapter<Playlist>(db) {
            @Override
            public String createQuery() {
                // The statement names only the playlist table. Songs stored in song_playlist under
                // this id are deleted through deleteSongsByPlaylistId, which takes the same
                // numeric id.
                return "DELETE FROM `playlist` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Playlist value) {
                statement.bindLong(1, value.id);
            }
        };
        this.downloadingDeletionAdapter = new EntityDeletionOrUpdateAdapter<DownloadingItem>(db) {
            @Override
            public String createQuery() {
                // Deletes by download_id only. The status and byte counts held in the entity
                // passed in are ignored.
                return "DELETE FROM `downloading` WHERE `download_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, DownloadingItem value) {
                statement.bindLong(1, value.downloadId);
            }
        };
        this.historySongDeletionAdapter = new EntityDeletionOrUpdateAdapter<HistorySong>(db) {
            @Override
            public String createQuery() {
                // Matches on media_id, so every history row with that media id is deleted, however
                // many there are.
                return "DELETE FROM `history_song` WHERE `media_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, HistorySong value) {
                if (value.mediaId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.mediaId);
                }
            }
        };
        this.updateNowPlayingSourceAndThumbnailStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // The SET order is source, expired_time, isOnline, thumbnail, then media_id in the
                // WHERE. The method using this statement binds positions 1 to 5 in that order,
                // while its own parameters put mediaId before isOnline.
                final String query = "UPDATE now_playing SET source =? ,expired_time=?, isOnline=?, thumbnail=? WHERE media_id =?";
                return query;
            }
        };
        this.deleteSongsByPlaylistStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Deletes every song of one playlist. deleteSongsByPlaylistId and
                // removeSongsByPlaylistId both acquire this same statement and run it the same
                // way.
                final String query = "DELETE FROM song_playlist WHERE playlist_id =?";
                return query;
            }
        };
        this.deleteAllNowPlayingStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so this empties now_playing entirely.
                final String query = "DELETE FROM now_playing";
                return query;
            }
        };
        new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                final String query = "DELETE FROM now_playing WHERE media_id =?";
                return query;
            }
        };
        this.deleteNowPlayingByIdStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Deletes by the numeric id, the same key nowPlayingDeletionAdapter uses, but
                // takes a bare id instead of an entity.
                final String query = "DELETE FROM now_playing WHERE id =?";
                return query;
            }
        };
        this.deleteSongPlaylistByMediaStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Only media_id is matched, so the song is removed from every playlist that holds
                // it at once.
                final String query = "DELETE FROM song_playlist WHERE media_id =?";
                return query;
            }
        };
        this.updateNowPlayingTimestampStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Changes one entry's timestamp by id. updateNowPlayingTimestamp returns the
                // number of rows changed, so 0 means no entry has that id.
                final String query = "UPDATE now_playing SET timestamp=? WHERE id =?";
                return query;
            }
        };
        this.deleteSongPlaylistByPlaylistAndMediaStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // playlist_id comes first and media_id second here. This is why
                // deletePlaylistSongByPlaylistAndMedia binds playlistId at position 1 even though
                // its parameter list matches the SQL order by chance.
                final String query = "DELETE FROM song_playlist WHERE playlist_id =? AND media_id =?";
                return query;
            }
        };
        this.deleteCacheInfoOfflineStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Matches on the file path, the same column the offline deletion adapter and
                // getCacheInfoOfflineByPath use.
                final String query = "DELETE FROM cache_info_offline WHERE media_path =?";
                return query;
            }
        };
        this.updateSongPlaylistWithThumbnailStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Matches on media_id only, so it refreshes source, expiry, online flag and
                // thumbnail for that song in every playlist that holds it.
                final String query = "UPDATE song_playlist SET source =? ,expired_time=?, isOnline=?, thumbnail=? WHERE media_id =?";
                return query;
            }
        };
        this.updateSongPlaylistWithoutThumbnailStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Same update without the thumbnail column, so the stored thumbnail of each
                // matching song is left as it was.
                final String query = "UPDATE song_playlist SET source =? ,expired_time=?, isOnline=? WHERE media_id =?";
                return query;
            }
        };
        this.updateHistoryWithoutThumbnailStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Updates every history row with this media_id. The thumbnail column is left
                // untouched.
                final String query = "UPDATE history_song SET source =? ,expired_time=?, isOnline=? WHERE media_id =?";
                return query;
            }
        };
        this.updateHistoryWithThumbnailStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Same as the history statement above, but it also overwrites thumbnail, with NULL
                // if the caller passes none.
                final String query = "UPDATE history_song SET source =? ,expired_time=?, isOnline=?, thumbnail=? WHERE media_id =?";
                return query;
            }
        };
        this.updateNowPlayingWithoutThumbnailStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Updates every now_playing row with this media_id rather than a single entry by
                // id. The thumbnail is left untouched.
                final String query = "UPDATE now_playing SET source =? ,expired_time=?, isOnline=? WHERE media_id =?";
                return query;
            }
        };
        this.updateNowPlayingWithThumbnailStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Its SQL text is the same as updateNowPlayingSourceAndThumbnailStatement's. The
                // two methods that use these statements therefore change the same rows in the same
                // way, each through its own cached statement.
                final String query = "UPDATE now_playing SET source =? ,expired_time=?, isOnline=?, thumbnail=? WHERE media_id =?";
                return query;
            }
        };
    }

    /**
     * Suspends the caller while Room runs the insert on its write path. setTransactionSuccessful
     * comes before endTransaction, which commits the row. If insert throws, the finally block ends
     * the transaction without that call, so the row is rolled back and the exception reaches the
     * coroutine.
     */
    @Override
    public Object insertNowPlaying(final NowPlaying now_playing,
            final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    nowPlayingInsertionAdapter.insert(now_playing);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Removes the row whose id equals now_playing.id and ignores the argument's other fields. An
     * id that is not stored is not an error; nothing is deleted.
     */
    @Override
    public Object deleteNowPlaying(final NowPlaying now_playing,
            final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    nowPlayingDeletionAdapter.handle(now_playing);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * The shared statement is acquired before the transaction begins. It is released in the
     * finally block after endTransaction, so it goes back for reuse whether the delete succeeds or
     * throws.
     */
    @Override
    public Object clearNowPlaying(final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = deleteAllNowPlayingStatement.acquire();
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteAllNowPlayingStatement.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Deletes the single entry with this id. An unknown id completes normally with nothing
     * removed.
     */
    @Override
    public Object deleteNowPlayingById(final long id,
            final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = deleteNowPlayingByIdStatement.acquire();
                // The id is bound on the acquired statement before the transaction starts. Binding
                // runs no SQL, so only executeUpdateDelete touches the table.
                _stmt.bindLong(1, id);
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteNowPlayingByIdStatement.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Rewrites source, expiry, online flag and thumbnail on every now_playing row with this
     * mediaId. A null mediaId binds NULL, and media_id = NULL is never true in SQL, so nothing is
     * updated. A null thumbnail is not skipped: it overwrites the stored thumbnail with NULL.
     */
    @Override
    public Object updateNowPlayingSourceAndThumbnail(final String source, final long expiredTime,
            final String mediaId, final boolean isOnline, final String thumbnail, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = updateNowPlayingSourceAndThumbnailStatement.acquire();
                if (source == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, source);
                }
                // _argIndex steps through positions 2 to 5 to follow the SET and WHERE order of
                // the SQL. mediaId goes last even though it is the method's third parameter.
                int _argIndex = 2;
                _stmt.bindLong(_argIndex, expiredTime);
                _argIndex = 3;
                final int _tmp = isOnline ? 1 : 0;
                _stmt.bindLong(_argIndex, _tmp);
                _argIndex = 4;
                if (thumbnail == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, thumbnail);
                }
                _argIndex = 5;
                if (mediaId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, mediaId);
                }
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    updateNowPlayingSourceAndThumbnailStatement.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Same as updateNowPlayingSourceAndThumbnail, but it uses the four-parameter statement, so
     * each matching row keeps its stored thumbnail. A null mediaId again matches nothing.
     */
    @Override
    public Object updateNowPlayingSourceOnline(final String source, final long expiredTime,
            final String mediaId, final boolean isOnline, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = updateNowPlayingWithoutThumbnailStatement.acquire();
                if (source == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, source);
                }
                int _argIndex = 2;
                _stmt.bindLong(_argIndex, expiredTime);
                _argIndex = 3;
                final int _tmp = isOnline ? 1 : 0;
                _stmt.bindLong(_argIndex, _tmp);
                // mediaId takes position 4 here because this SQL has no thumbnail placeholder.
                // Reusing the five-position order from the thumbnail variant would misplace it.
                _argIndex = 4;
                if (mediaId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, mediaId);
                }
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    updateNowPlayingWithoutThumbnailStatement.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Stores one recommendation row inside a transaction. A row with a conflicting key replaces
     * the earlier recommendation rather than failing, which is how fresh results overwrite old
     * ones.
     */
    @Override
    public Object insertRecommendMusic(final RecommendMusic recommend_music,
            final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    recommendMusicInsertionAdapter.insert(recommend_music);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Unlike the write methods, reads build and bind their RoomSQLiteQuery on the calling thread
     * and only then suspend. The cursor work runs in the Callable on Room's query path. If the
     * coroutine is cancelled, the CancellationSignal is used to interrupt the running query.
     */
    @Override
    public Object getRecommendMusic(final String mediaId,
            final Continuation<? super RecommendMusic> continuation) {
        final String _sql = "SELECT * FROM recommend_music WHERE media_id =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (mediaId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, mediaId);
        }
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, cancellationSignal, new Callable<RecommendMusic>() {
            @Override
            public RecommendMusic call() throws Exception {
                // The false argument asks DBUtil for the plain cursor without copying it; the rows
                // are read only once here.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Column positions are looked up by name once, before any row is read.
                    // getColumnIndexOrThrow throws if a column is missing, rather than letting the
                    // code read the wrong one.
                    final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "media_id");
                    final int _cursorIndexOfSearchItems = CursorUtil.getColumnIndexOrThrow(_cursor, "search_items");
                    final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "create_at");
                    final RecommendMusic _result;
                    // Only the first row is read. When no row has this mediaId, the method returns
                    // null; a null mediaId never matches, so it also returns null.
                    if (_cursor.moveToFirst()) {
                        final String _tmpMediaId;
                        if (_cursor.isNull(_cursorIndexOfMediaId)) {
                            _tmpMediaId = null;
                        } else {
                            _tmpMediaId = _cursor.getString(_cursorIndexOfMediaId);
                        }
                        SearchResults _tmpSearchItems;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfSearchItems)) {
                            _tmp = null;
                        } else {
                            // The text is read as stored. A NULL column leaves _tmp null, and that
                            // null is still passed to toResults.
                            _tmp = _cursor.getString(_cursorIndexOfSearchItems);
                        }
                        Objects.requireNonNull(searchItemsConverter);
                        // Unreadable JSON falls back to empty search results
                        try {
                            _tmpSearchItems = searchItemsConverter.toResults(_tmp);
                        } catch (Exception e) {
                            e.getMessage();
                            StackTraceElement element = new Throwable().getStackTrace()[1];
                            _tmpSearchItems = new SearchResults();
                        }
                        final long _tmpCreateAt;
                        // create_at is read as a long. A NULL in that column would come back as 0
                        // from the cursor rather than as null.
                        _tmpCreateAt = _cursor.getLong(_cursorIndexOfCreateAt);
                        // The row is rebuilt through the constructor in the entity's field order:
                        // media id, search results, creation time.
                        _result = new RecommendMusic(_tmpMediaId,_tmpSearchItems,_tmpCreateAt);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closing the cursor and releasing the query in finally gives the
                    // RoomSQLiteQuery back to Room's pool even when mapping throws. The statement
                    // must not be used after release.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns, through the continuation, how many now_playing rows had their timestamp set. This
     * is the only now_playing update in the class that reports a count.
     */
    @Override
    public Object updateNowPlayingTimestamp(final long id, final long timestamp,
            final Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final SupportSQLiteStatement _stmt = updateNowPlayingTimestampStatement.acquire();
                int _argIndex = 1;
                // timestamp fills position 1 and id position 2, the SET then WHERE order of the
                // SQL, which is the reverse of the method's parameter order.
                _stmt.bindLong(_argIndex, timestamp);
                _argIndex = 2;
                _stmt.bindLong(_argIndex, id);
                database.beginTransaction();
                try {
                    // executeUpdateDelete returns the number of rows changed, boxed as the Integer
                    // result. For example, it gives 1 when a single row has this id and 0 when
                    // none does.
                    final Integer _result = _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    database.endTransaction();
                    updateNowPlayingTimestampStatement.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Stores the item through the download adapter. A stored item with the same downloadId is
     * replaced, which is how changed progress or status fields can be saved.
     */
    @Override
    public Object insertDownloading(final DownloadingItem downloading,
            final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    downloadingInsertionAdapter.insert(downloading);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Deletes the download whose download_id equals downloading.downloadId; the item's other
     * fields are not compared.
     */
    @Override
    public Object deleteDownloading(final DownloadingItem downloading,
            final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    downloadingDeletionAdapter.handle(downloading);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Returns the download with this id, or null when there is none. The int id is bound as a
     * long, which SQLite compares with the stored integer.
     */
    @Override
    public Object getDownloadingById(final int downloadId,
            final Continuation<? super DownloadingItem> continuation) {
        final String _sql = "SELECT * FROM downloading WHERE download_id = ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, downloadId);
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, cancellationSignal, new Callable<DownloadingItem>() {
            @Override
            public DownloadingItem call() throws Exception {
                // This cursor is read for one row only, so it is not copied.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "download_id");
                    final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "media_id");
                    final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
                    final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
                    final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
                    final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfProgressBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "progress_bytes");
                    final int _cursorIndexOfTotalBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "total_bytes");
                    final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
                    final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
                    final int _cursorIndexOfTimeDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "time_download");
                    final DownloadingItem _result;
                    // Only the first row is mapped. Because download_id is the delete key, at most
                    // one row is expected to match.
                    if (_cursor.moveToFirst()) {
                        final int _tmpDownloadId;
                        _tmpDownloadId = _cursor.getInt(_cursorIndexOfDownloadId);
                        final String _tmpMediaId;
                        if (_cursor.isNull(_cursorIndexOfMediaId)) {
                            _tmpMediaId = null;
                        } else {
                            _tmpMediaId = _cursor.getString(_cursorIndexOfMediaId);
                        }
                        final String _tmpSource;
                        if (_cursor.isNull(_cursorIndexOfSource)) {
                            _tmpSource = null;
                        } else {
                            _tmpSource = _cursor.getString(_cursorIndexOfSource);
                        }
                        final String _tmpArtist;
                        if (_cursor.isNull(_cursorIndexOfArtist)) {
                            _tmpArtist = null;
                        } else {
                            _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
                        }
                        final String _tmpFileName;
                        if (_cursor.isNull(_cursorIndexOfFileName)) {
                            _tmpFileName = null;
                        } else {
                            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                        }
                        final String _tmpThumbnail;
                        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
                            _tmpThumbnail = null;
                        } else {
                            _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
                        }
                        final TaskStatus _tmpStatus;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfStatus);
                        }
                        // decode receives null when the status column is NULL. What it returns in
                        // that case is decided by StatusConverter.
                        _tmpStatus = statusConverter.decode(_tmp);
                        final long _tmpProgressBytes;
                        _tmpProgressBytes = _cursor.getLong(_cursorIndexOfProgressBytes);
                        final long _tmpTotalBytes;
                        _tmpTotalBytes = _cursor.getLong(_cursorIndexOfTotalBytes);
                        final long _tmpFileSize;
                        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
                        final long _tmpSpeed;
                        _tmpSpeed = _cursor.getLong(_cursorIndexOfSpeed);
                        final long _tmpTimeDownload;
                        _tmpTimeDownload = _cursor.getLong(_cursorIndexOfTimeDownload);
                        // Arguments follow the DownloadingItem constructor order, which matches
                        // the column order of the table.
                        _result = new DownloadingItem(_tmpDownloadId,_tmpMediaId,_tmpSource,_tmpArtist,_tmpFileName,_tmpThumbnail,_tmpStatus,_tmpProgressBytes,_tmpTotalBytes,_tmpFileSize,_tmpSpeed,_tmpTimeDownload);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Lists downloads whose status differs from the given one, smallest time_download first. Rows
     * with a NULL status are left out, since NOT (NULL = x) is NULL. If status itself encodes to
     * null, the comparison is NULL for every row and the list comes back empty.
     */
    @Override
    public Object getDownloadingNotInStatus(final TaskStatus status,
            final Continuation<? super List<DownloadingItem>> continuation) {
        // The trailing spaces in the SQL have no effect.
        final String _sql = "SELECT * FROM downloading WHERE NOT status = ? ORDER BY time_download ASC  ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The status is encoded on the calling thread before the query runs, with the converter
        // used for inserts, so the compared text matches what was stored.
        final String _tmp = statusConverter.encode(status);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp);
        }
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, cancellationSignal, new Callable<List<DownloadingItem>>() {
            @Override
            public List<DownloadingItem> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "download_id");
                    final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "media_id");
                    final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
                    final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
                    final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
                    final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfProgressBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "progress_bytes");
                    final int _cursorIndexOfTotalBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "total_bytes");
                    final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
                    final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
                    final int _cursorIndexOfTimeDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "time_download");
                    // The list is presized to the cursor's row count. An empty result gives an
                    // empty list, never null.
                    final List<DownloadingItem> _result = new ArrayList<DownloadingItem>(_cursor.getCount());
                    // The cursor starts before the first row, so moveToNext visits every row, the
                    // first included, once each in ORDER BY order.
                    while (_cursor.moveToNext()) {
                        final DownloadingItem _item;
                        final int _tmpDownloadId;
                        _tmpDownloadId = _cursor.getInt(_cursorIndexOfDownloadId);
                        final String _tmpMediaId;
                        if (_cursor.isNull(_cursorIndexOfMediaId)) {
                            _tmpMediaId = null;
                        } else {
                            _tmpMediaId = _cursor.getString(_cursorIndexOfMediaId);
                        }
                        final String _tmpSource;
                        if (_cursor.isNull(_cursorIndexOfSource)) {
                            _tmpSource = null;
                        } else {
                            _tmpSource = _cursor.getString(_cursorIndexOfSource);
                        }
                        final String _tmpArtist;
                        if (_cursor.isNull(_cursorIndexOfArtist)) {
                            _tmpArtist = null;
                        } else {
                            _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
                        }
                        final String _tmpFileName;
                        if (_cursor.isNull(_cursorIndexOfFileName)) {
                            _tmpFileName = null;
                        } else {
                            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                        }
                        final String _tmpThumbnail;
                        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
                            _tmpThumbnail = null;
                        } else {
                            _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
                        }
                        final TaskStatus _tmpStatus;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
                        }
                        // Each row's status is decoded separately through the shared converter,
                        // the same step getDownloadingById uses.
                        _tmpStatus = statusConverter.decode(_tmp_1);
                        final long _tmpProgressBytes;
                        _tmpProgressBytes = _cursor.getLong(_cursorIndexOfProgressBytes);
                        final long _tmpTotalBytes;
                        _tmpTotalBytes = _cursor.getLong(_cursorIndexOfTotalBytes);
                        final long _tmpFileSize;
                        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
                        final long _tmpSpeed;
                        _tmpSpeed = _cursor.getLong(_cursorIndexOfSpeed);
                        final long _tmpTimeDownload;
                        _tmpTimeDownload = _cursor.getLong(_cursorIndexOfTimeDownload);
                        _item = new DownloadingItem(_tmpDownloadId,_tmpMediaId,_tmpSource,_tmpArtist,_tmpFileName,_tmpThumbnail,_tmpStatus,_tmpProgressBytes,_tmpTotalBytes,_tmpFileSize,_tmpSpeed,_tmpTimeDownload);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Counts downloads in either of two statuses. For example, if 3 rows are in one status and 2
     * in the other, it returns 5. Passing the same status twice counts each matching row once,
     * because the OR is tested per row.
     */
    @Override
    public Object countDownloadingByStatus(final TaskStatus status, final TaskStatus status2,
            final Continuation<? super Integer> continuation) {
        final String _sql = "SELECT COUNT(*) FROM downloading WHERE status = ? OR  status = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // Each status is encoded with the same converter used on insert. A status that encodes to
        // null binds NULL, which matches no row.
        final String _tmp = statusConverter.encode(status);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp);
        }
        _argIndex = 2;
        final String _tmp_1 = statusConverter.encode(status2);
        if (_tmp_1 == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp_1);
        }
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final Integer _result;
                    // COUNT(*) always yields exactly one row holding 0 or more, so this reads
                    // column 0 of that row.
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Reads the playlist row and attaches its songs. The cursor is walked twice: first to collect
     * each playlist id as a key with an empty list, then, after the helper has filled those lists
     * from song_playlist, to build the result from the first row. Returns null when no playlist
     * has this id.
     */
    @Override
    public Object getPlaylistById(final int id,
            final Continuation<? super PlaylistWithSongs> continuation) {
        final String _sql = "SELECT * FROM playlist WHERE id =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, cancellationSignal, new Callable<PlaylistWithSongs>() {
            @Override
            public PlaylistWithSongs call() throws Exception {
                // Passing true lets DBUtil return an in-memory copy of the cursor instead of the
                // live one. The code relies on being able to move back to the start after the
                // first pass.
                final Cursor _cursor = DBUtil.query(database, _statement, true, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
                    final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
                    final int _cursorIndexOfDateModify = CursorUtil.getColumnIndexOrThrow(_cursor, "date_modify");
                    // Maps a playlist id to the list that will receive its songs. LongSparseArray
                    // keys are unique, so a repeated id shares a single list.
                    final LongSparseArray<ArrayList<PlaylistSong>> _collectionSongs = new LongSparseArray<ArrayList<PlaylistSong>>();
                    while (_cursor.moveToNext()) {
                        // A row with a NULL id gets no map entry, and so no songs.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            continue;
                        }
                        final long _tmpKey;
                        _tmpKey = _cursor.getLong(_cursorIndexOfId);
                        ArrayList<PlaylistSong> _tmpRelation = _collectionSongs.get(_tmpKey);
                        if (_tmpRelation == null) {
                            _tmpRelation = new ArrayList<PlaylistSong>();
                            _collectionSongs.put(_tmpKey, _tmpRelation);
                        }
                    }
                    // Rewinds the cursor to before the first row after the key pass; moveToFirst
                    // then rereads the first row.
                    _cursor.moveToPosition(-1);
                    // Fills each list in _collectionSongs in place. It must run before the result
                    // is built, or the playlist would come back with an empty song list.
                    __fetchRelationshipsongPlaylistAscomAppCacheEntityPlaylistSong(_collectionSongs);
                    final PlaylistWithSongs _result;
                    if (_cursor.moveToFirst()) {
                        final Playlist _tmpPlaylist;
                        // A Playlist is built unless every column of the row is NULL. A row of all
                        // NULLs gives a result whose playlist field is null.
                        if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfOwner) && _cursor.isNull(_cursorIndexOfThumbnail) && _cursor.isNull(_cursorIndexOfDateModify))) {
                            final int _tmpId;
                            // id is read as an int to match Playlist's int id. date_modify is read
                            // as a long further down.
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                            final String _tmpTitle;
                            if (_cursor.isNull(_cursorIndexOfTitle)) {
                                _tmpTitle = null;
                            } else {
                                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                            }
                            final String _tmpOwner;
                            if (_cursor.isNull(_cursorIndexOfOwner)) {
                                _tmpOwner = null;
                            } else {
                                _tmpOwner = _cursor.getString(_cursorIndexOfOwner);
                            }
                            final String _tmpThumbnail;
                            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
                                _tmpThumbnail = null;
                            } else {
                                _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
                            }
                            final long _tmpDateModify;
                            _tmpDateModify = _cursor.getLong(_cursorIndexOfDateModify);
                            _tmpPlaylist = new Playlist(_tmpId,_tmpTitle,_tmpOwner,_tmpThumbnail,_tmpDateModify);
                        } else {
                            _tmpPlaylist = null;
                        }
                        // The songs are looked up by the same id key used in the key pass. When no
                        // list is found, a new empty one is used, so the returned object's songs
                        // field is never null.
                        ArrayList<PlaylistSong> _tmpSongsCollection = null;
                        if (!_cursor.isNull(_cursorIndexOfId)) {
                            final long _tmpKey_1;
                            _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                            _tmpSongsCollection = _collectionSongs.get(_tmpKey_1);
                        }
                        final ArrayList<PlaylistSong> _tmpSongs;
                        if (_tmpSongsCollection != null) {
                            _tmpSongs = _tmpSongsCollection;
                        } else {
                            _tmpSongs = new ArrayList<PlaylistSong>();
                        }
                        // Fields are assigned directly after the no-argument constructor runs.
                        _result = new PlaylistWithSongs();
                        _result.playlist = _tmpPlaylist;
                        _result.songs = _tmpSongs;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Fills the lists in _map with song_playlist rows whose playlist_id is one of the map's keys.
     * Each list is found by key and appended to in place, so callers read the songs from the same
     * map they passed in. The query has no ORDER BY, so songs come in whatever order SQLite
     * returns them.
     */
    public final void __fetchRelationshipsongPlaylistAscomAppCacheEntityPlaylistSong(
            final LongSparseArray<ArrayList<PlaylistSong>> _map) {
        // With no keys there is nothing to look up, so no query runs and the lists stay as they
        // were.
        if (_map.isEmpty()) {
            return;
        }
        // Look the keys up in batches of 999 so no query exceeds that many bind arguments
        if (_map.size() > 999) {
            // Each batch map is new, but its values are the same list objects held by _map, so
            // songs added during the recursive call land in the caller's lists. For 2,500 keys
            // this runs batches of 999, 999 and 502.
            LongSparseArray<ArrayList<PlaylistSong>> _tmpInnerMap = new LongSparseArray<ArrayList<PlaylistSong>>(999);
            final int _limit = _map.size();
            int _mapIndex = 0;
            int _tmpIndex = 0;
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                // When a batch reaches 999 keys, it is fetched and replaced by a fresh map.
                // _tmpIndex counts keys in the current batch and _mapIndex counts keys overall.
                if (_tmpIndex == 999) {
                    __fetchRelationshipsongPlaylistAscomAppCacheEntityPlaylistSong(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<ArrayList<PlaylistSong>>(999);
                    _tmpIndex = 0;
                }
            }
            // Fetches the final, partial batch. When the key count is an exact multiple of 999,
            // _tmpIndex is 0 here and no empty batch is sent.
            if (_tmpIndex > 0) {
                __fetchRelationshipsongPlaylistAscomAppCacheEntityPlaylistSong(_tmpInnerMap);
            }
            // Returns after batching so the single-query path below never sees more than 999 keys.
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `id`,`media_id`,`playlist_id`,`title`,`owner`,`artist`,`source`,`thumbnail`,`isOnline`,`duration`,`expired_time`,`position` FROM `song_playlist` WHERE `playlist_id` IN (");
        final int _inputSize = _map.size();
        // Appends one ? per key, comma separated, so the placeholder count equals _inputSize: at
        // most 999 after the batching above.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        // The argument count must equal the number of placeholders, which it does since both come
        // from _inputSize.
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Keys are bound in the map's key order, from position 1 upward, matching the placeholders
        // one to one.
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex ++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // getColumnIndex returns -1 instead of throwing. Without a playlist_id column no row
            // could be matched to a list, so the method stops and leaves the lists empty.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "playlist_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "media_id");
            final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
            final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
            final int _cursorIndexOfIsOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnline");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfExpiredTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expired_time");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            while (_cursor.moveToNext()) {
                // A song with a NULL playlist_id belongs to no key and is skipped.
                if (_cursor.isNull(_itemKeyIndex)) {
                    continue;
                }
                final long _key;
                _key = _cursor.getLong(_itemKeyIndex);
                final ArrayList<PlaylistSong> _tmpRelation = _map.get(_key);
                // A PlaylistSong is built and appended only when the row's playlist_id is a key of
                // _map; any other row is passed over.
                if (_tmpRelation != null) {
                    final PlaylistSong _item_1;
                    final int _tmpId;
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                    final String _tmpMediaId;
                    if (_cursor.isNull(_cursorIndexOfMediaId)) {
                        _tmpMediaId = null;
                    } else {
                        _tmpMediaId = _cursor.getString(_cursorIndexOfMediaId);
                    }
                    final int _tmpPlaylistId;
                    _tmpPlaylistId = _cursor.getInt(_cursorIndexOfPlaylistId);
                    final String _tmpTitle;
                    if (_cursor.isNull(_cursorIndexOfTitle)) {
                        _tmpTitle = null;
                    } else {
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                    }
                    final String _tmpOwner;
                    if (_cursor.isNull(_cursorIndexOfOwner)) {
                        _tmpOwner = null;
                    } else {
                        _tmpOwner = _cursor.getString(_cursorIndexOfOwner);
                    }
                    final String _tmpArtist;
                    if (_cursor.isNull(_cursorIndexOfArtist)) {
                        _tmpArtist = null;
                    } else {
                        _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
                    }
                    final String _tmpSource;
                    if (_cursor.isNull(_cursorIndexOfSource)) {
                        _tmpSource = null;
                    } else {
                        _tmpSource = _cursor.getString(_cursorIndexOfSource);
                    }
                    final String _tmpThumbnail;
                    if (_cursor.isNull(_cursorIndexOfThumbnail)) {
                        _tmpThumbnail = null;
                    } else {
                        _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
                    }
                    final boolean _tmpIsOnline;
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfIsOnline);
                    // isOnline becomes true for any non-zero stored value, the reverse of the 1 or
                    // 0 written by the insertion adapter.
                    _tmpIsOnline = _tmp != 0;
                    final long _tmpDuration;
                    _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                    final long _tmpExpiredTime;
                    _tmpExpiredTime = _cursor.getLong(_cursorIndexOfExpiredTime);
                    final long _tmpPosition;
                    _tmpPosition = _cursor.getLong(_cursorIndexOfPosition);
                    _item_1 = new PlaylistSong(_tmpId,_tmpMediaId,_tmpPlaylistId,_tmpTitle,_tmpOwner,_tmpArtist,_tmpSource,_tmpThumbnail,_tmpIsOnline,_tmpDuration,_tmpExpiredTime,_tmpPosition);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            // Only the cursor is closed here; the outer query in getPlaylistById is released by
            // its own caller.
            _cursor.close();
        }
    }

    /**
     * Among now_playing rows with this mediaId, returns the one with the largest timestamp, or
     * null when there is none. If two rows share the top timestamp, SQLite may return either one.
     */
    @Override
    public Object getLatestNowPlaying(final String mediaId,
            final Continuation<? super NowPlaying> continuation) {
        // ORDER BY timestamp DESC with LIMIT 1 lets SQLite return just the newest row instead of
        // the whole set.
        final String _sql = "SELECT * FROM now_playing WHERE media_id =? ORDER BY timestamp DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (mediaId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, mediaId);
        }
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, cancellationSignal, new Callable<NowPlaying>() {
            @Override
            public NowPlaying call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "media_id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
                    final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
                    final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
                    final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
                    final int _cursorIndexOfIsOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnline");
                    final int _cursorIndexOfExpiredTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expired_time");
                    final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                    final NowPlaying _result;
                    if (_cursor.moveToFirst()) {
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpMediaId;
                        if (_cursor.isNull(_cursorIndexOfMediaId)) {
                            _tmpMediaId = null;
                        } else {
                            _tmpMediaId = _cursor.getString(_cursorIndexOfMediaId);
                        }
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpOwner;
                        if (_cursor.isNull(_cursorIndexOfOwner)) {
                            _tmpOwner = null;
                        } else {
                            _tmpOwner = _cursor.getString(_cursorIndexOfOwner);
                        }
                        final String _tmpArtist;
                        if (_cursor.isNull(_cursorIndexOfArtist)) {
                            _tmpArtist = null;
                        } else {
                            _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
                        }
                        final String _tmpSource;
                        if (_cursor.isNull(_cursorIndexOfSource)) {
                            _tmpSource = null;
                        } else {
                            _tmpSource = _cursor.getString(_cursorIndexOfSource);
                        }
                        final String _tmpThumbnail;
                        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
                            _tmpThumbnail = null;
                        } else {
                            _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
                        }
                        final boolean _tmpIsOnline;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsOnline);
                        // Any non-zero isOnline reads as true, as in every boolean column here.
                        _tmpIsOnline = _tmp != 0;
                        final long _tmpExpiredTime;
                        _tmpExpiredTime = _cursor.getLong(_cursorIndexOfExpiredTime);
                        final long _tmpPosition;
                        _tmpPosition = _cursor.getLong(_cursorIndexOfPosition);
                        final long _tmpDuration;
                        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                        final long _tmpTimestamp;
                        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        // The constructor order is id, mediaId, title, owner, artist, source,
                        // thumbnail, isOnline, expiredTime, position, duration, timestamp. It is
                        // not the table's column order, since position and duration swap between
                        // the two.
                        _result = new NowPlaying(_tmpId,_tmpMediaId,_tmpTitle,_tmpOwner,_tmpArtist,_tmpSource,_tmpThumbnail,_tmpIsOnline,_tmpExpiredTime,_tmpPosition,_tmpDuration,_tmpTimestamp);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns every entry, smallest timestamp first. An empty table gives an empty list.
     */
    @Override
    public Object getAllNowPlaying(final Continuation<? super List<NowPlaying>> continuation) {
        final String _sql = "SELECT * FROM now_playing ORDER BY timestamp ASC";
        // The query takes no arguments, so it is acquired with an argument count of zero.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, cancellationSignal, new Callable<List<NowPlaying>>() {
            @Override
            public List<NowPlaying> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "media_id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
                    final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
                    final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
                    final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
                    final int _cursorIndexOfIsOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnline");
                    final int _cursorIndexOfExpiredTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expired_time");
                    final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                    final List<NowPlaying> _result = new ArrayList<NowPlaying>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final NowPlaying _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpMediaId;
                        if (_cursor.isNull(_cursorIndexOfMediaId)) {
                            _tmpMediaId = null;
                        } else {
                            _tmpMediaId = _cursor.getString(_cursorIndexOfMediaId);
                        }
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpOwner;
                        if (_cursor.isNull(_cursorIndexOfOwner)) {
                            _tmpOwner = null;
                        } else {
                            _tmpOwner = _cursor.getString(_cursorIndexOfOwner);
                        }
                        final String _tmpArtist;
                        if (_cursor.isNull(_cursorIndexOfArtist)) {
                            _tmpArtist = null;
                        } else {
                            _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
                        }
                        final String _tmpSource;
                        if (_cursor.isNull(_cursorIndexOfSource)) {
                            _tmpSource = null;
                        } else {
                            _tmpSource = _cursor.getString(_cursorIndexOfSource);
                        }
                        final String _tmpThumbnail;
                        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
                            _tmpThumbnail = null;
                        } else {
                            _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
                        }
                        final boolean _tmpIsOnline;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsOnline);
                        _tmpIsOnline = _tmp != 0;
                        final long _tmpExpiredTime;
                        _tmpExpiredTime = _cursor.getLong(_cursorIndexOfExpiredTime);
                        final long _tmpPosition;
                        _tmpPosition = _cursor.getLong(_cursorIndexOfPosition);
                        final long _tmpDuration;
                        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                        final long _tmpTimestamp;
                        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        _item = new NowPlaying(_tmpId,_tmpMediaId,_tmpTitle,_tmpOwner,_tmpArtist,_tmpSource,_tmpThumbnail,_tmpIsOnline,_tmpExpiredTime,_tmpPosition,_tmpDuration,_tmpTimestamp);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Looks up the offline cache record for a file path and returns the first matching row, or
     * null when there is none.
     */
    @Override
    public Object getCacheInfoOfflineByPath(final String mediaPath,
            final Continuation<? super OfflineCacheInfo> continuation) {
        final String _sql = "SELECT * FROM cache_info_offline WHERE media_path =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, mediaPath);
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, cancellationSignal, new Callable<OfflineCacheInfo>() {
            @Override
            public OfflineCacheInfo call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfMediaPath = CursorUtil.getColumnIndexOrThrow(_cursor, "media_path");
                    final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
                    final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "media_id");
                    final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
                    final OfflineCacheInfo _result;
                    if (_cursor.moveToFirst()) {
                        final String _tmpMediaPath;
                        if (_cursor.isNull(_cursorIndexOfMediaPath)) {
                            _tmpMediaPath = null;
                        } else {
                            _tmpMediaPath = _cursor.getString(_cursorIndexOfMediaPath);
                        }
                        final String _tmpArtist;
                        if (_cursor.isNull(_cursorIndexOfArtist)) {
                            _tmpArtist = null;
                        } else {
                            _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
                        }
                        final String _tmpMediaId;
                        if (_cursor.isNull(_cursorIndexOfMediaId)) {
                            _tmpMediaId = null;
                        } else {
                            _tmpMediaId = _cursor.getString(_cursorIndexOfMediaId);
                        }
                        final String _tmpThumbnail;
                        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
                            _tmpThumbnail = null;
                        } else {
                            _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
                        }
                        // The row is mapped in the entity's field order: path, artist, media id,
                        // thumbnail.
                        _result = new OfflineCacheInfo(_tmpMediaPath,_tmpArtist,_tmpMediaId,_tmpThumbnail);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Uses the same mapping as the path lookup but matches media_id. If several rows share a media
     * id, only the first one the cursor returns is used. A null mediaId matches nothing.
     */
    @Override
    public Object getCacheInfoOfflineByMediaId(final String mediaId,
            final Continuation<? super OfflineCacheInfo> continuation) {
        final String _sql = "SELECT * FROM cache_info_offline WHERE media_id =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (mediaId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, mediaId);
        }
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, cancellationSignal, new Callable<OfflineCacheInfo>() {
            @Override
            public OfflineCacheInfo call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfMediaPath = CursorUtil.getColumnIndexOrThrow(_cursor, "media_path");
                    final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
                    final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "media_id");
                    final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
                    final OfflineCacheInfo _result;
                    if (_cursor.moveToFirst()) {
                        final String _tmpMediaPath;
                        if (_cursor.isNull(_cursorIndexOfMediaPath)) {
                            _tmpMediaPath = null;
                        } else {
                            _tmpMediaPath = _cursor.getString(_cursorIndexOfMediaPath);
                        }
                        final String _tmpArtist;
                        if (_cursor.isNull(_cursorIndexOfArtist)) {
                            _tmpArtist = null;
                        } else {
                            _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
                        }
                        final String _tmpMediaId;
                        if (_cursor.isNull(_cursorIndexOfMediaId)) {
                            _tmpMediaId = null;
                        } else {
                            _tmpMediaId = _cursor.getString(_cursorIndexOfMediaId);
                        }
                        final String _tmpThumbnail;
                        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
                            _tmpThumbnail = null;
                        } else {
                            _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
                        }
                        _result = new OfflineCacheInfo(_tmpMediaPath,_tmpArtist,_tmpMediaId,_tmpThumbnail);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Deletes by media_path through the shared statement. Only the database row is removed; this
     * method does nothing to any file at that path.
     */
    @Override
    public Object deleteCacheInfoOfflineByPath(final String mediaPath,
            final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = deleteCacheInfoOfflineStatement.acquire();
                if (mediaPath == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, mediaPath);
                }
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteCacheInfoOfflineStatement.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Stores an offline cache record. A conflicting row, for example one with the same path if
     * media_path is the key, is replaced.
     */
    @Override
    public Object insertCacheInfoOffline(final OfflineCacheInfo cache_info_offline,
            final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    cacheInfoOfflineInsertionAdapter.insert(cache_info_offline);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Returns the stored source and expired_time for a media id, or null. This method does not
     * compare expired_time with the clock, so deciding whether the entry is stale is left to the
     * caller.
     */
    @Override
    public Object getCacheSongOnline(final String mediaId,
            final Continuation<? super OnlineCacheSong> continuation) {
        final String _sql = "SELECT * FROM cache_song_online WHERE media_id =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (mediaId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, mediaId);
        }
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, cancellationSignal, new Callable<OnlineCacheSong>() {
            @Override
            public OnlineCacheSong call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "media_id");
                    final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
                    final int _cursorIndexOfExpiredTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expired_time");
                    final OnlineCacheSong _result;
                    if (_cursor.moveToFirst()) {
                        final String _tmpMediaId;
                        if (_cursor.isNull(_cursorIndexOfMediaId)) {
                            _tmpMediaId = null;
                        } else {
                            _tmpMediaId = _cursor.getString(_cursorIndexOfMediaId);
                        }
                        final String _tmpSource;
                        if (_cursor.isNull(_cursorIndexOfSource)) {
                            _tmpSource = null;
                        } else {
                            _tmpSource = _cursor.getString(_cursorIndexOfSource);
                        }
                        final long _tmpExpiredTime;
                        _tmpExpiredTime = _cursor.getLong(_cursorIndexOfExpiredTime);
                        _result = new OnlineCacheSong(_tmpMediaId,_tmpSource,_tmpExpiredTime);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Saves or replaces the online cache row through the adapter's INSERT OR REPLACE, inside its
     * own transaction.
     */
    @Override
    public Object insertCacheSongOnline(final OnlineCacheSong cache_song_online,
            final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    cacheSongOnlineInsertionAdapter.insert(cache_song_online);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Deletes by media_id only; the source and expiry of the argument are ignored.
     */
    @Override
    public Object deleteCacheSongOnline(final OnlineCacheSong cache_song_online,
            final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    cacheSongOnlineDeletionAdapter.handle(cache_song_online);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Returns all playlists, smallest date_modify first, without their songs; getPlaylistById is
     * the method that loads songs with a playlist. An empty table gives an empty list.
     */
    @Override
    public Object getAllPlaylists(final Continuation<? super List<Playlist>> continuation) {
        final String _sql = "SELECT * FROM playlist ORDER BY date_modify ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, cancellationSignal, new Callable<List<Playlist>>() {
            @Override
            public List<Playlist> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
                    final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
                    final int _cursorIndexOfDateModify = CursorUtil.getColumnIndexOrThrow(_cursor, "date_modify");
                    final List<Playlist> _result = new ArrayList<Playlist>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Playlist _item;
                        final int _tmpId;
                        // id is read with getInt to fit Playlist's int field.
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpOwner;
                        if (_cursor.isNull(_cursorIndexOfOwner)) {
                            _tmpOwner = null;
                        } else {
                            _tmpOwner = _cursor.getString(_cursorIndexOfOwner);
                        }
                        final String _tmpThumbnail;
                        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
                            _tmpThumbnail = null;
                        } else {
                            _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
                        }
                        final long _tmpDateModify;
                        _tmpDateModify = _cursor.getLong(_cursorIndexOfDateModify);
                        _item = new Playlist(_tmpId,_tmpTitle,_tmpOwner,_tmpThumbnail,_tmpDateModify);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns the row id of the inserted row through insertAndReturnId. A playlist with id 0 gets
     * whatever key SQLite assigns, and that key is returned. A playlist with id 9 replaces row 9
     * and returns 9.
     */
    @Override
    public Object insertPlaylist(final Playlist playlist,
            final Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                database.beginTransaction();
                try {
                    final Long _result = playlistInsertionAdapter.insertAndReturnId(playlist);
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Removes the playlist row by id through the deletion adapter; its songs are removed
     * separately through deleteSongsByPlaylistId.
     */
    @Override
    public Object deletePlaylist(final Playlist playlist,
            final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    playlistDeletionAdapter.handle(playlist);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Adds a song to a playlist. With id 0 the song gets a new key, so the same media id can be
     * stored more than once in one playlist unless the table's keys forbid it. existsPlaylistSong
     * checks for a match first.
     */
    @Override
    public Object insertPlaylistSong(final PlaylistSong song_playlist,
            final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    songPlaylistInsertionAdapter.insert(song_playlist);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Finds the entry for one song in one playlist. If there are duplicates, only the first row
     * read is returned. A null mediaId finds nothing.
     */
    @Override
    public Object getPlaylistSongByMediaAndPlaylist(final String mediaId, final int playlistId,
            final Continuation<? super PlaylistSong> continuation) {
        final String _sql = "SELECT * FROM song_playlist WHERE media_id =? AND playlist_id =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (mediaId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, mediaId);
        }

        // Position 2 takes the playlist id, following the WHERE order of media_id then
        // playlist_id.
        _argIndex = 2;
        _statement.bindLong(_argIndex, playlistId);

        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, cancellationSignal, new Callable<PlaylistSong>() {
            @Override
            public PlaylistSong call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "media_id");
                    final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
                    final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
                    final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
                    final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
                    final int _cursorIndexOfIsOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnline");
                    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    final int _cursorIndexOfExpiredTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expired_time");
                    final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                    final PlaylistSong _result;
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpMediaId;
                        if (_cursor.isNull(_cursorIndexOfMediaId)) {
                            _tmpMediaId = null;
                        } else {
                            _tmpMediaId = _cursor.getString(_cursorIndexOfMediaId);
                        }
                        final int _tmpPlaylistId;
                        _tmpPlaylistId = _cursor.getInt(_cursorIndexOfPlaylistId);
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpOwner;
                        if (_cursor.isNull(_cursorIndexOfOwner)) {
                            _tmpOwner = null;
                        } else {
                            _tmpOwner = _cursor.getString(_cursorIndexOfOwner);
                        }
                        final String _tmpArtist;
                        if (_cursor.isNull(_cursorIndexOfArtist)) {
                            _tmpArtist = null;
                        } else {
                            _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
                        }
                        final String _tmpSource;
                        if (_cursor.isNull(_cursorIndexOfSource)) {
                            _tmpSource = null;
                        } else {
                            _tmpSource = _cursor.getString(_cursorIndexOfSource);
                        }
                        final String _tmpThumbnail;
                        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
                            _tmpThumbnail = null;
                        } else {
                            _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
                        }
                        final boolean _tmpIsOnline;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsOnline);
                        _tmpIsOnline = _tmp != 0;
                        final long _tmpDuration;
                        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                        final long _tmpExpiredTime;
                        _tmpExpiredTime = _cursor.getLong(_cursorIndexOfExpiredTime);
                        final long _tmpPosition;
                        _tmpPosition = _cursor.getLong(_cursorIndexOfPosition);
                        _result = new PlaylistSong(_tmpId,_tmpMediaId,_tmpPlaylistId,_tmpTitle,_tmpOwner,_tmpArtist,_tmpSource,_tmpThumbnail,_tmpIsOnline,_tmpDuration,_tmpExpiredTime,_tmpPosition);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns the songs of one playlist by descending id; for example, ids 3, 8 and 5 come back as
     * 8, 5, 3. An unknown playlist gives an empty list.
     */
    @Override
    public Object getSongsByPlaylistId(final int playlistId,
            final Continuation<? super List<PlaylistSong>> continuation) {
        final String _sql = "SELECT * FROM song_playlist WHERE playlist_id =? ORDER BY id DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, playlistId);
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, cancellationSignal, new Callable<List<PlaylistSong>>() {
            @Override
            public List<PlaylistSong> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "media_id");
                    final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
                    final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
                    final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
                    final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
                    final int _cursorIndexOfIsOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnline");
                    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    final int _cursorIndexOfExpiredTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expired_time");
                    final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                    final List<PlaylistSong> _result = new ArrayList<PlaylistSong>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final PlaylistSong _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpMediaId;
                        if (_cursor.isNull(_cursorIndexOfMediaId)) {
                            _tmpMediaId = null;
                        } else {
                            _tmpMediaId = _cursor.getString(_cursorIndexOfMediaId);
                        }
                        final int _tmpPlaylistId;
                        _tmpPlaylistId = _cursor.getInt(_cursorIndexOfPlaylistId);
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpOwner;
                        if (_cursor.isNull(_cursorIndexOfOwner)) {
                            _tmpOwner = null;
                        } else {
                            _tmpOwner = _cursor.getString(_cursorIndexOfOwner);
                        }
                        final String _tmpArtist;
                        if (_cursor.isNull(_cursorIndexOfArtist)) {
                            _tmpArtist = null;
                        } else {
                            _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
                        }
                        final String _tmpSource;
                        if (_cursor.isNull(_cursorIndexOfSource)) {
                            _tmpSource = null;
                        } else {
                            _tmpSource = _cursor.getString(_cursorIndexOfSource);
                        }
                        final String _tmpThumbnail;
                        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
                            _tmpThumbnail = null;
                        } else {
                            _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
                        }
                        final boolean _tmpIsOnline;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsOnline);
                        _tmpIsOnline = _tmp != 0;
                        final long _tmpDuration;
                        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                        final long _tmpExpiredTime;
                        _tmpExpiredTime = _cursor.getLong(_cursorIndexOfExpiredTime);
                        final long _tmpPosition;
                        _tmpPosition = _cursor.getLong(_cursorIndexOfPosition);
                        _item = new PlaylistSong(_tmpId,_tmpMediaId,_tmpPlaylistId,_tmpTitle,_tmpOwner,_tmpArtist,_tmpSource,_tmpThumbnail,_tmpIsOnline,_tmpDuration,_tmpExpiredTime,_tmpPosition);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * EXISTS yields a single row holding 1 or 0, which maps to true or false. The method returns
     * null only if that row were missing or NULL.
     */
    @Override
    public Object existsPlaylistSong(final String mediaId, final int playlistId,
            final Continuation<? super Boolean> continuation) {
        // EXISTS lets SQLite stop at the first matching row instead of counting all of them.
        final String _sql = "SELECT EXISTS(SELECT * FROM song_playlist WHERE media_id =? AND playlist_id=?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex= 1;
        if (mediaId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, mediaId);
        }

        _argIndex = 2;
        _statement.bindLong(_argIndex, playlistId);

        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, cancellationSignal, new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final Boolean _result;
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        // Any non-zero value maps to true; the null check keeps a NULL column as a
                        // null Boolean rather than false.
                        _result = _tmp == null ? null : _tmp != 0;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Removes this media id from every playlist through the shared statement. A null mediaId binds
     * NULL and deletes nothing.
     */
    @Override
    public Object deletePlaylistSongByMediaId(final String mediaId,
            final Continuation<? super Unit> continuation) {

        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = deleteSongPlaylistByMediaStatement.acquire();
                if (mediaId == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, mediaId);
                }
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteSongPlaylistByMediaStatement.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Removes one song from one playlist. The bind order is playlistId first and mediaId second,
     * as in the SQL.
     */
    @Override
    public Object deletePlaylistSongByPlaylistAndMedia(final int playlistId,
            final String mediaId, final Continuation<? super Unit> continuation) {

        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = deleteSongPlaylistByPlaylistAndMediaStatement.acquire();
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, playlistId);
                _argIndex = 2;
                if (mediaId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, mediaId);
                }
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteSongPlaylistByPlaylistAndMediaStatement.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Deletes every song row with this playlist id. The playlist row itself is removed by
     * deletePlaylist.
     */
    @Override
    public Object deleteSongsByPlaylistId(final int playlistId,
            final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = deleteSongsByPlaylistStatement.acquire();
                _stmt.bindLong(1, playlistId);
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteSongsByPlaylistStatement.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Acquires the same shared statement and follows the same steps as deleteSongsByPlaylistId, so
     * the two calls have the same effect on song_playlist.
     */
    @Override
    public Object removeSongsByPlaylistId(final int playlistId,
            final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = deleteSongsByPlaylistStatement.acquire();
                _stmt.bindLong(1, playlistId);
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteSongsByPlaylistStatement.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Refreshes source, expiry and online flag for a media id in all playlists, keeping each
     * stored thumbnail. A null mediaId updates nothing.
     */
    @Override
    public Object updateSongPlaylistSourceOnline(final String source,
            final long expiredTime, final String mediaId, final boolean isOnline,
            final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = updateSongPlaylistWithoutThumbnailStatement.acquire();
                if (source == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, source);
                }
                // Positions 2 to 4 follow the SQL: expiry, online flag, then the media id in the
                // WHERE clause.
                int _argIndex = 2;
                _stmt.bindLong(_argIndex, expiredTime);
                _argIndex = 3;
                final int _tmp = isOnline ? 1 : 0;
                _stmt.bindLong(_argIndex, _tmp);
                _argIndex = 4;
                if (mediaId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, mediaId);
                }
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    updateSongPlaylistWithoutThumbnailStatement.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Like updateSongPlaylistSourceOnline, but it also writes the thumbnail. A null thumbnail
     * replaces the stored one with NULL across every matching playlist row.
     */
    @Override
    public Object updateSongPlaylistSourceAndThumbnail(final String source,
            final long expiredTime, final String mediaId, final boolean isOnline,
            final String thumbnail, final Continuation<? super Unit> continuation) {

        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = updateSongPlaylistWithThumbnailStatement.acquire();
                if (source == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, source);
                }
                int _argIndex = 2;
                _stmt.bindLong(_argIndex, expiredTime);
                _argIndex = 3;
                final int _tmp = isOnline ? 1 : 0;
                _stmt.bindLong(_argIndex, _tmp);
                _argIndex = 4;
                if (thumbnail == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, thumbnail);
                }
                // The media id takes position 5 here because the thumbnail placeholder comes
                // before the WHERE clause.
                _argIndex = 5;
                if (mediaId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, mediaId);
                }
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    updateSongPlaylistWithThumbnailStatement.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Records a played song. A row that conflicts on the table's key, for example the same media
     * id if that is the key, is replaced, which brings its timestamp forward for getHistorySongs.
     */
    @Override
    public Object insertHistorySong(final HistorySong history_song,
            final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    historySongInsertionAdapter.insert(history_song);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Returns history newest timestamp first, at most limit rows. A limit of 0 returns an empty
     * list, and SQLite treats a negative limit as no limit, so -1 returns every history row.
     */
    @Override
    public Object getHistorySongs(final int limit,
            final Continuation<? super List<HistorySong>> continuation) {
        final String _sql = "SELECT * FROM history_song ORDER BY timestamp DESC LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The limit is bound as a parameter rather than written into the SQL, so the same query
        // text serves any limit.
        _statement.bindLong(_argIndex, limit);
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, cancellationSignal, new Callable<List<HistorySong>>() {
            @Override
            public List<HistorySong> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "media_id");
                    final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
                    final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
                    final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
                    final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
                    final int _cursorIndexOfIsOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnline");
                    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    final int _cursorIndexOfExpiredTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expired_time");
                    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                    final List<HistorySong> _result = new ArrayList<HistorySong>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final HistorySong _item;
                        final String _tmpMediaId;
                        if (_cursor.isNull(_cursorIndexOfMediaId)) {
                            _tmpMediaId = null;
                        } else {
                            _tmpMediaId = _cursor.getString(_cursorIndexOfMediaId);
                        }
                        final int _tmpPlaylistId;
                        _tmpPlaylistId = _cursor.getInt(_cursorIndexOfPlaylistId);
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpSubtitle;
                        if (_cursor.isNull(_cursorIndexOfSubtitle)) {
                            _tmpSubtitle = null;
                        } else {
                            _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
                        }
                        final String _tmpArtist;
                        if (_cursor.isNull(_cursorIndexOfArtist)) {
                            _tmpArtist = null;
                        } else {
                            _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
                        }
                        final String _tmpSource;
                        if (_cursor.isNull(_cursorIndexOfSource)) {
                            _tmpSource = null;
                        } else {
                            _tmpSource = _cursor.getString(_cursorIndexOfSource);
                        }
                        final String _tmpThumbnail;
                        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
                            _tmpThumbnail = null;
                        } else {
                            _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
                        }
                        final boolean _tmpIsOnline;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsOnline);
                        _tmpIsOnline = _tmp != 0;
                        final long _tmpDuration;
                        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                        final long _tmpExpiredTime;
                        _tmpExpiredTime = _cursor.getLong(_cursorIndexOfExpiredTime);
                        final long _tmpTimestamp;
                        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        _item = new HistorySong(_tmpMediaId,_tmpPlaylistId,_tmpTitle,_tmpSubtitle,_tmpArtist,_tmpSource,_tmpThumbnail,_tmpIsOnline,_tmpDuration,_tmpExpiredTime,_tmpTimestamp);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Deletes every history row whose media_id equals the argument's mediaId, through the deletion
     * adapter.
     */
    @Override
    public Object deleteHistorySong(final HistorySong history_song,
            final Continuation<? super Unit> continuation) {

        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    historySongDeletionAdapter.handle(history_song);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Refreshes source, expiry and online flag on every history row with this media id, keeping
     * each stored thumbnail.
     */
    @Override
    public Object updateHistorySongSourceOnline(final String source, final long expiredTime,
            final String mediaId, final boolean isOnline, final Continuation<? super Unit> continuation) {

        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = updateHistoryWithoutThumbnailStatement.acquire();
                if (source == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, source);
                }
                int _argIndex = 2;
                _stmt.bindLong(_argIndex, expiredTime);
                _argIndex = 3;
                final int _tmp = isOnline ? 1 : 0;
                _stmt.bindLong(_argIndex, _tmp);
                _argIndex = 4;
                if (mediaId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, mediaId);
                }
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    updateHistoryWithoutThumbnailStatement.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Same as updateHistorySongSourceOnline, but it also overwrites thumbnail, with NULL when none
     * is given.
     */
    @Override
    public Object updateHistorySongSourceAndThumbnail(final String source,
            final long expiredTime, final String mediaId, final boolean isOnline,
            final String thumbnail, final Continuation<? super Unit> continuation) {

        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = updateHistoryWithThumbnailStatement.acquire();
                if (source == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, source);
                }
                int _argIndex = 2;
                _stmt.bindLong(_argIndex, expiredTime);
                _argIndex = 3;
                final int _tmp = isOnline ? 1 : 0;
                _stmt.bindLong(_argIndex, _tmp);
                _argIndex = 4;
                if (thumbnail == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, thumbnail);
                }
                _argIndex = 5;
                if (mediaId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, mediaId);
                }
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    updateHistoryWithThumbnailStatement.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Uses updateNowPlayingWithThumbnailStatement, whose SQL matches the one used by
     * updateNowPlayingSourceAndThumbnail. Calling either method with the same arguments leaves
     * now_playing in the same state, and a null mediaId changes nothing.
     */
    @Override
    public Object updateNowPlayingUrlAndThumbnail(final String source, final long expiredTime,
            final String mediaId, final boolean isOnline, final String thumbnail,
            final Continuation<? super Unit> continuation) {

        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = updateNowPlayingWithThumbnailStatement.acquire();
                if (source == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, source);
                }
                int _argIndex = 2;
                _stmt.bindLong(_argIndex, expiredTime);
                _argIndex = 3;
                final int _tmp = isOnline ? 1 : 0;
                _stmt.bindLong(_argIndex, _tmp);
                _argIndex = 4;
                if (thumbnail == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, thumbnail);
                }
                _argIndex = 5;
                if (mediaId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, mediaId);
                }
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    updateNowPlayingWithThumbnailStatement.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Returns the row id of the stored theme. For a ThemeMusic with id 0, that is the key SQLite
     * assigned through the nullif in the SQL.
     */
    @Override
    public Object insertThemeMusic(final ThemeMusic theme_music,
            final Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                database.beginTransaction();
                try {
                    final Long _result = themeMusicInsertionAdapter.insertAndReturnId(theme_music);
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Returns all themes, highest id first. An empty table gives an empty list.
     */
    @Override
    public Object getThemeMusicList(final Continuation<? super List<ThemeMusic>> continuation) {
        // The extra spaces in the SQL text have no effect on the query.
        final String _sql = "SELECT * FROM theme_music  ORDER BY id DESC  ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, cancellationSignal, new Callable<List<ThemeMusic>>() {
            @Override
            public List<ThemeMusic> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
                    final int _cursorIndexOfNameDrawable = CursorUtil.getColumnIndexOrThrow(_cursor, "name_drawable");
                    final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
                    final int _cursorIndexOfBlur = CursorUtil.getColumnIndexOrThrow(_cursor, "blur");
                    final int _cursorIndexOfAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "alpha");
                    final int _cursorIndexOfIsNightMode = CursorUtil.getColumnIndexOrThrow(_cursor, "is_night_mode");
                    final List<ThemeMusic> _result = new ArrayList<ThemeMusic>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ThemeMusic _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final boolean _tmpIsDefault;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
                        _tmpIsDefault = _tmp != 0;
                        final String _tmpNameDrawable;
                        if (_cursor.isNull(_cursorIndexOfNameDrawable)) {
                            _tmpNameDrawable = null;
                        } else {
                            _tmpNameDrawable = _cursor.getString(_cursorIndexOfNameDrawable);
                        }
                        final String _tmpFilePath;
                        if (_cursor.isNull(_cursorIndexOfFilePath)) {
                            _tmpFilePath = null;
                        } else {
                            _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
                        }
                        final int _tmpBlur;
                        _tmpBlur = _cursor.getInt(_cursorIndexOfBlur);
                        final float _tmpAlpha;
                        // alpha is read with getFloat to match the float field, undoing the double
                        // widening done when it was bound.
                        _tmpAlpha = _cursor.getFloat(_cursorIndexOfAlpha);
                        final boolean _tmpIsNightMode;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsNightMode);
                        _tmpIsNightMode = _tmp_1 != 0;
                        // Arguments follow the ThemeMusic constructor order, which is the column
                        // order of theme_music.
                        _item = new ThemeMusic(_tmpId,_tmpIsDefault,_tmpNameDrawable,_tmpFilePath,_tmpBlur,_tmpAlpha,_tmpIsNightMode);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }
}
