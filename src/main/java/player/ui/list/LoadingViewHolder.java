/*
 * Holder for the loading row; bind does nothing, and LoadingListAdapter never calls it for this
 * type anyway.
 */
package player.ui.list;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public class LoadingViewHolder<T> extends ListViewHolder<T> {
   @Override
   public void bind(int position, T item) {
   }

   public LoadingViewHolder(View itemView) {
      super(itemView);
      Intrinsics.checkNotNullParameter(itemView, "itemView");
   }
}
