/*
 * Holds references to a linear root layout, an image view, a recycler view and a text view, all
 * supplied by the caller; it does no inflation or id lookup of its own, and getRoot returns the
 * root given to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat root;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  public ListLayoutBinding(@NonNull LinearLayoutCompat root, @NonNull AppCompatImageView imageView,
      @NonNull RecyclerView recyclerView, @NonNull TextView textView) {
    this.root = root;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

}
