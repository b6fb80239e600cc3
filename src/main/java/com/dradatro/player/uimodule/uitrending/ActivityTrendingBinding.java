/*
 * Holds the root of activity_trending and its seven child views, all found by id. Both inflate
 * overloads inflate the layout unattached and then go through bind. bind checks the views in a
 * fixed order and throws for the first one that is missing.
 */
package com.dradatro.player.uimodule.uitrending;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.dradatro.player.R;

/** View binding of layout/activity_trending.xml, written by hand. */
public final class ActivityTrendingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameAds;

  @NonNull
  public final FrameLayout framePlayer;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final AppCompatImageView ivBackgroundForeground;

  @NonNull
  public final RecyclerView rcvSongs;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores the views; it does no lookups or checks of its own.
   */
  public ActivityTrendingBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameAds, @NonNull FrameLayout framePlayer, @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivBackground, @NonNull AppCompatImageView ivBackgroundForeground, @NonNull RecyclerView rcvSongs, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.frameAds = frameAds;
    this.framePlayer = framePlayer;
    this.ivBack = ivBack;
    this.ivBackground = ivBackground;
    this.ivBackgroundForeground = ivBackgroundForeground;
    this.rcvSongs = rcvSongs;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityTrendingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root has no layout parent until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrendingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, then adds the root by hand, so bind
    // always gets the layout's own root. attachToParent true needs a non-null parent, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_trending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrendingBinding bind(@NonNull View root) {
    // id always holds the id being looked up, so missing can name it. For example, a layout
    // without rcvSongs fails with the resource name of R.id.rcvSongs after the five earlier views
    // were found.
    int id;
    id = R.id.frameAds;
    FrameLayout frameAds = root.findViewById(id);
    if (frameAds == null) {
      throw missing(root, id);
    }
    id = R.id.framePlayer;
    FrameLayout framePlayer = root.findViewById(id);
    if (framePlayer == null) {
      throw missing(root, id);
    }
    id = R.id.ivBack;
    AppCompatImageView ivBack = root.findViewById(id);
    if (ivBack == null) {
      throw missing(root, id);
    }
    id = R.id.ivBackground;
    AppCompatImageView ivBackground = root.findViewById(id);
    if (ivBackground == null) {
      throw missing(root, id);
    }
    id = R.id.ivBackgroundForeground;
    AppCompatImageView ivBackgroundForeground = root.findViewById(id);
    if (ivBackgroundForeground == null) {
      throw missing(root, id);
    }
    id = R.id.rcvSongs;
    RecyclerView rcvSongs = root.findViewById(id);
    if (rcvSongs == null) {
      throw missing(root, id);
    }
    id = R.id.tvTitle;
    TextView tvTitle = root.findViewById(id);
    if (tvTitle == null) {
      throw missing(root, id);
    }
    // The root itself must be a FrameLayout; any other root type makes this cast throw.
    return new ActivityTrendingBinding((FrameLayout) root, frameAds, framePlayer, ivBack, ivBackground, ivBackgroundForeground, rcvSongs, tvTitle);
  }

  /**
   * Returns the exception rather than throwing it, so each call site's throw ends bind as far as
   * the compiler can tell.
   */
  private static NullPointerException missing(View root, int id) {
    return new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The same root that bind received.
    return rootView;
  }
}
