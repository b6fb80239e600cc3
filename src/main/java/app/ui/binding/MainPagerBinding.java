package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dradatro.player.widget.ExtendedEditText;
import com.dradatro.player.widget.SquareHorizontalImageView;

public final class MainPagerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final AppCompatImageView imageStart;

  @NonNull
  public final AppCompatImageView imageEnd;

  @NonNull
  public final AppCompatImageView imageMore;

  @NonNull
  public final SquareHorizontalImageView thumbnail;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ExtendedEditText searchInput;

  public MainPagerBinding(@NonNull FrameLayout root, @NonNull LinearLayoutCompat toolbar,
      @NonNull ExtendedEditText searchInput, @NonNull FrameLayout frameContainer,
      @NonNull AppCompatImageView imageStart, @NonNull AppCompatImageView imageEnd,
      @NonNull AppCompatImageView imageMore, @NonNull SquareHorizontalImageView thumbnail,
      @NonNull ConstraintLayout parent, @NonNull TabLayout tabs, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull ViewPager2 viewPager) {
    this.root = root;
    this.frameContainer = frameContainer;
    this.imageStart = imageStart;
    this.imageEnd = imageEnd;
    this.imageMore = imageMore;
    this.thumbnail = thumbnail;
    this.tabs = tabs;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.viewPager = viewPager;
    this.searchInput = searchInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

}
