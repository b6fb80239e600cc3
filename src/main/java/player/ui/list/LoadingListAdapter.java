/*
 * Adapter for lists that can end in a loading row. A null entry in items stands for that row, and
 * getItemViewType reports it as typeLoading. Real rows are bound through their ListViewHolder's
 * bind. setItems keeps the loading row across a data swap, and removeLoading takes it out and
 * notifies the removed position.
 */
package player.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dradatro.player.R;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public abstract class LoadingListAdapter<D, H extends ListViewHolder<D>> extends RecyclerView.Adapter {

   public Function2<? super Integer, ? super D, Unit> itemClickListener;
   public Function2<? super Integer, ? super D, Unit> itemLongClickListener;
   public Function3<? super View, ? super Integer, ? super D, Unit> itemBindListener;
   public final int typeItem;
   public final int typeLoading;
   public final int typeFooter;
   public final int typeRetry;
   /**
    * A null entry marks the loading row; all other entries are real items.
    */
   public ArrayList<D> items = new ArrayList();

   public LoadingListAdapter() {
      this.typeLoading = -101;
      this.typeItem = -100;
      this.typeFooter = -99;
      this.typeRetry = -97;
   }

   @Override
   public int getItemViewType(int position) {
      Object item = this.items.get(position);
      // Only two types are returned from here: -101 for a null entry and -100 for any item.
      return item == null ? this.typeLoading : this.typeItem;
   }

   @Override
   public void onAttachedToRecyclerView(RecyclerView recyclerView) {
      Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
      super.onAttachedToRecyclerView(recyclerView);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ListViewHolder viewHolder = (ListViewHolder) holder;
      Intrinsics.checkNotNullParameter(viewHolder, "holder");
      // The loading row has nothing to bind.
      if (!(viewHolder instanceof LoadingViewHolder)) {
         // getOrNull returns null for an out-of-range position, so such a row is left unbound, as
         // is a null entry.
         Object item = CollectionsKt.getOrNull(this.items, position);
         if (item != null) {
            viewHolder.bind(position, item);
         }
      }
   }

   public void removeLoading() {
      // Only the first null is removed.
      if (this.items.contains((Object)null)) {
         this.items.remove((Object)null);
         // After removal the size equals the old last index. With five items and a trailing null,
         // the size drops from 6 to 5 and position 5 is reported removed.
         this.notifyItemRemoved(this.getItemCount());
      }

   }

   public void setItems(List<? extends D> newData) {
      Intrinsics.checkNotNullParameter(newData, "newData");
      // Presence of the loading row is checked before clearing so it can be added back at the end.
      boolean hadLoading = this.items.contains((Object)null);
      this.items.clear();
      this.items.addAll(newData);
      if (hadLoading) {
         this.items.add(null);
      }

      // The whole list is redrawn because positions are not diffed.
      this.notifyDataSetChanged();
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   public ListViewHolder createLoadingViewHolder(ViewGroup parent) {
      return createLoadingViewHolder(parent, null);
   }

   /**
    * viewType is ignored; every call inflates item_loading into a LoadingViewHolder.
    */
   public ListViewHolder createLoadingViewHolder(ViewGroup parent, Integer viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      Context context = parent.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "parent.context");
      View view = LayoutInflater.from(context).inflate(R.layout.item_loading, parent, false);
      Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(cont\u2026      false\n            )");
      return new LoadingViewHolder(view);
   }

   public final void clearItems() {
      // The loading row is dropped along with the items.
      this.items.clear();
      this.notifyDataSetChanged();
   }
}
