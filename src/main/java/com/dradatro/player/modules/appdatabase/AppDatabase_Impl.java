/*
 * Builds the SQLite open helper for the Room database. It is a RoomOpenHelper whose delegate
 * creates, drops and opens the schema, wrapped by the configured open-helper factory under the
 * configured name. TABLES is the one list that dropAllTables, clearAllTables and the invalidation
 * tracker all walk, so a new table has to go both into createAllTables and into TABLES. The DAO is
 * built on first request and reused after that.
 */
package com.dradatro.player.modules.appdatabase;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.cache.MediaCacheDao;
import app.cache.RoomMusicDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The database class that Room's annotation processor would generate for AppDatabase: version 1, the nine tables
 * as the entities declare them, and RoomMusicDao as the DAO.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Written into room_master_table when the tables are created, and given to RoomOpenHelper as
     * both the current and the legacy hash. RoomOpenHelper rejects a database file whose stored
     * hash matches neither.
     */
    private static final String IDENTITY_HASH = "f54d24d976fb797c5e188f64eab6680b";
    /**
     * None of the CREATE statements declares a foreign key, so the order in which these tables are
     * dropped or emptied does not matter.
     */
    private static final String[] TABLES = {"now_playing", "playlist", "song_playlist", "cache_song_online", "downloading", "cache_info_offline", "history_song", "recommend_music", "theme_music"};

    /**
     * volatile lets the double-checked locking in getDao publish a fully built DAO to other
     * threads.
     */
    private volatile MediaCacheDao mediaCacheDao;

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // Delegate(1) sets the schema version to 1, which Room compares with the version stored in
        // the file when it opens it.
        final SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                // now_playing takes its id from the caller, since it has no AUTOINCREMENT, while
                // playlist, song_playlist and theme_music get their ids from SQLite.
                db.execSQL("CREATE TABLE IF NOT EXISTS `now_playing` (`id` INTEGER NOT NULL, `media_id` TEXT, `title` TEXT, `owner` TEXT, `artist` TEXT, `source` TEXT, `thumbnail` TEXT, `isOnline` INTEGER NOT NULL, `expired_time` INTEGER NOT NULL, `position` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `playlist` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `owner` TEXT, `thumbnail` TEXT, `date_modify` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `song_playlist` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `media_id` TEXT, `playlist_id` INTEGER NOT NULL, `title` TEXT, `owner` TEXT, `artist` TEXT, `source` TEXT, `thumbnail` TEXT, `isOnline` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `expired_time` INTEGER NOT NULL, `position` INTEGER NOT NULL)");
                // Keyed by media_id, so each media id has one cached source and expiry time; the
                // same holds for history_song and recommend_music below.
                db.execSQL("CREATE TABLE IF NOT EXISTS `cache_song_online` (`media_id` TEXT NOT NULL, `source` TEXT, `expired_time` INTEGER NOT NULL, PRIMARY KEY(`media_id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `downloading` (`download_id` INTEGER NOT NULL, `media_id` TEXT, `source` TEXT, `artist` TEXT, `file_name` TEXT, `thumbnail` TEXT, `status` TEXT, `progress_bytes` INTEGER NOT NULL, `total_bytes` INTEGER NOT NULL, `file_size` INTEGER NOT NULL, `speed` INTEGER NOT NULL, `time_download` INTEGER NOT NULL, PRIMARY KEY(`download_id`))");
                // Keyed by file path rather than media id, since media_id may be null here.
                db.execSQL("CREATE TABLE IF NOT EXISTS `cache_info_offline` (`media_path` TEXT NOT NULL, `artist` TEXT, `media_id` TEXT, `thumbnail` TEXT, PRIMARY KEY(`media_path`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `history_song` (`media_id` TEXT NOT NULL, `playlist_id` INTEGER NOT NULL, `title` TEXT, `subtitle` TEXT, `artist` TEXT, `source` TEXT, `thumbnail` TEXT, `isOnline` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `expired_time` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`media_id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `recommend_music` (`media_id` TEXT NOT NULL, `search_items` TEXT, `create_at` INTEGER NOT NULL, PRIMARY KEY(`media_id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `theme_music` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `is_default` INTEGER NOT NULL, `name_drawable` TEXT, `file_path` TEXT, `blur` INTEGER NOT NULL, `alpha` REAL NOT NULL, `is_night_mode` INTEGER NOT NULL)");
                // The master table and the hash are written in the same pass as the tables, so a
                // new file already carries the hash that later opens check.
                db.execSQL(RoomMasterTable.CREATE_QUERY);
                db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                // IF EXISTS lets this run over a schema that is missing some tables.
                for (String table : TABLES) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
            }

            // Nothing extra runs after the tables are created.
            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                // The database is stored before the invalidation tracker is set up on it.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @NonNull
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
                // Accepts the schema without reading db.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        // Uses the configured name; with the platform open helper, a null name gives an in-memory
        // database.
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(openCallback).build());
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, so there are no shadow tables or views; the tracker watches just
        // the names in TABLES.
        return new InvalidationTracker(this, new HashMap<>(), new HashMap<>(), TABLES);
    }

    @Override
    public void clearAllTables() {
        // Opening the writable database here runs onOpen on first use, before the transaction
        // starts.
        final SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            for (String table : TABLES) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            // Marked successful only after every DELETE has run. If one throws, endTransaction in
            // finally rolls them all back and every table keeps its rows.
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @NonNull
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // No entity or DAO needs a type converter.
        return new HashMap<>();
    }

    @NonNull
    @Override
    public MediaCacheDao getDao() {
        // The unlocked check is the fast path; the second check inside the lock makes sure that
        // two racing threads still create only one RoomMusicDao.
        if (mediaCacheDao == null) {
            synchronized (this) {
                if (mediaCacheDao == null) {
                    mediaCacheDao = new RoomMusicDao(this);
                }
            }
        }
        return mediaCacheDao;
    }
}
