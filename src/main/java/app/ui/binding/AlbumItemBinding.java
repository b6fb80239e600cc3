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
  public final AppCompatImageView albumIcon;

  @NonNull
  public final RoundedImageView albumCover;

  @NonNull
  public final TextView albumTitle;

  public AlbumItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView albumIcon,
      @NonNull RoundedImageView albumCover, @NonNull TextView albumTitle) {
    this.rootView = rootView;
    this.albumIcon = albumIcon;
    this.albumCover = albumCover;
    this.albumTitle = albumTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
