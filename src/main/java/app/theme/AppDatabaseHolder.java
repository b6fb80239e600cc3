/*
 * Wraps one AppDatabase instance, rejecting null at construction so database is never null
 * afterwards.
 */
package app.theme;

import com.dradatro.player.modules.appdatabase.AppDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class AppDatabaseHolder {
    public final AppDatabase database;

    public AppDatabaseHolder(AppDatabase appDatabase) {
        Intrinsics.checkNotNullParameter(appDatabase, "mAppDatabase");
        this.database = appDatabase;
    }
}
