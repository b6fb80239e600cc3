/*
 * Inflates the full player controller layout and binds twelve child views plus its
 * LinearLayoutCompat root. inflate builds the view detached, adds it to the parent only on
 * request, then calls bind, which finds each id in a fixed order and stops at the first one
 * missing. Local and parameter names differ from the field names, so argument position alone
 * decides which field each view fills.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dradatro.player.R;
import com.dradatro.player.widget.SquareImageView;

public final class PlayerControlsBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivDownload;

  @NonNull
  public final SquareImageView ivNext;

  @NonNull
  public final SquareImageView ivPlayOrPause;

  @NonNull
  public final SquareImageView ivPrevious;

  @NonNull
  public final SquareImageView ivRepeat;

  @NonNull
  public final SquareImageView ivShuffle;

  @NonNull
  public final LinearLayoutCompat lnListPlaying;

  @NonNull
  public final LottieAnimationView progressLoading;

  @NonNull
  public final AppCompatSeekBar seekBarPlayer;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvProgressTime;

  @NonNull
  public final LinearLayoutCompat viewSeek;

  /**
   * The AppCompatImageView goes to ivDownload, and the five SquareImageViews go to ivNext,
   * ivPlayOrPause, ivPrevious, ivRepeat and ivShuffle in that order, matching the lookup order in
   * bind.
   */
  public PlayerControlsBinding2(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView shuffleIcon,
      @NonNull SquareImageView thumbOne, @NonNull SquareImageView thumbTwo,
      @NonNull SquareImageView thumbThree, @NonNull SquareImageView thumbFour,
      @NonNull SquareImageView thumbFive, @NonNull LinearLayoutCompat controlRow,
      @NonNull LottieAnimationView animationView, @NonNull AppCompatSeekBar progressSeekBar,
      @NonNull TextView elapsedText, @NonNull TextView totalText,
      @NonNull LinearLayoutCompat controlFooter) {
    this.rootView = rootView;
    this.ivDownload = shuffleIcon;
    this.ivNext = thumbOne;
    this.ivPlayOrPause = thumbTwo;
    this.ivPrevious = thumbThree;
    this.ivRepeat = thumbFour;
    this.ivShuffle = thumbFive;
    this.lnListPlaying = controlRow;
    this.progressLoading = animationView;
    this.seekBarPlayer = progressSeekBar;
    // elapsedText, found under R.id.tvDuration, lands in tvDuration, and totalText, found under
    // R.id.tvProgressTime, lands in tvProgressTime, so each field matches its layout id whatever
    // the local name says.
    this.tvDuration = elapsedText;
    this.tvProgressTime = totalText;
    this.viewSeek = controlFooter;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerControlsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; the view is added below only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.view_play_full_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerControlsBinding2 bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Each step sets id before searching, so a break leaves id naming the view that was not found.
    // For example, a layout lacking the seek bar exits with id equal to R.id.seekBarPlayer, and
    // the message names that resource.
    missingId: {
      id = R.id.ivDownload;
      // findViewById casts to the declared local type, so a view with this id but another class
      // throws ClassCastException instead of reaching the null check.
      AppCompatImageView shuffleIcon = rootView.findViewById(id);
      if (shuffleIcon == null) {
        break missingId;
      }

      id = R.id.ivNext;
      SquareImageView thumbOne = rootView.findViewById(id);
      if (thumbOne == null) {
        break missingId;
      }

      id = R.id.ivPlayOrPause;
      SquareImageView thumbTwo = rootView.findViewById(id);
      if (thumbTwo == null) {
        break missingId;
      }

      id = R.id.ivPrevious;
      SquareImageView thumbThree = rootView.findViewById(id);
      if (thumbThree == null) {
        break missingId;
      }

      id = R.id.ivRepeat;
      SquareImageView thumbFour = rootView.findViewById(id);
      if (thumbFour == null) {
        break missingId;
      }

      id = R.id.ivShuffle;
      SquareImageView thumbFive = rootView.findViewById(id);
      if (thumbFive == null) {
        break missingId;
      }

      id = R.id.lnListPlaying;
      LinearLayoutCompat controlRow = rootView.findViewById(id);
      if (controlRow == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.seekBarPlayer;
      AppCompatSeekBar progressSeekBar = rootView.findViewById(id);
      if (progressSeekBar == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView elapsedText = rootView.findViewById(id);
      if (elapsedText == null) {
        break missingId;
      }

      id = R.id.tvProgressTime;
      TextView totalText = rootView.findViewById(id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.viewSeek;
      LinearLayoutCompat controlFooter = rootView.findViewById(id);
      if (controlFooter == null) {
        break missingId;
      }

      // The root must itself be a LinearLayoutCompat for this cast to work; the arguments follow
      // the same order as the lookups above.
      return new PlayerControlsBinding2((LinearLayoutCompat) rootView, shuffleIcon, thumbOne, thumbTwo, thumbThree, thumbFour, thumbFive, controlRow, animationView, progressSeekBar, elapsedText, totalText, controlFooter);
    }
    // This point is reached only through a break, so id always holds the failed lookup, and
    // getResourceName turns it into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
