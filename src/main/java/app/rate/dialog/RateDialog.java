/*
 * Builds and shows a full-screen, non-cancelable rating dialog from a single static entry point
 * that takes a Context and a no-argument callback. The content container of the inflated layout
 * pops in with a scale animation, and the confirm button starts disabled. Each of the five star
 * images gets a click listener whose constant switch selects one block, and that block repaints
 * every star, the emoji, the prompt texts and the button. These listeners share the inflated view,
 * the Context and a mutable rating holder captured from the enclosing method. Pressing the confirm
 * button writes false to PlayerSettings' auto-show-rate setting, closes the dialog and then runs
 * the callback.
 */
package app.rate.dialog;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import app.settings.PlayerSettings;
import app.util.ViewUtils;

import com.dradatro.player.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Holds no fields and no instance members. Everything a dialog needs lives in the locals and
 * anonymous listeners that each call to showRateDialog creates. Two calls therefore produce two
 * independent dialogs, each with its own view tree and its own rating holder.
 */
public final class RateDialog {
  /**
   * Inflates, animates and shows UI directly, so it must run on the thread that owns the UI, with
   * a Context that can host a Dialog. It returns as soon as show() is called, and everything after
   * that happens in the click listeners. Only the confirm button's listener holds onRate, and it
   * runs the callback once per press, after the dialog has been closed.
   */
  public static final void showRateDialog(final Context context, final Function0<Unit> onRate) {
    // A null context or onRate fails here with an exception that names the parameter. No dialog or
    // view has been created yet at this point, so a bad call leaves nothing half-built behind.
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(onRate, "onRate");
    // The platform full-screen theme with no title bar makes the dialog window cover the whole
    // screen. The window background that comes with this theme is replaced by a transparent one
    // further down, so only the inflated layout is drawn.
    final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    // With a null parent, the root element's layout_ attributes are not turned into layout
    // parameters at this point. The view has no parent until setContentView attaches it to the
    // dialog window later in this method.
    final View view = LayoutInflater.from(context).inflate(R.layout.dialog_rate_1, null);
    // A second final reference to the same inflated view. The anonymous listeners below capture
    // it, and on every click they look up each child view through it again rather than caching the
    // children.
    final View rootView = view;
    Intrinsics.checkNotNullExpressionValue(view, "view");
    // The content container that receives the pop-in animation. Only this child is scaled, so
    // anything outside it in the layout appears at full size straight away.
    final LinearLayout linearLayout = (LinearLayout)view.findViewById(R.id.evaluation_content_ll);
    Intrinsics.checkNotNullExpressionValue(linearLayout, "view.evaluation_content_ll");
    Intrinsics.checkNotNullParameter(linearLayout, "view");
    // Scales X and Y together from half size to full size, so the container grows evenly about its
    // pivot. At any moment the scale is 0.5 + 0.5 × f, where f is the interpolated fraction. For
    // example, f = 0.5 gives 0.75 and f = 1 gives exactly 1.0, so the view is left at its normal
    // size once the animation ends.
    final ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(linearLayout, PropertyValuesHolder.ofFloat(View.SCALE_X, new float[]{0.5f, 1.0f}), PropertyValuesHolder.ofFloat(View.SCALE_Y, new float[]{0.5f, 1.0f}));
    // LinearOutSlowIn is a decelerating curve, so the interpolated fraction runs ahead of elapsed
    // time. Most of the growth from 0.5 happens early, and the last part eases into full size.
    animator.setInterpolator(new LinearOutSlowInInterpolator());
    // The pop-in lasts 250 milliseconds in total. Changing this affects only the length of the
    // pop-in; none of the star or button logic depends on the animation having finished.
    animator.setDuration(250L);
    // Started before the listeners are wired and before the dialog is shown. Neither the star
    // listeners nor the confirm button check whether it is still running, so a tap during the
    // pop-in is handled normally.
    animator.start();
    // Ref.IntRef is a mutable box. Anonymous classes can capture only final locals, so all five
    // star listeners share this one object, and each click overwrites its element field.
    final Ref.IntRef rating;
    rating = new Ref.IntRef();
    // Zero means no star has been chosen yet. Every star block replaces it with a value from 1 to
    // 5, so after the first star tap it does not return to 0 while this dialog is open.
    rating.element = 0;
    final Button button = (AppCompatButton)view.findViewById(R.id.evaluation_btn_content);
    Intrinsics.checkNotNullExpressionValue(button, "view.evaluation_btn_content");
    // Disabled at first, so the button cannot be pressed before a star is chosen. Every star block
    // enables it again, and nothing in this method disables it afterwards, so it stays usable once
    // any star has been tapped. The five star listeners that follow are identical apart from the
    // constant given to their switch.
    button.setEnabled(false);
    ((AppCompatImageView)view.findViewById(R.id.ivOneStar)).setOnClickListener(new View.OnClickListener() {
      // Listener for the first star. The clicked argument is never read, and the switch selector
      // is the constant 0, so every tap runs the case 0 block and sets the rating to one star.
      public final void onClick(final View clicked) {
        // The star listeners share one table: index 0..4 selects one to five stars
        switch (0) {
          // One-star block. Like every case, it rewrites from scratch the main text, the hint, the
          // emoji, the button state and label, the rating and all five star images. The result
          // therefore depends only on which star was tapped, not on what was shown before.
          case 0: {
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final TextView alertMain = (TextView)rootView.findViewById(R.id.evaluation_text_alert_main);
            Intrinsics.checkNotNullExpressionValue(alertMain, "view.evaluation_text_alert_main");
            // Cases 0 and 1 show the your_suggest text, cases 2 and 3 show a two-line text, and
            // case 4 shows five_start_alert. The main TextView always ends up holding the text of
            // the last tap.
            alertMain.setText(context.getString(R.string.your_suggest));
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final TextView alertHint = (TextView)rootView.findViewById(R.id.evaluation_text_alert_hint);
            Intrinsics.checkNotNullExpressionValue(alertHint, "view.evaluation_text_alert_hint");
            // Here and in cases 1 to 3 the hint is passed to ViewUtils.gone. Only case 4 sets the
            // hint's text and passes it to ViewUtils.visible, so dropping from five stars to fewer
            // switches the hint back.
            ViewUtils.gone(alertHint);
            // Cases 0 and 1 both choose the score_1 emoji, and cases 2, 3 and 4 choose score_3,
            // score_4 and score_5. Five ratings therefore map onto four distinct emoji images.
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((ImageView)rootView.findViewById(R.id.evaluation_show_emoji)).setImageResource(R.drawable.score_1);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            // Enabling the button here is what unlocks the confirm step after the first tap. The
            // lookup calls findViewById on the root again instead of reusing the earlier button
            // local, but both refer to the same evaluation_btn_content view.
            final Button enabledButton = (AppCompatButton)rootView.findViewById(R.id.evaluation_btn_content);
            Intrinsics.checkNotNullExpressionValue(enabledButton, "view.evaluation_btn_content");
            enabledButton.setEnabled(true);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final Button labelButton = (AppCompatButton)rootView.findViewById(R.id.evaluation_btn_content);
            Intrinsics.checkNotNullExpressionValue(labelButton, "view.evaluation_btn_content");
            // Every block except case 4 resets the label to the rate string. A label changed by
            // choosing five stars therefore reverts when a lower star is tapped.
            labelButton.setText(context.getString(R.string.rate));
            // Stores one star in the holder shared by all five listeners. The value written always
            // equals the number of star images that the lines below set to score_start_sel.
            rating.element = 1;
            // Stars are filled from left to right: stars up to the chosen count get
            // score_start_sel and the rest get score_start_unsel. All five images are written, so
            // lowering the rating clears stars that an earlier, higher tap had filled. For
            // example, tapping four and then one leaves only the first star selected.
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivOneStar)).setImageResource(R.drawable.score_start_sel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivTwoStar)).setImageResource(R.drawable.score_start_unsel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivThreeStar)).setImageResource(R.drawable.score_start_unsel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivForStar)).setImageResource(R.drawable.score_start_unsel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivFiveStar)).setImageResource(R.drawable.score_start_unsel);
            // The return ends the click here, so control never falls through into case 1.
            return;
          }
          // Two-star block. The text, hint and emoji match the one-star block; only the rating
          // value of 2 and the selected second star image differ.
          case 1: {
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final TextView alertMain = (TextView)rootView.findViewById(R.id.evaluation_text_alert_main);
            Intrinsics.checkNotNullExpressionValue(alertMain, "view.evaluation_text_alert_main");
            alertMain.setText(context.getString(R.string.your_suggest));
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final TextView alertHint = (TextView)rootView.findViewById(R.id.evaluation_text_alert_hint);
            Intrinsics.checkNotNullExpressionValue(alertHint, "view.evaluation_text_alert_hint");
            ViewUtils.gone(alertHint);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((ImageView)rootView.findViewById(R.id.evaluation_show_emoji)).setImageResource(R.drawable.score_1);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final Button enabledButton = (AppCompatButton)rootView.findViewById(R.id.evaluation_btn_content);
            Intrinsics.checkNotNullExpressionValue(enabledButton, "view.evaluation_btn_content");
            enabledButton.setEnabled(true);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final Button labelButton = (AppCompatButton)rootView.findViewById(R.id.evaluation_btn_content);
            Intrinsics.checkNotNullExpressionValue(labelButton, "view.evaluation_btn_content");
            labelButton.setText(context.getString(R.string.rate));
            // Two stars recorded. Tapping the same star again writes the same values once more, so
            // repeated taps change nothing.
            rating.element = 2;
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivOneStar)).setImageResource(R.drawable.score_start_sel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivTwoStar)).setImageResource(R.drawable.score_start_sel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivThreeStar)).setImageResource(R.drawable.score_start_unsel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivForStar)).setImageResource(R.drawable.score_start_unsel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivFiveStar)).setImageResource(R.drawable.score_start_unsel);
            return;
          }
          // Three-star block. It switches the main text to the two-line form and the emoji to
          // score_3, and otherwise repeats the steps of the lower blocks.
          case 2: {
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final TextView alertMain = (TextView)rootView.findViewById(R.id.evaluation_text_alert_main);
            Intrinsics.checkNotNullExpressionValue(alertMain, "view.evaluation_text_alert_main");
            // Joins any_suggestion and thank_you with a newline, so the TextView shows them on two
            // lines. Both strings are looked up from the Context on every click, so they follow
            // its configuration at that moment.
            alertMain.setText(context.getString(R.string.any_suggestion) + "\n" + context.getString(R.string.thank_you));
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final TextView alertHint = (TextView)rootView.findViewById(R.id.evaluation_text_alert_hint);
            Intrinsics.checkNotNullExpressionValue(alertHint, "view.evaluation_text_alert_hint");
            ViewUtils.gone(alertHint);
            // score_3 is used only for three stars. Case 3 uses the same texts but shows score_4
            // instead.
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((ImageView)rootView.findViewById(R.id.evaluation_show_emoji)).setImageResource(R.drawable.score_3);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final Button enabledButton = (AppCompatButton)rootView.findViewById(R.id.evaluation_btn_content);
            Intrinsics.checkNotNullExpressionValue(enabledButton, "view.evaluation_btn_content");
            enabledButton.setEnabled(true);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final Button labelButton = (AppCompatButton)rootView.findViewById(R.id.evaluation_btn_content);
            Intrinsics.checkNotNullExpressionValue(labelButton, "view.evaluation_btn_content");
            labelButton.setText(context.getString(R.string.rate));
            // Three stars recorded. The image writes below select the first three stars and set
            // the fourth and fifth back to unselected.
            rating.element = 3;
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivOneStar)).setImageResource(R.drawable.score_start_sel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivTwoStar)).setImageResource(R.drawable.score_start_sel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivThreeStar)).setImageResource(R.drawable.score_start_sel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivForStar)).setImageResource(R.drawable.score_start_unsel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivFiveStar)).setImageResource(R.drawable.score_start_unsel);
            return;
          }
          // Four-star block. It handles the texts and the hint exactly as the three-star block
          // does, but shows the score_4 emoji.
          case 3: {
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final TextView alertMain = (TextView)rootView.findViewById(R.id.evaluation_text_alert_main);
            Intrinsics.checkNotNullExpressionValue(alertMain, "view.evaluation_text_alert_main");
            alertMain.setText(context.getString(R.string.any_suggestion) + "\n" + context.getString(R.string.thank_you));
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final TextView alertHint = (TextView)rootView.findViewById(R.id.evaluation_text_alert_hint);
            Intrinsics.checkNotNullExpressionValue(alertHint, "view.evaluation_text_alert_hint");
            ViewUtils.gone(alertHint);
            // score_4 is reached only through case 3; every other case picks score_1, score_3 or
            // score_5.
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((ImageView)rootView.findViewById(R.id.evaluation_show_emoji)).setImageResource(R.drawable.score_4);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final Button enabledButton = (AppCompatButton)rootView.findViewById(R.id.evaluation_btn_content);
            Intrinsics.checkNotNullExpressionValue(enabledButton, "view.evaluation_btn_content");
            enabledButton.setEnabled(true);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final Button labelButton = (AppCompatButton)rootView.findViewById(R.id.evaluation_btn_content);
            Intrinsics.checkNotNullExpressionValue(labelButton, "view.evaluation_btn_content");
            labelButton.setText(context.getString(R.string.rate));
            // Four stars recorded. Stars one to four are selected below, and the fifth is left
            // unselected.
            rating.element = 4;
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivOneStar)).setImageResource(R.drawable.score_start_sel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivTwoStar)).setImageResource(R.drawable.score_start_sel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivThreeStar)).setImageResource(R.drawable.score_start_sel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivForStar)).setImageResource(R.drawable.score_start_sel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivFiveStar)).setImageResource(R.drawable.score_start_unsel);
            return;
          }
          // Five-star block. It is the only block that writes the hint's text, passes the hint to
          // ViewUtils.visible and gives the button the five_star_short label.
          case 4: {
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final TextView alertMain = (TextView)rootView.findViewById(R.id.evaluation_text_alert_main);
            Intrinsics.checkNotNullExpressionValue(alertMain, "view.evaluation_text_alert_main");
            alertMain.setText(context.getString(R.string.five_start_alert));
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final TextView hintText = (TextView)rootView.findViewById(R.id.evaluation_text_alert_hint);
            Intrinsics.checkNotNullExpressionValue(hintText, "view.evaluation_text_alert_hint");
            // The hint text is written before the visibility call. When the hint is made visible,
            // it already holds five_start_alert_hint rather than any earlier content.
            hintText.setText(context.getString(R.string.five_start_alert_hint));
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final TextView alertHint = (TextView)rootView.findViewById(R.id.evaluation_text_alert_hint);
            Intrinsics.checkNotNullExpressionValue(alertHint, "view.evaluation_text_alert_hint");
            // Cases 0 to 3 pass this same view to ViewUtils.gone, so the hint's state always
            // follows the last star that was tapped.
            ViewUtils.visible(alertHint);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((ImageView)rootView.findViewById(R.id.evaluation_show_emoji)).setImageResource(R.drawable.score_5);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final Button enabledButton = (AppCompatButton)rootView.findViewById(R.id.evaluation_btn_content);
            Intrinsics.checkNotNullExpressionValue(enabledButton, "view.evaluation_btn_content");
            enabledButton.setEnabled(true);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final Button labelButton = (AppCompatButton)rootView.findViewById(R.id.evaluation_btn_content);
            Intrinsics.checkNotNullExpressionValue(labelButton, "view.evaluation_btn_content");
            // The button shows five_star_short only while five stars are chosen; tapping any lower
            // star resets the label to rate.
            labelButton.setText(context.getString(R.string.five_star_short));
            // The top of the 1 to 5 range. Every star is painted as selected below.
            rating.element = 5;
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivOneStar)).setImageResource(R.drawable.score_start_sel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivTwoStar)).setImageResource(R.drawable.score_start_sel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivThreeStar)).setImageResource(R.drawable.score_start_sel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivForStar)).setImageResource(R.drawable.score_start_sel);
            // The fifth star is written too, so no earlier unselected state survives a five-star
            // tap.
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivFiveStar)).setImageResource(R.drawable.score_start_sel);
            return;
          }
          // The selector above is the constant 0, so this branch is not reached. If it were, throw
          // null would raise a NullPointerException.
          default:
            throw null;
        }
      }
    });
    ((AppCompatImageView)view.findViewById(R.id.ivTwoStar)).setOnClickListener(new View.OnClickListener() {
      // Listener for the second star. Its switch receives the constant 1, so each tap runs the
      // case 1 block, which sets the rating to two stars and the emoji to score_1.
      public final void onClick(final View clicked) {
        // The five cases below repeat the first listener's blocks word for word. A tap only ever
        // runs the case that matches this listener's constant. To change how a rating looks
        // everywhere, edit the matching case in all five listeners, because any listener can be
        // the last one tapped.
        switch (1) {
          // Case 0 is not selected by this listener's constant 1. It keeps the same one-star
          // content as the first listener's case 0.
          case 0: {
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final TextView alertMain = (TextView)rootView.findViewById(R.id.evaluation_text_alert_main);
            Intrinsics.checkNotNullExpressionValue(alertMain, "view.evaluation_text_alert_main");
            alertMain.setText(context.getString(R.string.your_suggest));
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final TextView alertHint = (TextView)rootView.findViewById(R.id.evaluation_text_alert_hint);
            Intrinsics.checkNotNullExpressionValue(alertHint, "view.evaluation_text_alert_hint");
            ViewUtils.gone(alertHint);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((ImageView)rootView.findViewById(R.id.evaluation_show_emoji)).setImageResource(R.drawable.score_1);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final Button enabledButton = (AppCompatButton)rootView.findViewById(R.id.evaluation_btn_content);
            Intrinsics.checkNotNullExpressionValue(enabledButton, "view.evaluation_btn_content");
            enabledButton.setEnabled(true);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final Button labelButton = (AppCompatButton)rootView.findViewById(R.id.evaluation_btn_content);
            Intrinsics.checkNotNullExpressionValue(labelButton, "view.evaluation_btn_content");
            labelButton.setText(context.getString(R.string.rate));
            rating.element = 1;
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivOneStar)).setImageResource(R.drawable.score_start_sel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivTwoStar)).setImageResource(R.drawable.score_start_unsel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivThreeStar)).setImageResource(R.drawable.score_start_unsel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivForStar)).setImageResource(R.drawable.score_start_unsel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivFiveStar)).setImageResource(R.drawable.score_start_unsel);
            return;
          }
          // The block this listener actually runs: two stars, the your_suggest text, the hint
          // passed to ViewUtils.gone and the score_1 emoji.
          case 1: {
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final TextView alertMain = (TextView)rootView.findViewById(R.id.evaluation_text_alert_main);
            Intrinsics.checkNotNullExpressionValue(alertMain, "view.evaluation_text_alert_main");
            alertMain.setText(context.getString(R.string.your_suggest));
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final TextView alertHint = (TextView)rootView.findViewById(R.id.evaluation_text_alert_hint);
            Intrinsics.checkNotNullExpressionValue(alertHint, "view.evaluation_text_alert_hint");
            ViewUtils.gone(alertHint);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((ImageView)rootView.findViewById(R.id.evaluation_show_emoji)).setImageResource(R.drawable.score_1);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final Button enabledButton = (AppCompatButton)rootView.findViewById(R.id.evaluation_btn_content);
            Intrinsics.checkNotNullExpressionValue(enabledButton, "view.evaluation_btn_content");
            enabledButton.setEnabled(true);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final Button labelButton = (AppCompatButton)rootView.findViewById(R.id.evaluation_btn_content);
            Intrinsics.checkNotNullExpressionValue(labelButton, "view.evaluation_btn_content");
            labelButton.setText(context.getString(R.string.rate));
            // Writes 2 into the holder shared with the other four listeners, replacing whatever
            // the most recent tap stored there.
            rating.element = 2;
            // The first two stars are selected and the last three unselected. Tapping star two
            // after star five therefore clears stars three to five.
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivOneStar)).setImageResource(R.drawable.score_start_sel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivTwoStar)).setImageResource(R.drawable.score_start_sel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivThreeStar)).setImageResource(R.drawable.score_start_unsel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivForStar)).setImageResource(R.drawable.score_start_unsel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivFiveStar)).setImageResource(R.drawable.score_start_unsel);
            return;
          }
          case 2: {
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final TextView alertMain = (TextView)rootView.findViewById(R.id.evaluation_text_alert_main);
            Intrinsics.checkNotNullExpressionValue(alertMain, "view.evaluation_text_alert_main");
            alertMain.setText(context.getString(R.string.any_suggestion) + "\n" + context.getString(R.string.thank_you));
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final TextView alertHint = (TextView)rootView.findViewById(R.id.evaluation_text_alert_hint);
            Intrinsics.checkNotNullExpressionValue(alertHint, "view.evaluation_text_alert_hint");
            ViewUtils.gone(alertHint);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((ImageView)rootView.findViewById(R.id.evaluation_show_emoji)).setImageResource(R.drawable.score_3);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final Button enabledButton = (AppCompatButton)rootView.findViewById(R.id.evaluation_btn_content);
            Intrinsics.checkNotNullExpressionValue(enabledButton, "view.evaluation_btn_content");
            enabledButton.setEnabled(true);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final Button labelButton = (AppCompatButton)rootView.findViewById(R.id.evaluation_btn_content);
            Intrinsics.checkNotNullExpressionValue(labelButton, "view.evaluation_btn_content");
            labelButton.setText(context.getString(R.string.rate));
            rating.element = 3;
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivOneStar)).setImageResource(R.drawable.score_start_sel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivTwoStar)).setImageResource(R.drawable.score_start_sel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivThreeStar)).setImageResource(R.drawable.score_start_sel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivForStar)).setImageResource(R.drawable.score_start_unsel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivFiveStar)).setImageResource(R.drawable.score_start_unsel);
            return;
          }
          case 3: {
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final TextView alertMain = (TextView)rootView.findViewById(R.id.evaluation_text_alert_main);
            Intrinsics.checkNotNullExpressionValue(alertMain, "view.evaluation_text_alert_main");
            alertMain.setText(context.getString(R.string.any_suggestion) + "\n" + context.getString(R.string.thank_you));
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final TextView alertHint = (TextView)rootView.findViewById(R.id.evaluation_text_alert_hint);
            Intrinsics.checkNotNullExpressionValue(alertHint, "view.evaluation_text_alert_hint");
            ViewUtils.gone(alertHint);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((ImageView)rootView.findViewById(R.id.evaluation_show_emoji)).setImageResource(R.drawable.score_4);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final Button enabledButton = (AppCompatButton)rootView.findViewById(R.id.evaluation_btn_content);
            Intrinsics.checkNotNullExpressionValue(enabledButton, "view.evaluation_btn_content");
            enabledButton.setEnabled(true);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final Button labelButton = (AppCompatButton)rootView.findViewById(R.id.evaluation_btn_content);
            Intrinsics.checkNotNullExpressionValue(labelButton, "view.evaluation_btn_content");
            labelButton.setText(context.getString(R.string.rate));
            rating.element = 4;
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivOneStar)).setImageResource(R.drawable.score_start_sel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivTwoStar)).setImageResource(R.drawable.score_start_sel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivThreeStar)).setImageResource(R.drawable.score_start_sel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivForStar)).setImageResource(R.drawable.score_start_sel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivFiveStar)).setImageResource(R.drawable.score_start_unsel);
            return;
          }
          case 4: {
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final TextView alertMain = (TextView)rootView.findViewById(R.id.evaluation_text_alert_main);
            Intrinsics.checkNotNullExpressionValue(alertMain, "view.evaluation_text_alert_main");
            alertMain.setText(context.getString(R.string.five_start_alert));
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final TextView hintText = (TextView)rootView.findViewById(R.id.evaluation_text_alert_hint);
            Intrinsics.checkNotNullExpressionValue(hintText, "view.evaluation_text_alert_hint");
            hintText.setText(context.getString(R.string.five_start_alert_hint));
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final TextView alertHint = (TextView)rootView.findViewById(R.id.evaluation_text_alert_hint);
            Intrinsics.checkNotNullExpressionValue(alertHint, "view.evaluation_text_alert_hint");
            ViewUtils.visible(alertHint);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((ImageView)rootView.findViewById(R.id.evaluation_show_emoji)).setImageResource(R.drawable.score_5);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final Button enabledButton = (AppCompatButton)rootView.findViewById(R.id.evaluation_btn_content);
            Intrinsics.checkNotNullExpressionValue(enabledButton, "view.evaluation_btn_content");
            enabledButton.setEnabled(true);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final Button labelButton = (AppCompatButton)rootView.findViewById(R.id.evaluation_btn_content);
            Intrinsics.checkNotNullExpressionValue(labelButton, "view.evaluation_btn_content");
            labelButton.setText(context.getString(R.string.five_star_short));
            rating.element = 5;
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivOneStar)).setImageResource(R.drawable.score_start_sel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivTwoStar)).setImageResource(R.drawable.score_start_sel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivThreeStar)).setImageResource(R.drawable.score_start_sel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivForStar)).setImageResource(R.drawable.score_start_sel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivFiveStar)).setImageResource(R.drawable.score_start_sel);
            return;
          }
          // The selector is the constant 1, so this default branch is not taken.
          default:
            throw null;
        }
      }
    });
    ((AppCompatImageView)view.findViewById(R.id.ivThreeStar)).setOnClickListener(new View.OnClickListener() {
      // Listener for the third star. The constant 2 routes every tap to case 2.
      public final void onClick(final View clicked) {
        // Only case 2 runs here, giving three stars, the two-line main text and the score_3 emoji.
        // The other cases are copies kept only so that every listener has the same table.
        switch (2) {
          case 0: {
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final TextView alertMain = (TextView)rootView.findViewById(R.id.evaluation_text_alert_main);
            Intrinsics.checkNotNullExpressionValue(alertMain, "view.evaluation_text_alert_main");
            alertMain.setText(context.getString(R.string.your_suggest));
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final TextView alertHint = (TextView)rootView.findViewById(R.id.evaluation_text_alert_hint);
            Intrinsics.checkNotNullExpressionValue(alertHint, "view.evaluation_text_alert_hint");
            ViewUtils.gone(alertHint);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((ImageView)rootView.findViewById(R.id.evaluation_show_emoji)).setImageResource(R.drawable.score_1);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final Button enabledButton = (AppCompatButton)rootView.findViewById(R.id.evaluation_btn_content);
            Intrinsics.checkNotNullExpressionValue(enabledButton, "view.evaluation_btn_content");
            enabledButton.setEnabled(true);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final Button labelButton = (AppCompatButton)rootView.findViewById(R.id.evaluation_btn_content);
            Intrinsics.checkNotNullExpressionValue(labelButton, "view.evaluation_btn_content");
            labelButton.setText(context.getString(R.string.rate));
            rating.element = 1;
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivOneStar)).setImageResource(R.drawable.score_start_sel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivTwoStar)).setImageResource(R.drawable.score_start_unsel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivThreeStar)).setImageResource(R.drawable.score_start_unsel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivForStar)).setImageResource(R.drawable.score_start_unsel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivFiveStar)).setImageResource(R.drawable.score_start_unsel);
            return;
          }
          case 1: {
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final TextView alertMain = (TextView)rootView.findViewById(R.id.evaluation_text_alert_main);
            Intrinsics.checkNotNullExpressionValue(alertMain, "view.evaluation_text_alert_main");
            alertMain.setText(context.getString(R.string.your_suggest));
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final TextView alertHint = (TextView)rootView.findViewById(R.id.evaluation_text_alert_hint);
            Intrinsics.checkNotNullExpressionValue(alertHint, "view.evaluation_text_alert_hint");
            ViewUtils.gone(alertHint);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((ImageView)rootView.findViewById(R.id.evaluation_show_emoji)).setImageResource(R.drawable.score_1);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final Button enabledButton = (AppCompatButton)rootView.findViewById(R.id.evaluation_btn_content);
            Intrinsics.checkNotNullExpressionValue(enabledButton, "view.evaluation_btn_content");
            enabledButton.setEnabled(true);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final Button labelButton = (AppCompatButton)rootView.findViewById(R.id.evaluation_btn_content);
            Intrinsics.checkNotNullExpressionValue(labelButton, "view.evaluation_btn_content");
            labelButton.setText(context.getString(R.string.rate));
            rating.element = 2;
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivOneStar)).setImageResource(R.drawable.score_start_sel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivTwoStar)).setImageResource(R.drawable.score_start_sel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivThreeStar)).setImageResource(R.drawable.score_start_unsel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivForStar)).setImageResource(R.drawable.score_start_unsel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivFiveStar)).setImageResource(R.drawable.score_start_unsel);
            return;
          }
          // The block executed by this listener, the same as case 2 in every other listener.
          case 2: {
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final TextView alertMain = (TextView)rootView.findViewById(R.id.evaluation_text_alert_main);
            Intrinsics.checkNotNullExpressionValue(alertMain, "view.evaluation_text_alert_main");
            // The two-line message built from any_suggestion and thank_you. If star one or two is
            // tapped later, their cases replace it with your_suggest.
            alertMain.setText(context.getString(R.string.any_suggestion) + "\n" + context.getString(R.string.thank_you));
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final TextView alertHint = (TextView)rootView.findViewById(R.id.evaluation_text_alert_hint);
            Intrinsics.checkNotNullExpressionValue(alertHint, "view.evaluation_text_alert_hint");
            // The hint is handed to ViewUtils.gone, so the five-star hint shown by an earlier
            // five-star tap is switched back by this call.
            ViewUtils.gone(alertHint);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((ImageView)rootView.findViewById(R.id.evaluation_show_emoji)).setImageResource(R.drawable.score_3);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final Button enabledButton = (AppCompatButton)rootView.findViewById(R.id.evaluation_btn_content);
            Intrinsics.checkNotNullExpressionValue(enabledButton, "view.evaluation_btn_content");
            // After the first star tap the button is already enabled, and calling setEnabled(true)
            // again leaves it enabled.
            enabledButton.setEnabled(true);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final Button labelButton = (AppCompatButton)rootView.findViewById(R.id.evaluation_btn_content);
            Intrinsics.checkNotNullExpressionValue(labelButton, "view.evaluation_btn_content");
            // Puts back the rate label in case an earlier five-star tap changed it to
            // five_star_short.
            labelButton.setText(context.getString(R.string.rate));
            // Three stars recorded, matching the three selected star images written next.
            rating.element = 3;
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivOneStar)).setImageResource(R.drawable.score_start_sel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivTwoStar)).setImageResource(R.drawable.score_start_sel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivThreeStar)).setImageResource(R.drawable.score_start_sel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivForStar)).setImageResource(R.drawable.score_start_unsel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivFiveStar)).setImageResource(R.drawable.score_start_unsel);
            return;
          }
          case 3: {
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final TextView alertMain = (TextView)rootView.findViewById(R.id.evaluation_text_alert_main);
            Intrinsics.checkNotNullExpressionValue(alertMain, "view.evaluation_text_alert_main");
            alertMain.setText(context.getString(R.string.any_suggestion) + "\n" + context.getString(R.string.thank_you));
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final TextView alertHint = (TextView)rootView.findViewById(R.id.evaluation_text_alert_hint);
            Intrinsics.checkNotNullExpressionValue(alertHint, "view.evaluation_text_alert_hint");
            ViewUtils.gone(alertHint);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((ImageView)rootView.findViewById(R.id.evaluation_show_emoji)).setImageResource(R.drawable.score_4);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final Button enabledButton = (AppCompatButton)rootView.findViewById(R.id.evaluation_btn_content);
            Intrinsics.checkNotNullExpressionValue(enabledButton, "view.evaluation_btn_content");
            enabledButton.setEnabled(true);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final Button labelButton = (AppCompatButton)rootView.findViewById(R.id.evaluation_btn_content);
            Intrinsics.checkNotNullExpressionValue(labelButton, "view.evaluation_btn_content");
            labelButton.setText(context.getString(R.string.rate));
            rating.element = 4;
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivOneStar)).setImageResource(R.drawable.score_start_sel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivTwoStar)).setImageResource(R.drawable.score_start_sel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivThreeStar)).setImageResource(R.drawable.score_start_sel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivForStar)).setImageResource(R.drawable.score_start_sel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivFiveStar)).setImageResource(R.drawable.score_start_unsel);
            return;
          }
          case 4: {
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final TextView alertMain = (TextView)rootView.findViewById(R.id.evaluation_text_alert_main);
            Intrinsics.checkNotNullExpressionValue(alertMain, "view.evaluation_text_alert_main");
            alertMain.setText(context.getString(R.string.five_start_alert));
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final TextView hintText = (TextView)rootView.findViewById(R.id.evaluation_text_alert_hint);
            Intrinsics.checkNotNullExpressionValue(hintText, "view.evaluation_text_alert_hint");
            hintText.setText(context.getString(R.string.five_start_alert_hint));
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final TextView alertHint = (TextView)rootView.findViewById(R.id.evaluation_text_alert_hint);
            Intrinsics.checkNotNullExpressionValue(alertHint, "view.evaluation_text_alert_hint");
            ViewUtils.visible(alertHint);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((ImageView)rootView.findViewById(R.id.evaluation_show_emoji)).setImageResource(R.drawable.score_5);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final Button enabledButton = (AppCompatButton)rootView.findViewById(R.id.evaluation_btn_content);
            Intrinsics.checkNotNullExpressionValue(enabledButton, "view.evaluation_btn_content");
            enabledButton.setEnabled(true);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final Button labelButton = (AppCompatButton)rootView.findViewById(R.id.evaluation_btn_content);
            Intrinsics.checkNotNullExpressionValue(labelButton, "view.evaluation_btn_content");
            labelButton.setText(context.getString(R.string.five_star_short));
            rating.element = 5;
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivOneStar)).setImageResource(R.drawable.score_start_sel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivTwoStar)).setImageResource(R.drawable.score_start_sel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivThreeStar)).setImageResource(R.drawable.score_start_sel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivForStar)).setImageResource(R.drawable.score_start_sel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivFiveStar)).setImageResource(R.drawable.score_start_sel);
            return;
          }
          // With the constant 2 above, this branch is never taken.
          default:
            throw null;
        }
      }
    });
    ((AppCompatImageView)view.findViewById(R.id.ivForStar)).setOnClickListener(new View.OnClickListener() {
      // Listener for the star view with id ivForStar. The constant 3 sends each tap to case 3,
      // which gives a rating of four.
      public final void onClick(final View clicked) {
        // Cases 0 to 2 and case 4 are not selected by this constant. The case 3 block below
        // decides everything this star shows.
        switch (3) {
          case 0: {
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final TextView alertMain = (TextView)rootView.findViewById(R.id.evaluation_text_alert_main);
            Intrinsics.checkNotNullExpressionValue(alertMain, "view.evaluation_text_alert_main");
            alertMain.setText(context.getString(R.string.your_suggest));
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final TextView alertHint = (TextView)rootView.findViewById(R.id.evaluation_text_alert_hint);
            Intrinsics.checkNotNullExpressionValue(alertHint, "view.evaluation_text_alert_hint");
            ViewUtils.gone(alertHint);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((ImageView)rootView.findViewById(R.id.evaluation_show_emoji)).setImageResource(R.drawable.score_1);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final Button enabledButton = (AppCompatButton)rootView.findViewById(R.id.evaluation_btn_content);
            Intrinsics.checkNotNullExpressionValue(enabledButton, "view.evaluation_btn_content");
            enabledButton.setEnabled(true);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final Button labelButton = (AppCompatButton)rootView.findViewById(R.id.evaluation_btn_content);
            Intrinsics.checkNotNullExpressionValue(labelButton, "view.evaluation_btn_content");
            labelButton.setText(context.getString(R.string.rate));
            rating.element = 1;
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivOneStar)).setImageResource(R.drawable.score_start_sel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivTwoStar)).setImageResource(R.drawable.score_start_unsel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivThreeStar)).setImageResource(R.drawable.score_start_unsel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivForStar)).setImageResource(R.drawable.score_start_unsel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivFiveStar)).setImageResource(R.drawable.score_start_unsel);
            return;
          }
          case 1: {
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final TextView alertMain = (TextView)rootView.findViewById(R.id.evaluation_text_alert_main);
            Intrinsics.checkNotNullExpressionValue(alertMain, "view.evaluation_text_alert_main");
            alertMain.setText(context.getString(R.string.your_suggest));
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final TextView alertHint = (TextView)rootView.findViewById(R.id.evaluation_text_alert_hint);
            Intrinsics.checkNotNullExpressionValue(alertHint, "view.evaluation_text_alert_hint");
            ViewUtils.gone(alertHint);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((ImageView)rootView.findViewById(R.id.evaluation_show_emoji)).setImageResource(R.drawable.score_1);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final Button enabledButton = (AppCompatButton)rootView.findViewById(R.id.evaluation_btn_content);
            Intrinsics.checkNotNullExpressionValue(enabledButton, "view.evaluation_btn_content");
            enabledButton.setEnabled(true);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final Button labelButton = (AppCompatButton)rootView.findViewById(R.id.evaluation_btn_content);
            Intrinsics.checkNotNullExpressionValue(labelButton, "view.evaluation_btn_content");
            labelButton.setText(context.getString(R.string.rate));
            rating.element = 2;
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivOneStar)).setImageResource(R.drawable.score_start_sel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivTwoStar)).setImageResource(R.drawable.score_start_sel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivThreeStar)).setImageResource(R.drawable.score_start_unsel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivForStar)).setImageResource(R.drawable.score_start_unsel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivFiveStar)).setImageResource(R.drawable.score_start_unsel);
            return;
          }
          case 2: {
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final TextView alertMain = (TextView)rootView.findViewById(R.id.evaluation_text_alert_main);
            Intrinsics.checkNotNullExpressionValue(alertMain, "view.evaluation_text_alert_main");
            alertMain.setText(context.getString(R.string.any_suggestion) + "\n" + context.getString(R.string.thank_you));
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final TextView alertHint = (TextView)rootView.findViewById(R.id.evaluation_text_alert_hint);
            Intrinsics.checkNotNullExpressionValue(alertHint, "view.evaluation_text_alert_hint");
            ViewUtils.gone(alertHint);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((ImageView)rootView.findViewById(R.id.evaluation_show_emoji)).setImageResource(R.drawable.score_3);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final Button enabledButton = (AppCompatButton)rootView.findViewById(R.id.evaluation_btn_content);
            Intrinsics.checkNotNullExpressionValue(enabledButton, "view.evaluation_btn_content");
            enabledButton.setEnabled(true);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final Button labelButton = (AppCompatButton)rootView.findViewById(R.id.evaluation_btn_content);
            Intrinsics.checkNotNullExpressionValue(labelButton, "view.evaluation_btn_content");
            labelButton.setText(context.getString(R.string.rate));
            rating.element = 3;
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivOneStar)).setImageResource(R.drawable.score_start_sel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivTwoStar)).setImageResource(R.drawable.score_start_sel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivThreeStar)).setImageResource(R.drawable.score_start_sel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivForStar)).setImageResource(R.drawable.score_start_unsel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivFiveStar)).setImageResource(R.drawable.score_start_unsel);
            return;
          }
          // The block this listener runs: four stars, the two-line text and the score_4 emoji.
          case 3: {
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final TextView alertMain = (TextView)rootView.findViewById(R.id.evaluation_text_alert_main);
            Intrinsics.checkNotNullExpressionValue(alertMain, "view.evaluation_text_alert_main");
            alertMain.setText(context.getString(R.string.any_suggestion) + "\n" + context.getString(R.string.thank_you));
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final TextView alertHint = (TextView)rootView.findViewById(R.id.evaluation_text_alert_hint);
            Intrinsics.checkNotNullExpressionValue(alertHint, "view.evaluation_text_alert_hint");
            ViewUtils.gone(alertHint);
            // Here the emoji becomes score_4, which replaces any emoji left by a previous tap.
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((ImageView)rootView.findViewById(R.id.evaluation_show_emoji)).setImageResource(R.drawable.score_4);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final Button enabledButton = (AppCompatButton)rootView.findViewById(R.id.evaluation_btn_content);
            Intrinsics.checkNotNullExpressionValue(enabledButton, "view.evaluation_btn_content");
            enabledButton.setEnabled(true);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final Button labelButton = (AppCompatButton)rootView.findViewById(R.id.evaluation_btn_content);
            Intrinsics.checkNotNullExpressionValue(labelButton, "view.evaluation_btn_content");
            labelButton.setText(context.getString(R.string.rate));
            // Four stars stored. A later tap on the fifth star raises the value to 5, and a tap on
            // a lower star lowers it.
            rating.element = 4;
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivOneStar)).setImageResource(R.drawable.score_start_sel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivTwoStar)).setImageResource(R.drawable.score_start_sel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivThreeStar)).setImageResource(R.drawable.score_start_sel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivForStar)).setImageResource(R.drawable.score_start_sel);
            // The fifth star is set to unselected explicitly, so dropping from five stars to four
            // clears it.
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivFiveStar)).setImageResource(R.drawable.score_start_unsel);
            return;
          }
          case 4: {
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final TextView alertMain = (TextView)rootView.findViewById(R.id.evaluation_text_alert_main);
            Intrinsics.checkNotNullExpressionValue(alertMain, "view.evaluation_text_alert_main");
            alertMain.setText(context.getString(R.string.five_start_alert));
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final TextView hintText = (TextView)rootView.findViewById(R.id.evaluation_text_alert_hint);
            Intrinsics.checkNotNullExpressionValue(hintText, "view.evaluation_text_alert_hint");
            hintText.setText(context.getString(R.string.five_start_alert_hint));
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final TextView alertHint = (TextView)rootView.findViewById(R.id.evaluation_text_alert_hint);
            Intrinsics.checkNotNullExpressionValue(alertHint, "view.evaluation_text_alert_hint");
            ViewUtils.visible(alertHint);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((ImageView)rootView.findViewById(R.id.evaluation_show_emoji)).setImageResource(R.drawable.score_5);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final Button enabledButton = (AppCompatButton)rootView.findViewById(R.id.evaluation_btn_content);
            Intrinsics.checkNotNullExpressionValue(enabledButton, "view.evaluation_btn_content");
            enabledButton.setEnabled(true);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final Button labelButton = (AppCompatButton)rootView.findViewById(R.id.evaluation_btn_content);
            Intrinsics.checkNotNullExpressionValue(labelButton, "view.evaluation_btn_content");
            labelButton.setText(context.getString(R.string.five_star_short));
            rating.element = 5;
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivOneStar)).setImageResource(R.drawable.score_start_sel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivTwoStar)).setImageResource(R.drawable.score_start_sel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivThreeStar)).setImageResource(R.drawable.score_start_sel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivForStar)).setImageResource(R.drawable.score_start_sel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivFiveStar)).setImageResource(R.drawable.score_start_sel);
            return;
          }
          // The constant 3 never reaches this branch.
          default:
            throw null;
        }
      }
    });
    ((AppCompatImageView)view.findViewById(R.id.ivFiveStar)).setOnClickListener(new View.OnClickListener() {
      // Listener for the fifth star. The constant 4 selects case 4, the only path in this method
      // that shows the hint and the five_star_short label.
      public final void onClick(final View clicked) {
        // Only case 4 below runs for this listener. The lower cases exist to keep the table
        // identical to the other four listeners.
        switch (4) {
          case 0: {
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final TextView alertMain = (TextView)rootView.findViewById(R.id.evaluation_text_alert_main);
            Intrinsics.checkNotNullExpressionValue(alertMain, "view.evaluation_text_alert_main");
            alertMain.setText(context.getString(R.string.your_suggest));
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final TextView alertHint = (TextView)rootView.findViewById(R.id.evaluation_text_alert_hint);
            Intrinsics.checkNotNullExpressionValue(alertHint, "view.evaluation_text_alert_hint");
            ViewUtils.gone(alertHint);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((ImageView)rootView.findViewById(R.id.evaluation_show_emoji)).setImageResource(R.drawable.score_1);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final Button enabledButton = (AppCompatButton)rootView.findViewById(R.id.evaluation_btn_content);
            Intrinsics.checkNotNullExpressionValue(enabledButton, "view.evaluation_btn_content");
            enabledButton.setEnabled(true);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final Button labelButton = (AppCompatButton)rootView.findViewById(R.id.evaluation_btn_content);
            Intrinsics.checkNotNullExpressionValue(labelButton, "view.evaluation_btn_content");
            labelButton.setText(context.getString(R.string.rate));
            rating.element = 1;
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivOneStar)).setImageResource(R.drawable.score_start_sel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivTwoStar)).setImageResource(R.drawable.score_start_unsel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivThreeStar)).setImageResource(R.drawable.score_start_unsel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivForStar)).setImageResource(R.drawable.score_start_unsel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivFiveStar)).setImageResource(R.drawable.score_start_unsel);
            return;
          }
          case 1: {
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final TextView alertMain = (TextView)rootView.findViewById(R.id.evaluation_text_alert_main);
            Intrinsics.checkNotNullExpressionValue(alertMain, "view.evaluation_text_alert_main");
            alertMain.setText(context.getString(R.string.your_suggest));
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final TextView alertHint = (TextView)rootView.findViewById(R.id.evaluation_text_alert_hint);
            Intrinsics.checkNotNullExpressionValue(alertHint, "view.evaluation_text_alert_hint");
            ViewUtils.gone(alertHint);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((ImageView)rootView.findViewById(R.id.evaluation_show_emoji)).setImageResource(R.drawable.score_1);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final Button enabledButton = (AppCompatButton)rootView.findViewById(R.id.evaluation_btn_content);
            Intrinsics.checkNotNullExpressionValue(enabledButton, "view.evaluation_btn_content");
            enabledButton.setEnabled(true);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final Button labelButton = (AppCompatButton)rootView.findViewById(R.id.evaluation_btn_content);
            Intrinsics.checkNotNullExpressionValue(labelButton, "view.evaluation_btn_content");
            labelButton.setText(context.getString(R.string.rate));
            rating.element = 2;
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivOneStar)).setImageResource(R.drawable.score_start_sel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivTwoStar)).setImageResource(R.drawable.score_start_sel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivThreeStar)).setImageResource(R.drawable.score_start_unsel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivForStar)).setImageResource(R.drawable.score_start_unsel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivFiveStar)).setImageResource(R.drawable.score_start_unsel);
            return;
          }
          case 2: {
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final TextView alertMain = (TextView)rootView.findViewById(R.id.evaluation_text_alert_main);
            Intrinsics.checkNotNullExpressionValue(alertMain, "view.evaluation_text_alert_main");
            alertMain.setText(context.getString(R.string.any_suggestion) + "\n" + context.getString(R.string.thank_you));
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final TextView alertHint = (TextView)rootView.findViewById(R.id.evaluation_text_alert_hint);
            Intrinsics.checkNotNullExpressionValue(alertHint, "view.evaluation_text_alert_hint");
            ViewUtils.gone(alertHint);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((ImageView)rootView.findViewById(R.id.evaluation_show_emoji)).setImageResource(R.drawable.score_3);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final Button enabledButton = (AppCompatButton)rootView.findViewById(R.id.evaluation_btn_content);
            Intrinsics.checkNotNullExpressionValue(enabledButton, "view.evaluation_btn_content");
            enabledButton.setEnabled(true);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final Button labelButton = (AppCompatButton)rootView.findViewById(R.id.evaluation_btn_content);
            Intrinsics.checkNotNullExpressionValue(labelButton, "view.evaluation_btn_content");
            labelButton.setText(context.getString(R.string.rate));
            rating.element = 3;
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivOneStar)).setImageResource(R.drawable.score_start_sel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivTwoStar)).setImageResource(R.drawable.score_start_sel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivThreeStar)).setImageResource(R.drawable.score_start_sel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivForStar)).setImageResource(R.drawable.score_start_unsel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivFiveStar)).setImageResource(R.drawable.score_start_unsel);
            return;
          }
          case 3: {
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final TextView alertMain = (TextView)rootView.findViewById(R.id.evaluation_text_alert_main);
            Intrinsics.checkNotNullExpressionValue(alertMain, "view.evaluation_text_alert_main");
            alertMain.setText(context.getString(R.string.any_suggestion) + "\n" + context.getString(R.string.thank_you));
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final TextView alertHint = (TextView)rootView.findViewById(R.id.evaluation_text_alert_hint);
            Intrinsics.checkNotNullExpressionValue(alertHint, "view.evaluation_text_alert_hint");
            ViewUtils.gone(alertHint);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((ImageView)rootView.findViewById(R.id.evaluation_show_emoji)).setImageResource(R.drawable.score_4);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final Button enabledButton = (AppCompatButton)rootView.findViewById(R.id.evaluation_btn_content);
            Intrinsics.checkNotNullExpressionValue(enabledButton, "view.evaluation_btn_content");
            enabledButton.setEnabled(true);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final Button labelButton = (AppCompatButton)rootView.findViewById(R.id.evaluation_btn_content);
            Intrinsics.checkNotNullExpressionValue(labelButton, "view.evaluation_btn_content");
            labelButton.setText(context.getString(R.string.rate));
            rating.element = 4;
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivOneStar)).setImageResource(R.drawable.score_start_sel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivTwoStar)).setImageResource(R.drawable.score_start_sel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivThreeStar)).setImageResource(R.drawable.score_start_sel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivForStar)).setImageResource(R.drawable.score_start_sel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivFiveStar)).setImageResource(R.drawable.score_start_unsel);
            return;
          }
          // The five-star case, the one this listener runs.
          case 4: {
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final TextView alertMain = (TextView)rootView.findViewById(R.id.evaluation_text_alert_main);
            Intrinsics.checkNotNullExpressionValue(alertMain, "view.evaluation_text_alert_main");
            // five_start_alert replaces whatever main text the previous star left, including the
            // two-line form.
            alertMain.setText(context.getString(R.string.five_start_alert));
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final TextView hintText = (TextView)rootView.findViewById(R.id.evaluation_text_alert_hint);
            Intrinsics.checkNotNullExpressionValue(hintText, "view.evaluation_text_alert_hint");
            // The hint's text and its visibility are set through two separate lookups of the same
            // evaluation_text_alert_hint view, with the text written first and ViewUtils.visible
            // called after.
            hintText.setText(context.getString(R.string.five_start_alert_hint));
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final TextView alertHint = (TextView)rootView.findViewById(R.id.evaluation_text_alert_hint);
            Intrinsics.checkNotNullExpressionValue(alertHint, "view.evaluation_text_alert_hint");
            ViewUtils.visible(alertHint);
            // The score_5 emoji is used by this case alone.
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((ImageView)rootView.findViewById(R.id.evaluation_show_emoji)).setImageResource(R.drawable.score_5);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final Button enabledButton = (AppCompatButton)rootView.findViewById(R.id.evaluation_btn_content);
            Intrinsics.checkNotNullExpressionValue(enabledButton, "view.evaluation_btn_content");
            // Enabling is needed when this is the first star tapped since the dialog opened,
            // because the button starts disabled.
            enabledButton.setEnabled(true);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            final Button labelButton = (AppCompatButton)rootView.findViewById(R.id.evaluation_btn_content);
            Intrinsics.checkNotNullExpressionValue(labelButton, "view.evaluation_btn_content");
            // The button shows five_star_short until another star is tapped.
            labelButton.setText(context.getString(R.string.five_star_short));
            // Rating 5, the highest value any block stores.
            rating.element = 5;
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivOneStar)).setImageResource(R.drawable.score_start_sel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivTwoStar)).setImageResource(R.drawable.score_start_sel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivThreeStar)).setImageResource(R.drawable.score_start_sel);
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivForStar)).setImageResource(R.drawable.score_start_sel);
            // The fifth star is selected as well, so all five images use score_start_sel.
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            ((AppCompatImageView)rootView.findViewById(R.id.ivFiveStar)).setImageResource(R.drawable.score_start_sel);
            return;
          }
          // Not taken, because the selector is the constant 4.
          default:
            throw null;
        }
      }
    });
    ((AppCompatButton)view.findViewById(R.id.evaluation_btn_content)).setOnClickListener(new View.OnClickListener() {
      // Confirm button handler, which can be reached only after a star has enabled the button. It
      // reads neither the rating holder nor the clicked view. It works in a fixed order: store the
      // setting, close the dialog, then call back.
      public final void onClick(final View clicked) {
        // Writes false to PlayerSettings' auto-show-rate setting before anything else, so the
        // setting is stored even if the callback at the end throws.
        PlayerSettings.INSTANCE.setAutoShowRate(false);
        // Both cancel() and dismiss() are programmatic calls, which setCancelable(false) does not
        // block. Together they close the dialog before the callback runs.
        dialog.cancel();
        dialog.dismiss();
        // Runs the caller's callback last, after the dialog is closed, so whatever the callback
        // starts is not covered by the dialog. The Unit result is discarded.
        onRate.invoke();
      }
    });
    // Window features have to be requested before setContentView adds content; the framework
    // throws if a feature is requested afterwards. That is why this call comes before
    // setContentView below.
    dialog.requestWindowFeature(1);
    // Non-cancelable, so the back key and touches outside do not close the dialog. In this method,
    // the confirm button is the only way the dialog gets closed.
    dialog.setCancelable(false);
    // getWindow() can return null, so the background change is guarded. Without a window the
    // dialog keeps the theme's background.
    final Window window = dialog.getWindow();
    if (window != null) {
      // A transparent window background replaces the theme's black one. The layout's own
      // background is then drawn, and any transparent areas show what lies underneath.
      window.setBackgroundDrawableResource(android.R.color.transparent);
    }
    // Attaches the inflated view as the dialog's content once its listeners are wired and its
    // button is disabled.
    dialog.setContentView(view);
    // Shows the dialog and returns straight away. The rating flow continues in the click
    // listeners, which keep the view, the Context, the holder, the dialog and the callback
    // reachable for as long as the dialog exists.
    dialog.show();
  }
}
