/*
 * A Room entity for the "theme_music" table, where each row describes a theme by its drawable name
 * and file path, a blur level, an alpha value, a night-mode flag and a default flag. The id is
 * generated by the database on insert.
 */
package app.cache.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.Intrinsics;

@Entity(tableName = "theme_music")
public final class ThemeMusic {
  @ColumnInfo(name = "id")
  @PrimaryKey(autoGenerate = true)
  public int id;

  @ColumnInfo(name = "is_default")
  public boolean isDefault;

  @ColumnInfo(name = "name_drawable")
  public String nameDrawable;

  @ColumnInfo(name = "file_path")
  public String filePath;

  @ColumnInfo(name = "blur")
  public int blur;

  @ColumnInfo(name = "alpha")
  public float alpha;

  @ColumnInfo(name = "is_night_mode")
  public boolean isNightMode;

  /**
   * Only nameDrawable and filePath are null-checked. The id, blur and alpha values are stored
   * without any range check.
   */
  public ThemeMusic(int id, boolean isDefault, String nameDrawable, String filePath, int blur, float alpha, boolean isNightMode) {
    Intrinsics.checkNotNullParameter(nameDrawable, "nameDrawable");
    Intrinsics.checkNotNullParameter(filePath, "filePath");
    this.id = id;
    this.isDefault = isDefault;
    this.nameDrawable = nameDrawable;
    this.filePath = filePath;
    this.blur = blur;
    this.alpha = alpha;
    this.isNightMode = isNightMode;
  }
}
