package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import io.gresse.hugo.vumeterlibrary.VuMeterView;

public final class VuMeterItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final AppCompatImageView iconLeft;

  @NonNull
  public final AppCompatImageView iconRight;

  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final LinearLayoutCompat textContainer;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final AppCompatTextView artistText;

  @NonNull
  public final AppCompatTextView durationText;

  @NonNull
  public final VuMeterView vuMeter;

  public VuMeterItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatCheckBox checkBox, @NonNull AppCompatImageView iconLeft,
      @NonNull AppCompatImageView iconRight, @NonNull RoundedImageView coverImage,
      @NonNull LinearLayoutCompat textContainer, @NonNull TextView separatorDot,
      @NonNull TextView titleView, @NonNull AppCompatTextView artistText,
      @NonNull AppCompatTextView durationText, @NonNull VuMeterView vuMeter) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.coverImage = coverImage;
    this.textContainer = textContainer;
    this.titleView = titleView;
    this.artistText = artistText;
    this.durationText = durationText;
    this.vuMeter = vuMeter;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
