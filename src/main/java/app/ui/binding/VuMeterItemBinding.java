/*
 * Holds the views of a list row: a checkbox, two icons, a rounded cover, a text column, three
 * texts, a dot text and a VuMeterView, all given to the constructor; getRoot returns the linear
 * root.
 */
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
  public final AppCompatCheckBox cbSelected;

  @NonNull
  public final AppCompatImageView ivLocationFile;

  @NonNull
  public final AppCompatImageView ivSort;

  @NonNull
  public final RoundedImageView ivThumbnail;

  @NonNull
  public final LinearLayoutCompat llTextContent;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final AppCompatTextView tvOwner;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final VuMeterView vmvSong;

  @NonNull
  public final TextView tvDot;

  /**
   * Parameter names do not match the fields they fill: the seventh argument becomes tvDot, the
   * eighth tvDuration, the ninth tvOwner and the tenth tvTitle. Fields follow position, so a
   * caller must order the arguments by the field each one targets, not by the parameter name.
   */
  public VuMeterItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatCheckBox checkBox, @NonNull AppCompatImageView iconLeft,
      @NonNull AppCompatImageView iconRight, @NonNull RoundedImageView coverImage,
      @NonNull LinearLayoutCompat textContainer, @NonNull TextView separatorDot,
      @NonNull TextView titleView, @NonNull AppCompatTextView artistText,
      @NonNull AppCompatTextView durationText, @NonNull VuMeterView vuMeter) {
    this.rootView = rootView;
    this.cbSelected = checkBox;
    this.ivLocationFile = iconLeft;
    this.ivSort = iconRight;
    this.ivThumbnail = coverImage;
    this.llTextContent = textContainer;
    // titleView is a plain TextView, which fits the type of tvDuration, and durationText is an
    // AppCompatTextView, which fits the type of tvTitle, so the types line up with the fields.
    this.tvDuration = titleView;
    this.tvOwner = artistText;
    this.tvTitle = durationText;
    this.vmvSong = vuMeter;
    this.tvDot = separatorDot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
