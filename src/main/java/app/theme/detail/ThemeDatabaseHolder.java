/*
 * Holds one AppDatabase, which is checked for null when the holder is built and then exposed as a
 * final field.
 */
package app.theme.detail;

import com.dradatro.player.modules.appdatabase.AppDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeDatabaseHolder {

  public final AppDatabase database;

  public ThemeDatabaseHolder(AppDatabase mAppDatabase) {
    Intrinsics.checkNotNullParameter(mAppDatabase, "mAppDatabase");
    database = mAppDatabase;
  }

}
