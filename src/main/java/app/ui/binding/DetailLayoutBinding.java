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

public final class DetailLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ExtendedEditText searchInput;

  @NonNull
  public final FrameLayout frameA;

  @NonNull
  public final FrameLayout frameB;

  @NonNull
  public final AppCompatImageView imageA;

  @NonNull
  public final AppCompatImageView imageB;

  @NonNull
  public final AppCompatImageView imageC;

  @NonNull
  public final SquareHorizontalImageView bannerImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView textTitle;

  public DetailLayoutBinding(@NonNull FrameLayout root, @NonNull LinearLayoutCompat toolbar,
      @NonNull ConstraintLayout content, @NonNull ExtendedEditText searchInput,
      @NonNull FrameLayout frameA, @NonNull FrameLayout frameB, @NonNull AppCompatImageView imageA,
      @NonNull AppCompatImageView imageB, @NonNull AppCompatImageView imageC,
      @NonNull SquareHorizontalImageView bannerImage, @NonNull RecyclerView recyclerView,
      @NonNull View divider, @NonNull TextView textTitle) {
    this.root = root;
    this.searchInput = searchInput;
    this.frameA = frameA;
    this.frameB = frameB;
    this.imageA = imageA;
    this.imageB = imageB;
    this.imageC = imageC;
    this.bannerImage = bannerImage;
    this.recyclerView = recyclerView;
    this.divider = divider;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

}
