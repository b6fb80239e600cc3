/*
 * A Room entity for the "playlist" table that holds a title, an owner, a thumbnail and a
 * modification time. The id is generated by the database.
 */
package app.cache.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.Intrinsics;

@Entity(tableName = "playlist")
public final class Playlist {


  /**
   * With autoGenerate, Room treats an id of 0 as unset on insert and assigns a new row id.
   */
  @ColumnInfo(name = "id")
  @PrimaryKey(autoGenerate = true)
  public int id;


  @ColumnInfo(name = "title")

  public String title;


  @ColumnInfo(name = "owner")
  public String owner;


  @ColumnInfo(name = "thumbnail")

  public String thumbnail;


  @ColumnInfo(name = "date_modify")

  public long dateModify;

  /**
   * The id is not checked, so callers pass 0 when they want a new row.
   */
  public Playlist(int id, String title, String owner, String thumbnail, long dateModify) {
    Intrinsics.checkNotNullParameter(title, "title");
    Intrinsics.checkNotNullParameter(owner, "owner");
    Intrinsics.checkNotNullParameter(thumbnail, "thumbnail");
    this.id = id;
    this.title = title;
    this.owner = owner;
    this.thumbnail = thumbnail;
    this.dateModify = dateModify;
  }
}
