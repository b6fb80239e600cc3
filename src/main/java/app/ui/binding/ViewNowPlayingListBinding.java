/*
 * Binds the queue panel's layout: the ConstraintLayout root and eighteen child views, among them
 * two lists, a switch and the single- and multi-select action bars, are found once and kept as
 * final fields. inflate() creates the tree unattached, adds it to the parent only on request, and
 * passes the root to bind(). bind() resolves the ids in field order and throws a
 * NullPointerException naming the first missing one, so a binding that exists has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.dradatro.player.R;

/** View binding of R.layout.view_now_playing_list (the queue panel of the now-playing screen). */
public final class ViewNowPlayingListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat actionBar;

  @NonNull
  public final LinearLayoutCompat actionBarMulti;

  /**
   * Held as an AppCompatImageView; the layout element with this id must be that class or a
   * subclass, or bind() throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView cbSelectAll;

  @NonNull
  public final AppCompatImageView ivAlarm;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final LinearLayoutCompat lnOptionWhenMulti;

  /**
   * rcvListNowPlaying and rcvRecommend are separate RecyclerViews; this binding sets no adapter or
   * layout manager on either.
   */
  @NonNull
  public final RecyclerView rcvListNowPlaying;

  @NonNull
  public final RecyclerView rcvRecommend;

  /**
   * Typed as plain View, so any element with this id satisfies the lookup.
   */
  @NonNull
  public final View spaceSuggestions;

  /**
   * A SwitchMaterial from the Material library; its checked state is neither read nor set by this
   * binding.
   */
  @NonNull
  public final SwitchMaterial switchAutoPlay;

  @NonNull
  public final TextView tvAddToPlaylist;

  @NonNull
  public final TextView tvBackSingleMode;

  @NonNull
  public final TextView tvCountSelected;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvSuggestion;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the given views as they are, with no checks; bind() is the path that guarantees they
   * are non-null.
   */
  public ViewNowPlayingListBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayoutCompat actionBar, @NonNull LinearLayoutCompat actionBarMulti, @NonNull AppCompatImageView cbSelectAll, @NonNull AppCompatImageView ivAlarm, @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivMore, @NonNull LinearLayoutCompat lnOptionWhenMulti, @NonNull RecyclerView rcvListNowPlaying, @NonNull RecyclerView rcvRecommend, @NonNull View spaceSuggestions, @NonNull SwitchMaterial switchAutoPlay, @NonNull TextView tvAddToPlaylist, @NonNull TextView tvBackSingleMode, @NonNull TextView tvCountSelected, @NonNull TextView tvDelete, @NonNull TextView tvDownload, @NonNull TextView tvSuggestion, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.actionBarMulti = actionBarMulti;
    this.cbSelectAll = cbSelectAll;
    this.ivAlarm = ivAlarm;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.lnOptionWhenMulti = lnOptionWhenMulti;
    this.rcvListNowPlaying = rcvListNowPlaying;
    this.rcvRecommend = rcvRecommend;
    this.spaceSuggestions = spaceSuggestions;
    this.switchAutoPlay = switchAutoPlay;
    this.tvAddToPlaylist = tvAddToPlaylist;
    this.tvBackSingleMode = tvBackSingleMode;
    this.tvCountSelected = tvCountSelected;
    this.tvDelete = tvDelete;
    this.tvDownload = tvDownload;
    this.tvSuggestion = tvSuggestion;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the ConstraintLayout passed in, the same object bind() received.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNowPlayingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching; a true attachToParent with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.view_now_playing_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNowPlayingListBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Every lookup assigns id before calling findViewById, so a break leaves id on the view that
    // was not found.
    missingId: {
      id = R.id.actionBar;
      LinearLayoutCompat actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.actionBarMulti;
      LinearLayoutCompat actionBarMulti = rootView.findViewById(id);
      if (actionBarMulti == null) {
        break missingId;
      }

      id = R.id.cbSelectAll;
      AppCompatImageView cbSelectAll = rootView.findViewById(id);
      if (cbSelectAll == null) {
        break missingId;
      }

      id = R.id.ivAlarm;
      AppCompatImageView ivAlarm = rootView.findViewById(id);
      if (ivAlarm == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivMore;
      AppCompatImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.lnOptionWhenMulti;
      LinearLayoutCompat lnOptionWhenMulti = rootView.findViewById(id);
      if (lnOptionWhenMulti == null) {
        break missingId;
      }

      // findViewById searches the root and its descendants, so a nested child is found at any
      // depth.
      id = R.id.rcvListNowPlaying;
      RecyclerView rcvListNowPlaying = rootView.findViewById(id);
      if (rcvListNowPlaying == null) {
        break missingId;
      }

      id = R.id.rcvRecommend;
      RecyclerView rcvRecommend = rootView.findViewById(id);
      if (rcvRecommend == null) {
        break missingId;
      }

      // Being a plain View, this lookup can fail only by absence, never by type.
      id = R.id.spaceSuggestions;
      View spaceSuggestions = rootView.findViewById(id);
      if (spaceSuggestions == null) {
        break missingId;
      }

      id = R.id.switchAutoPlay;
      SwitchMaterial switchAutoPlay = rootView.findViewById(id);
      if (switchAutoPlay == null) {
        break missingId;
      }

      id = R.id.tvAddToPlaylist;
      TextView tvAddToPlaylist = rootView.findViewById(id);
      if (tvAddToPlaylist == null) {
        break missingId;
      }

      id = R.id.tvBackSingleMode;
      TextView tvBackSingleMode = rootView.findViewById(id);
      if (tvBackSingleMode == null) {
        break missingId;
      }

      id = R.id.tvCountSelected;
      TextView tvCountSelected = rootView.findViewById(id);
      if (tvCountSelected == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvDownload;
      TextView tvDownload = rootView.findViewById(id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tvSuggestion;
      TextView tvSuggestion = rootView.findViewById(id);
      if (tvSuggestion == null) {
        break missingId;
      }

      // Last of eighteen lookups; passing it means every child was found.
      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new ViewNowPlayingListBinding((ConstraintLayout) rootView, actionBar, actionBarMulti, cbSelectAll, ivAlarm, ivBack, ivMore, lnOptionWhenMulti, rcvListNowPlaying, rcvRecommend, spaceSuggestions, switchAutoPlay, tvAddToPlaylist, tvBackSingleMode, tvCountSelected, tvDelete, tvDownload, tvSuggestion, tvTitle);
    }
    // getResourceName turns the id into package:id/entry, so a missing switchAutoPlay yields a
    // message ending in id/switchAutoPlay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
