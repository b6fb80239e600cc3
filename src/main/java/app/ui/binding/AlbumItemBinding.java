/*
 * Holds the views of an album list item: a trailing icon, a rounded cover and a name label, all
 * under one linear root supplied by the caller.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public final class AlbumItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final RoundedImageView ivThumbnail;

  @NonNull
  public final TextView tvPlaylistName;

  @NonNull
  public final LinearLayoutCompat root;

  /**
   * Parameter names differ from the fields they fill: albumIcon becomes ivMore, albumCover becomes
   * ivThumbnail and albumTitle becomes tvPlaylistName.
   */
  public AlbumItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView albumIcon,
      @NonNull RoundedImageView albumCover, @NonNull TextView albumTitle) {
    this.rootView = rootView;
    this.ivMore = albumIcon;
    this.ivThumbnail = albumCover;
    this.tvPlaylistName = albumTitle;
    // root is the same object as rootView.
    this.root = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
