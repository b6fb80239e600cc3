package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class SettingsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatSeekBar seekBarA;

  @NonNull
  public final AppCompatSeekBar seekBarB;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TextView label;

  @NonNull
  public final SwitchMaterial switchToggle;

  public SettingsBinding(@NonNull FrameLayout root, @NonNull LinearLayoutCompat toolbar,
      @NonNull MaterialButton button, @NonNull AppCompatImageView image,
      @NonNull LinearLayoutCompat layoutA, @NonNull LinearLayoutCompat layoutB,
      @NonNull AppCompatSeekBar seekBarA, @NonNull AppCompatSeekBar seekBarB,
      @NonNull SwitchMaterial switchToggle, @NonNull TextView label, @NonNull TextView textA,
      @NonNull ViewPager2 viewPager) {
    this.root = root;
    this.button = button;
    this.image = image;
    this.seekBarA = seekBarA;
    this.seekBarB = seekBarB;
    this.switchToggle = switchToggle;
    this.label = label;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

}
