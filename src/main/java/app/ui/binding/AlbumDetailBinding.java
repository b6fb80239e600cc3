/*
 * Holds typed references to the views of an album detail row so callers reach them as fields
 * instead of repeated lookups. Instances come only from the constructor, so the caller supplies
 * every view, and getRoot returns the linear layout root.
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

public final class AlbumDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView detailIcon;

  @NonNull
  public final RoundedImageView detailCover;

  @NonNull
  public final TextView detailTitle;

  @NonNull
  public final AppCompatTextView detailSubtitle;

  @NonNull
  public final AppCompatTextView detailInfo;

  @NonNull
  public final TextView detailReference;

  @NonNull
  public final LinearLayoutCompat detailRoot;

  /**
   * Arguments are positional and their order differs from the field order: the reference text
   * comes fourth, before the title, subtitle and info texts.
   */
  public AlbumDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView detailIcon,
      @NonNull RoundedImageView detailCover, @NonNull TextView detailReference,
      @NonNull TextView detailTitle, @NonNull AppCompatTextView detailSubtitle,
      @NonNull AppCompatTextView detailInfo) {
    this.rootView = rootView;
    this.detailIcon = detailIcon;
    this.detailCover = detailCover;
    this.detailTitle = detailTitle;
    this.detailSubtitle = detailSubtitle;
    this.detailInfo = detailInfo;
    this.detailReference = detailReference;
    // detailRoot is the same LinearLayoutCompat as rootView.
    this.detailRoot = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
