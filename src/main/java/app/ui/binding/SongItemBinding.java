/*
 * Holds references to a linear root layout, two image views and five text views, all supplied by
 * the caller; it does no inflation or lookup, and getRoot returns the root given to the
 * constructor.
 */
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
  public final AppCompatImageView ivMore;

  @NonNull
  public final RoundedImageView ivThumbnail;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final AppCompatTextView tvOwner;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final TextView tvDot;

  public SongItemBinding(@NonNull LinearLayoutCompat root, @NonNull AppCompatImageView imageView,
      @NonNull RoundedImageView roundImage, @NonNull TextView titleText,
      @NonNull TextView textA, @NonNull TextView textB, @NonNull AppCompatTextView textC,
      @NonNull AppCompatTextView playlistText) {
    // Arguments are positional and do not follow the field order: the fourth (titleText) is stored
    // in tvDot, the fifth to seventh in tvDuration, tvNumber and tvOwner, and the eighth
    // (playlistText) in tvTitle.
    this.root = root;
    this.ivMore = imageView;
    this.ivThumbnail = roundImage;
    this.tvDuration = textA;
    this.tvNumber = textB;
    this.tvOwner = textC;
    this.tvTitle = playlistText;
    this.tvDot = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

}
