/*
 * Bundles the views of a card layout: a container, three icons, a title and thirteen nested
 * VideoItemBinding objects, one per action slot. The nested bindings are kept whole, so each
 * slot's own views are reached through that slot's binding rather than through this class. Nothing
 * here finds views by id; all nineteen constructor arguments come from the caller, and getRoot
 * returns the card itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CardSongBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final AppCompatImageView iconLeft;

  @NonNull
  public final AppCompatImageView iconMiddle;

  @NonNull
  public final AppCompatImageView iconRight;

  /**
   * actionOne through actionThirteen are separate fields, not an array, so adding or removing a
   * slot means editing the field list, the constructor signature and its assignments together.
   */
  @NonNull
  public final VideoItemBinding actionOne;

  @NonNull
  public final VideoItemBinding actionTwo;

  @NonNull
  public final VideoItemBinding actionThree;

  @NonNull
  public final VideoItemBinding actionFour;

  @NonNull
  public final VideoItemBinding actionFive;

  @NonNull
  public final VideoItemBinding actionSix;

  @NonNull
  public final VideoItemBinding actionSeven;

  @NonNull
  public final VideoItemBinding actionEight;

  @NonNull
  public final VideoItemBinding actionNine;

  @NonNull
  public final VideoItemBinding actionTen;

  @NonNull
  public final VideoItemBinding actionEleven;

  @NonNull
  public final VideoItemBinding actionTwelve;

  @NonNull
  public final VideoItemBinding actionThirteen;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CardView cardRoot;

  /**
   * Arguments are positional, and titleText comes last even though it is declared before cardRoot,
   * so a call site must match this exact order of nineteen views.
   */
  public CardSongBinding(@NonNull CardView rootView, @NonNull LinearLayoutCompat container,
      @NonNull AppCompatImageView iconLeft, @NonNull AppCompatImageView iconMiddle,
      @NonNull AppCompatImageView iconRight, @NonNull VideoItemBinding actionOne,
      @NonNull VideoItemBinding actionTwo, @NonNull VideoItemBinding actionThree,
      @NonNull VideoItemBinding actionFour, @NonNull VideoItemBinding actionFive,
      @NonNull VideoItemBinding actionSix, @NonNull VideoItemBinding actionSeven,
      @NonNull VideoItemBinding actionEight, @NonNull VideoItemBinding actionNine,
      @NonNull VideoItemBinding actionTen, @NonNull VideoItemBinding actionEleven,
      @NonNull VideoItemBinding actionTwelve, @NonNull VideoItemBinding actionThirteen,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.container = container;
    this.iconLeft = iconLeft;
    this.iconMiddle = iconMiddle;
    this.iconRight = iconRight;
    this.actionOne = actionOne;
    this.actionTwo = actionTwo;
    this.actionThree = actionThree;
    this.actionFour = actionFour;
    this.actionFive = actionFive;
    this.actionSix = actionSix;
    this.actionSeven = actionSeven;
    this.actionEight = actionEight;
    this.actionNine = actionNine;
    this.actionTen = actionTen;
    this.actionEleven = actionEleven;
    this.actionTwelve = actionTwelve;
    this.actionThirteen = actionThirteen;
    this.titleText = titleText;
    // cardRoot is the same CardView as rootView, a second name for the root that getRoot returns.
    this.cardRoot = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
