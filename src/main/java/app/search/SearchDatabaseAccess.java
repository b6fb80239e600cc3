package app.search;

import app.livedata.BaseRepository;

import com.dradatro.player.modules.appdatabase.AppDatabase;

import kotlin.jvm.internal.Intrinsics;

// The repository of the search screen; it adds nothing to BaseRepository.
public final class SearchDatabaseAccess extends BaseRepository {

    public SearchDatabaseAccess(AppDatabase appDatabase) {
        super(appDatabase);
        Intrinsics.checkNotNullParameter(appDatabase, "appDatabase");
    }
}
