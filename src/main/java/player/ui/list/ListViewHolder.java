/*
 * Base RecyclerView holder; subclasses supply bind, which LoadingListAdapter calls with each row's
 * position and non-null item.
 */
package player.ui.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public abstract class ListViewHolder<T> extends RecyclerView.ViewHolder {
   public abstract void bind(int position, T item);

   public ListViewHolder(View itemView) {
      super(itemView);
      Intrinsics.checkNotNullParameter(itemView, "itemView");
   }
}
