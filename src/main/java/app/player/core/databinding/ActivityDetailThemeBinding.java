/*
 * Typed access to the theme detail screen's layout. inflate builds the tree from
 * R.layout.activity_detail_theme and passes it to bind. bind looks up eleven required children,
 * from actionBar to vpTheme, and returns a binding of them or throws NullPointerException naming
 * the first missing id. Field names match their ids, and the inflated FrameLayout is kept as root.
 */
package app.player.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dradatro.player.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class ActivityDetailThemeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final MaterialButton btSetTheme;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatSeekBar seekBarAlpha;

  @NonNull
  public final AppCompatSeekBar seekBarBlur;

  @NonNull
  public final ViewPager2 vpTheme;

  @NonNull
  public final TextView tvIndicator;

  @NonNull
  public final SwitchMaterial swNightMode;

  @NonNull
  public final LinearLayoutCompat actionBar;

  @NonNull
  public final LinearLayoutCompat lnAlpha;

  @NonNull
  public final LinearLayoutCompat lnBlur;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow bind's lookup order, not field order: layoutA and layoutB become lnAlpha and
   * lnBlur, and label and textA become tvIndicator and tvTitle. Those pairs share types, as do the
   * two seek bars, so a swapped call compiles and puts views in the wrong fields.
   */
  public ActivityDetailThemeBinding(@NonNull FrameLayout root, @NonNull LinearLayoutCompat toolbar,
      @NonNull MaterialButton button, @NonNull AppCompatImageView image,
      @NonNull LinearLayoutCompat layoutA, @NonNull LinearLayoutCompat layoutB,
      @NonNull AppCompatSeekBar seekBarA, @NonNull AppCompatSeekBar seekBarB,
      @NonNull SwitchMaterial switchToggle, @NonNull TextView label, @NonNull TextView textA,
      @NonNull ViewPager2 viewPager) {
    this.root = root;
    this.btSetTheme = button;
    this.ivBack = image;
    this.seekBarAlpha = seekBarA;
    this.seekBarBlur = seekBarB;
    this.swNightMode = switchToggle;
    this.tvIndicator = label;
    this.vpTheme = viewPager;
    this.actionBar = toolbar;
    this.lnAlpha = layoutA;
    this.lnBlur = layoutB;
    this.tvTitle = textA;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ActivityDetailThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root's layout_ attributes have no parent to resolve
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached and added by hand afterwards, so the parent still
    // supplies layout params. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_detail_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDetailThemeBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block, and only a full set of eleven reaches the
    // return inside it. The code after the block therefore runs with id holding the missing view's
    // id.
    missingId: {
      id = R.id.actionBar;
      LinearLayoutCompat toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.btSetTheme;
      MaterialButton button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.lnAlpha;
      LinearLayoutCompat layoutA = rootView.findViewById(id);
      if (layoutA == null) {
        break missingId;
      }

      id = R.id.lnBlur;
      LinearLayoutCompat layoutB = rootView.findViewById(id);
      if (layoutB == null) {
        break missingId;
      }

      id = R.id.seekBarAlpha;
      AppCompatSeekBar seekBarA = rootView.findViewById(id);
      if (seekBarA == null) {
        break missingId;
      }

      id = R.id.seekBarBlur;
      AppCompatSeekBar seekBarB = rootView.findViewById(id);
      if (seekBarB == null) {
        break missingId;
      }

      id = R.id.swNightMode;
      SwitchMaterial switchToggle = rootView.findViewById(id);
      if (switchToggle == null) {
        break missingId;
      }

      id = R.id.tvIndicator;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView textA = rootView.findViewById(id);
      if (textA == null) {
        break missingId;
      }

      id = R.id.vpTheme;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new ActivityDetailThemeBinding((FrameLayout) rootView, toolbar, button, image, layoutA, layoutB, seekBarA, seekBarB, switchToggle, label, textA, viewPager);
    }
    // getResourceName gives the package:type/entry form, so a layout lacking the switch reports a
    // name ending in id/swNightMode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
