package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public final class SongItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat root;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final RoundedImageView roundImage;

  @NonNull
  public final TextView textA;

  @NonNull
  public final TextView textB;

  @NonNull
  public final AppCompatTextView textC;

  @NonNull
  public final AppCompatTextView textD;

  public SongItemBinding(@NonNull LinearLayoutCompat root, @NonNull AppCompatImageView imageView,
      @NonNull RoundedImageView roundImage, @NonNull TextView titleText,
      @NonNull TextView textA, @NonNull TextView textB, @NonNull AppCompatTextView textC,
      @NonNull AppCompatTextView playlistText) {
    this.root = root;
    this.imageView = imageView;
    this.roundImage = roundImage;
    this.textA = textA;
    this.textB = textB;
    this.textC = textC;
    this.textD = playlistText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

}
