/*
 * Repository for downloaded data that hands the AppDatabase to BaseRepository and adds no members;
 * the null check runs only after the super call.
 */
package app.player.downloaded;

import app.livedata.BaseRepository;

import com.dradatro.player.modules.appdatabase.AppDatabase;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DownloadedRepo extends BaseRepository {

    public DownloadedRepo(@NotNull AppDatabase mAppDatabase) {
        super(mAppDatabase);
        Intrinsics.checkNotNullParameter(mAppDatabase, "mAppDatabase");
    }
}
