/*
 * Builds and fills list cards that preview a player theme. onCreateViewHolder inflates the card
 * layout, checks that each required child view exists and wraps them in a CardSongBinding held by
 * a ThemeViewHolder. bind then loads the theme's background image, blurred when asked, sets an
 * overlay alpha, and switches the header and the thirteen sample rows between a dark and a light
 * palette. It also attaches a ThemeItemClick. The holder is an inner class, so that click object
 * can reach this adapter's item click listener when a click happens.
 */
package app.theme.detail;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.PlayerSettings.Theme;
import app.ui.binding.CardSongBinding;
import app.ui.binding.VideoItemBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import com.dradatro.player.R;

import app.util.ViewUtils;

import jp.wasabeef.glide.transformations.BlurTransformation;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import player.ui.list.ListViewHolder;
import player.ui.list.LoadingListAdapter;

import java.io.File;

public final class ThemeAdapter extends LoadingListAdapter {

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    // Passing the parent with attachToRoot false lets the card take layout params from the
    // RecyclerView, while leaving the attaching to the RecyclerView itself.
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.adapter_detail_theme, parent, false);
    // Views are looked up one by one; the first id that is missing ends up in the exception.
    int missingId = R.id.actionBar;
    bindViews: {
      LinearLayoutCompat actionBar = (LinearLayoutCompat) view.findViewById(R.id.actionBar);
      if (actionBar == null) break bindViews;
      missingId = R.id.ivBack;
      AppCompatImageView ivBack = (AppCompatImageView) view.findViewById(R.id.ivBack);
      if (ivBack == null) break bindViews;
      missingId = R.id.ivBackground;
      AppCompatImageView ivBackground = (AppCompatImageView) view.findViewById(R.id.ivBackground);
      if (ivBackground == null) break bindViews;
      missingId = R.id.ivBackgroundForeground;
      AppCompatImageView ivBackgroundForeground =
          (AppCompatImageView) view.findViewById(R.id.ivBackgroundForeground);
      if (ivBackgroundForeground == null) break bindViews;
      // The rows are looked up in resource-name order (ln1, then ln10 to ln13, then ln2 to ln9),
      // and their bindings go to CardSongBinding in that same order.
      missingId = R.id.ln1;
      View ln1View = view.findViewById(R.id.ln1);
      if (ln1View == null) break bindViews;
      VideoItemBinding ln1 = VideoItemBinding.bind(ln1View);
      missingId = R.id.ln10;
      View ln10View = view.findViewById(R.id.ln10);
      if (ln10View == null) break bindViews;
      VideoItemBinding ln10 = VideoItemBinding.bind(ln10View);
      missingId = R.id.ln11;
      View ln11View = view.findViewById(R.id.ln11);
      if (ln11View == null) break bindViews;
      VideoItemBinding ln11 = VideoItemBinding.bind(ln11View);
      missingId = R.id.ln12;
      View ln12View = view.findViewById(R.id.ln12);
      if (ln12View == null) break bindViews;
      VideoItemBinding ln12 = VideoItemBinding.bind(ln12View);
      missingId = R.id.ln13;
      View ln13View = view.findViewById(R.id.ln13);
      if (ln13View == null) break bindViews;
      VideoItemBinding ln13 = VideoItemBinding.bind(ln13View);
      missingId = R.id.ln2;
      View ln2View = view.findViewById(R.id.ln2);
      if (ln2View == null) break bindViews;
      VideoItemBinding ln2 = VideoItemBinding.bind(ln2View);
      missingId = R.id.ln3;
      View ln3View = view.findViewById(R.id.ln3);
      if (ln3View == null) break bindViews;
      VideoItemBinding ln3 = VideoItemBinding.bind(ln3View);
      missingId = R.id.ln4;
      View ln4View = view.findViewById(R.id.ln4);
      if (ln4View == null) break bindViews;
      VideoItemBinding ln4 = VideoItemBinding.bind(ln4View);
      missingId = R.id.ln5;
      View ln5View = view.findViewById(R.id.ln5);
      if (ln5View == null) break bindViews;
      VideoItemBinding ln5 = VideoItemBinding.bind(ln5View);
      missingId = R.id.ln6;
      View ln6View = view.findViewById(R.id.ln6);
      if (ln6View == null) break bindViews;
      VideoItemBinding ln6 = VideoItemBinding.bind(ln6View);
      missingId = R.id.ln7;
      View ln7View = view.findViewById(R.id.ln7);
      if (ln7View == null) break bindViews;
      VideoItemBinding ln7 = VideoItemBinding.bind(ln7View);
      missingId = R.id.ln8;
      View ln8View = view.findViewById(R.id.ln8);
      if (ln8View == null) break bindViews;
      VideoItemBinding ln8 = VideoItemBinding.bind(ln8View);
      missingId = R.id.ln9;
      View ln9View = view.findViewById(R.id.ln9);
      if (ln9View == null) break bindViews;
      VideoItemBinding ln9 = VideoItemBinding.bind(ln9View);
      missingId = R.id.tvTitle;
      TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
      if (tvTitle == null) break bindViews;
      // The cast needs the layout's root to be a CardView; any other root fails here with
      // ClassCastException instead of the missing-view message.
      CardView root = (CardView) view;
      CardSongBinding itemBinding = new CardSongBinding(root, actionBar, ivBack, ivBackground,
          ivBackgroundForeground, ln1, ln10, ln11, ln12, ln13, ln2, ln3, ln4,
          ln5, ln6, ln7, ln8, ln9, tvTitle);
      // The value was just built with new, so this check cannot fail.
      Intrinsics.checkNotNullExpressionValue(itemBinding,
          "AdapterDetailThemeBindin\u2026      false\n            )");
      return new ThemeViewHolder(itemBinding);
    }
    // Reached only through a break. Example: if ln5 is absent, every lookup before it succeeded
    // and missingId holds R.id.ln5, so the message ends in the full resource name of ln5.
    String message = "Missing required view with ID: "
        .concat(view.getResources().getResourceName(missingId));
    throw new NullPointerException(message);
  }

  /**
   * One holder is reused for many bind calls. Both palette branches in bind set the same views, so
   * a recycled card keeps no colors from the theme it showed before.
   */
  public final class ThemeViewHolder extends ListViewHolder {

    public final CardSongBinding binding;

    public ThemeViewHolder(CardSongBinding mViewBinding) {
      super(mViewBinding.cardRoot);
      Intrinsics.checkNotNullParameter(mViewBinding, "mViewBinding");
      binding = mViewBinding;
    }

    /**
     * Gives ThemeItemClick, which lives in another file of this package, access to the enclosing
     * adapter instance.
     */
    ThemeAdapter getAdapter() {
      return ThemeAdapter.this;
    }

    @Override
    public void bind(int position, Object data) {
      Intrinsics.checkNotNullParameter(data, "data");
      // The list must give this holder Theme objects; anything else fails this cast.
      Theme item = (Theme) data;
      CardSongBinding cardSongBinding = binding;
      View itemView = this.itemView;
      Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
      Context context = itemView.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
      // Image source order: first a drawable resource named by drawableName, then the file at
      // filePath when getDrawableId returns null and the file exists, and last the bundled
      // theme_1. All three paths blur in the same way when cornerRadius is above zero.
      Integer drawableResId = ViewUtils.getDrawableId(context, item.drawableName);
      if (drawableResId == null) {
        // Unlike the other two paths, this one sets no placeholder or error image.
        if (new File(item.filePath).exists()) {
          View itemView2 = this.itemView;
          Intrinsics.checkNotNullExpressionValue(itemView2, "itemView");
          RequestBuilder<Drawable> request = Glide.with(itemView2.getContext()).load(item.filePath);
          if (item.cornerRadius > 0) {
            // cornerRadius is used as the blur radius, and 3 is the sampling factor, so the bitmap
            // is scaled down by 3 before the blur. A radius of zero or less skips the blur.
            BlurTransformation transformation = new BlurTransformation(item.cornerRadius, 3);
            request.apply(RequestOptions.bitmapTransform(
                transformation));
          }
          request.into(cardSongBinding.iconMiddle);
        } else {
          View itemView2 = this.itemView;
          Intrinsics.checkNotNullExpressionValue(itemView2, "itemView");
          // Here theme_1 serves as the image, the placeholder and the error image.
          RequestBuilder<Drawable> request = Glide.with(itemView2.getContext()).load(R.drawable.theme_1);
          request.placeholder(R.drawable.theme_1);
          request.error(R.drawable.theme_1);
          if (item.cornerRadius > 0) {
            BlurTransformation transformation = new BlurTransformation(item.cornerRadius, 3);
            request.apply(RequestOptions.bitmapTransform(
                transformation));
          }
          request.into(cardSongBinding.iconMiddle);
        }
      } else {
        View itemView2 = this.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView2, "itemView");
        RequestBuilder<Drawable> request = Glide.with(itemView2.getContext()).load(drawableResId);
        request.placeholder(drawableResId);
        request.error(drawableResId);
        if (item.cornerRadius > 0) {
          BlurTransformation transformation = new BlurTransformation(item.cornerRadius, 3);
          request.apply(RequestOptions.bitmapTransform(
              transformation));
        }
        request.into(cardSongBinding.iconMiddle);
      }
      ImageView imageView = cardSongBinding.iconRight;
      Intrinsics.checkNotNullExpressionValue(imageView, "ivBackgroundForeground");
      // The theme's alpha is set on iconRight, and the palette branches below also give that view
      // a background color.
      imageView.setAlpha(item.alpha);
      // Gathers all thirteen row bindings so that one loop per palette styles each sample row the
      // same way.
      Iterable<VideoItemBinding> lnList = CollectionsKt.listOf(new VideoItemBinding[]{
          cardSongBinding.actionOne,
          cardSongBinding.actionSix,
          cardSongBinding.actionSeven,
          cardSongBinding.actionEight,
          cardSongBinding.actionNine,
          cardSongBinding.actionTen,
          cardSongBinding.actionEleven,
          cardSongBinding.actionTwelve,
          cardSongBinding.actionThirteen,
          cardSongBinding.actionTwo,
          cardSongBinding.actionThree,
          cardSongBinding.actionFour,
          cardSongBinding.actionFive});
      // showArtwork selects the dark palette: white icons and titles, #B6B6B6 secondary text, and
      // a container color whose alpha byte 0x66 makes it about 40% opaque. Otherwise the card is
      // white, with black and #494949 text.
      if (item.showArtwork) {
        cardSongBinding.iconRight.setBackgroundColor(Color.parseColor("#322D39"));
        cardSongBinding.iconLeft.setColorFilter(Color.WHITE);
        cardSongBinding.titleText.setTextColor(Color.WHITE);
        cardSongBinding.container.setBackgroundColor(Color.parseColor("#66232633"));
        for (VideoItemBinding it : lnList) {
          it.ivMore.setColorFilter(Color.WHITE);
          it.ivLocationFile.setColorFilter(Color.WHITE);
          it.tvTitle.setTextColor(Color.WHITE);
          it.tvAuthor.setTextColor(Color.parseColor("#B6B6B6"));
          it.tvDot.setTextColor(Color.parseColor("#B6B6B6"));
          it.tvDuration.setTextColor(Color.parseColor("#B6B6B6"));
        }
      } else {
        cardSongBinding.container.setBackgroundColor(Color.WHITE);
        cardSongBinding.iconRight.setBackgroundColor(Color.WHITE);
        cardSongBinding.iconLeft.setColorFilter(Color.BLACK);
        cardSongBinding.titleText.setTextColor(Color.BLACK);
        for (VideoItemBinding it : lnList) {
          it.ivMore.setColorFilter(Color.BLACK);
          it.ivLocationFile.setColorFilter(Color.BLACK);
          it.tvTitle.setTextColor(Color.BLACK);
          it.tvAuthor.setTextColor(Color.parseColor("#494949"));
          it.tvDot.setTextColor(Color.parseColor("#494949"));
          it.tvDuration.setTextColor(Color.parseColor("#494949"));
        }
      }
      View itemView2 = this.itemView;
      Intrinsics.checkNotNullExpressionValue(itemView2, "itemView");
      // The click object keeps this holder, the item and the position given to this bind, so a
      // click reports them as of the last bind.
      ViewUtils.setOnClickNoDoubleClick(itemView2,
          new ThemeItemClick(this, item, position));
    }
  }
}
