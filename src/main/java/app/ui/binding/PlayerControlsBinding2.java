package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dradatro.player.widget.SquareImageView;

public final class PlayerControlsBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView shuffleIcon;

  @NonNull
  public final SquareImageView thumbOne;

  @NonNull
  public final SquareImageView thumbTwo;

  @NonNull
  public final SquareImageView thumbThree;

  @NonNull
  public final SquareImageView thumbFour;

  @NonNull
  public final SquareImageView thumbFive;

  @NonNull
  public final LinearLayoutCompat controlRow;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatSeekBar progressSeekBar;

  @NonNull
  public final TextView elapsedText;

  @NonNull
  public final TextView totalText;

  public PlayerControlsBinding2(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView shuffleIcon,
      @NonNull SquareImageView thumbOne, @NonNull SquareImageView thumbTwo,
      @NonNull SquareImageView thumbThree, @NonNull SquareImageView thumbFour,
      @NonNull SquareImageView thumbFive, @NonNull LinearLayoutCompat controlRow,
      @NonNull LottieAnimationView animationView, @NonNull AppCompatSeekBar progressSeekBar,
      @NonNull TextView elapsedText, @NonNull TextView totalText,
      @NonNull LinearLayoutCompat controlFooter) {
    this.rootView = rootView;
    this.shuffleIcon = shuffleIcon;
    this.thumbOne = thumbOne;
    this.thumbTwo = thumbTwo;
    this.thumbThree = thumbThree;
    this.thumbFour = thumbFour;
    this.thumbFive = thumbFive;
    this.controlRow = controlRow;
    this.animationView = animationView;
    this.progressSeekBar = progressSeekBar;
    this.elapsedText = elapsedText;
    this.totalText = totalText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
