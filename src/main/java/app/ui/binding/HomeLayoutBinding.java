package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dradatro.player.widget.ExtendedEditText;
import com.dradatro.player.widget.SquareHorizontalImageView;

public final class HomeLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ExtendedEditText searchInput;

  @NonNull
  public final FrameLayout frameFooter;

  @NonNull
  public final AppCompatImageView imageA;

  @NonNull
  public final AppCompatImageView imageB;

  @NonNull
  public final AppCompatImageView imageC;

  @NonNull
  public final AppCompatImageView imageD;

  @NonNull
  public final SquareHorizontalImageView bannerImage;

  @NonNull
  public final AppCompatImageView imageE;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textA;

  @NonNull
  public final TextView textB;

  @NonNull
  public final TextView textC;

  public HomeLayoutBinding(@NonNull FrameLayout root, @NonNull LinearLayoutCompat toolbar,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout content,
      @NonNull ExtendedEditText searchInput, @NonNull FrameLayout frameFooter,
      @NonNull AppCompatImageView imageA, @NonNull AppCompatImageView imageB,
      @NonNull AppCompatImageView imageC, @NonNull AppCompatImageView imageD,
      @NonNull SquareHorizontalImageView bannerImage, @NonNull AppCompatImageView imageE,
      @NonNull RecyclerView recyclerView, @NonNull TextView textA, @NonNull TextView textB,
      @NonNull TextView textC) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.searchInput = searchInput;
    this.frameFooter = frameFooter;
    this.imageA = imageA;
    this.imageB = imageB;
    this.imageC = imageC;
    this.imageD = imageD;
    this.bannerImage = bannerImage;
    this.imageE = imageE;
    this.recyclerView = recyclerView;
    this.textA = textA;
    this.textB = textB;
    this.textC = textC;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

}
