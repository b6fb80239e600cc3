/*
 * Holds direct references to the views of the activity_add_song_to_playlist layout, so callers
 * need no repeated lookups. inflate builds the view tree from that layout, can add it to a parent,
 * and then hands it to bind. bind looks up each required child by id in a fixed order and either
 * builds the binding or throws, naming the first id it could not find. The constructor only stores
 * references, so a binding made by calling it directly skips those checks.
 */
package app.core.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dradatro.player.R;
import com.google.android.material.tabs.TabLayout;
import com.dradatro.player.widget.ExtendedEditText;
import com.dradatro.player.widget.SquareHorizontalImageView;

public final class ActivityAddSongToPlaylistBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final FrameLayout framePlayer;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final AppCompatImageView ivBackgroundForeground;

  @NonNull
  public final SquareHorizontalImageView ivClear;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 vpSongs;

  @NonNull
  public final ExtendedEditText edtSearch;

  @NonNull
  public final LinearLayoutCompat actionBar;

  @NonNull
  public final ConstraintLayout searchBar;

  /**
   * bind passes the arguments in a different order from the fields. The assignments below match
   * each argument to its field, not its position.
   */
  public ActivityAddSongToPlaylistBinding(@NonNull FrameLayout root, @NonNull LinearLayoutCompat toolbar,
      @NonNull ExtendedEditText searchInput, @NonNull FrameLayout frameContainer,
      @NonNull AppCompatImageView imageStart, @NonNull AppCompatImageView imageEnd,
      @NonNull AppCompatImageView imageMore, @NonNull SquareHorizontalImageView thumbnail,
      @NonNull ConstraintLayout parent, @NonNull TabLayout tabs, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull ViewPager2 viewPager) {
    this.root = root;
    this.framePlayer = frameContainer;
    this.ivBack = imageStart;
    this.ivBackground = imageEnd;
    this.ivBackgroundForeground = imageMore;
    this.ivClear = thumbnail;
    this.tabLayout = tabs;
    this.tvSave = titleText;
    this.tvTitle = subtitleText;
    this.vpSongs = viewPager;
    this.edtSearch = searchInput;
    this.actionBar = toolbar;
    this.searchBar = parent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAddSongToPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddSongToPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that its layout params are used during inflation, but attaching is
    // left to the next step. When attachToParent is true the parent must be non-null, or addView
    // fails.
    View root = inflater.inflate(R.layout.activity_add_song_to_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddSongToPlaylistBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Each lookup sets id before it calls findViewById. When a lookup returns null and breaks out
    // of this block, id still holds that view's id. The twelve views are checked in the order
    // below, and only the first missing one is reported.
    missingId: {
      id = R.id.actionBar;
      LinearLayoutCompat toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      ExtendedEditText searchInput = rootView.findViewById(id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.framePlayer;
      FrameLayout frameContainer = rootView.findViewById(id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView imageStart = rootView.findViewById(id);
      if (imageStart == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      AppCompatImageView imageEnd = rootView.findViewById(id);
      if (imageEnd == null) {
        break missingId;
      }

      id = R.id.ivBackgroundForeground;
      AppCompatImageView imageMore = rootView.findViewById(id);
      if (imageMore == null) {
        break missingId;
      }

      id = R.id.ivClear;
      SquareHorizontalImageView thumbnail = rootView.findViewById(id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.searchBar;
      ConstraintLayout parent = rootView.findViewById(id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.vpSongs;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout. Any other root type throws
      // ClassCastException here, even after every lookup has succeeded.
      return new ActivityAddSongToPlaylistBinding((FrameLayout) rootView, toolbar, searchInput, frameContainer, imageStart, imageEnd, imageMore, thumbnail, parent, tabs, titleText, subtitleText, viewPager);
    }
    // Turns the numeric id into its full resource name, for example one ending in id/vpSongs, so
    // the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
