package player.ui.list;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public class LoadingViewHolder<T> extends ListViewHolder<T> {
   @Override
   public void bind(int position, T item) {
   }

   public LoadingViewHolder(View itemView) {
      Intrinsics.checkNotNullParameter(itemView, "itemView");
      super(itemView);
   }
}
