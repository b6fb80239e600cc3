/*
 * Repository whose shared behaviour comes from BaseRepository, which receives the app database
 * passed in.
 */
package app.ui.songs;

import android.content.ContentResolver;

import app.livedata.BaseRepository;

import com.dradatro.player.modules.appdatabase.AppDatabase;

public final class SongRepository extends BaseRepository {
    public SongRepository(
        AppDatabase mAppDatabase,
        ContentResolver mContentResolver
    ) {
        super(mAppDatabase);
    }
}
