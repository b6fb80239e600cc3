/*
 * Repository subclass built from the app database and a trending client, which passes the database
 * on to BaseRepository.
 */
package app.trending.model;

import app.livedata.BaseRepository;
import app.youtube.trending.TrendingClient;

import com.dradatro.player.modules.appdatabase.AppDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class TrendingViewModel2 extends BaseRepository {
    
    /**
     * Both arguments must be non-null; the Kotlin checks throw an exception if either is null.
     */
    public TrendingViewModel2(AppDatabase appDatabase, TrendingClient trendingExtractor) {
        super(appDatabase);
        Intrinsics.checkNotNullParameter(appDatabase, "mAppDatabase");
        Intrinsics.checkNotNullParameter(trendingExtractor, "mTrendingExtractor");
    }
    

}
