/*
 * Shows search suggestions as rows with a label, an end icon that sets ONLINE suggestions apart
 * from the others, and a start icon. The row and the start icon both report the bind-time position
 * and the SuggestionItem. The row uses the adapter's itemClickListener and the start icon uses
 * onItemClick, and both callbacks are read through the holder's adapter field at tap time.
 * onCreateViewHolder builds every holder from the suggestion layout.
 */
package app.search.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.suggest.item.SuggestionItem;
import app.ui.binding.IconTextBinding;

import com.dradatro.player.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import player.ui.list.ListViewHolder;
import player.ui.list.LoadingListAdapter;

import app.util.ViewUtils;

public final class SearchSuggestionAdapter extends LoadingListAdapter<SuggestionItem, SearchSuggestionAdapter.SuggestionViewHolder> {
    /**
     * Callback for the start icon (ivApplyQuery); when it is null, those taps have no effect.
     */
    public Function2<? super Integer, ? super SuggestionItem, Unit> onItemClick;

    public final class SuggestionViewHolder extends ListViewHolder<SuggestionItem> {
        public IconTextBinding binding;

        // Enclosing adapter, read by the click actions
        final SearchSuggestionAdapter adapter = SearchSuggestionAdapter.this;

        public SuggestionViewHolder(IconTextBinding iconTextBinding) {
            super(iconTextBinding.iconTextRoot);
            Intrinsics.checkNotNullParameter(iconTextBinding, "mViewBinding");
            Intrinsics.checkNotNullExpressionValue(iconTextBinding.iconTextRoot, "mViewBinding.root");
            this.binding = iconTextBinding;
        }

        /**
         * Overwrites the label, the end icon and both listeners on each bind, so a recycled holder
         * keeps nothing from its previous item.
         */
        @Override // player.ui.list.ListViewHolder
        public void bind(int i2, SuggestionItem obj) {
            SuggestionItem suggestionItem = (SuggestionItem) obj;
            Intrinsics.checkNotNullParameter(suggestionItem, "data");
            IconTextBinding iconTextBinding = this.binding;
            TextView textView = iconTextBinding.iconLabel;
            Intrinsics.checkNotNullExpressionValue(textView, "tvResult");
            textView.setText(suggestionItem.title);
            // ONLINE suggestions get the search icon; every other type gets the history icon.
            iconTextBinding.iconEnd.setImageResource(suggestionItem.type == SuggestionItem.SuggestionType.ONLINE ? R.drawable.icon_search : R.drawable.ic_history);
            AppCompatImageView appCompatImageView = iconTextBinding.iconStart;
            Intrinsics.checkNotNullExpressionValue(appCompatImageView, "ivApplyQuery");
            ViewUtils.setOnClickNoDoubleClick(appCompatImageView, new SuggestionApplyClickAction(this, suggestionItem, i2));
            View view = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "itemView");
            // The new actions capture this item and i2. The position is not refreshed if the list
            // shifts without a rebind.
            ViewUtils.setOnClickNoDoubleClick(view, new SuggestionRowClickAction(this, suggestionItem, i2));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i2) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // There is no view-type branch, so every requested type is built as a suggestion row.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_search_suggestion_item, viewGroup, false);
        // i3 tracks the id under lookup, so the exception names the first missing view of
        // ivApplyQuery, ivIcon and tvResult.
        int i3 = R.id.ivApplyQuery;
        AppCompatImageView appCompatImageView = (AppCompatImageView) inflate.findViewById(R.id.ivApplyQuery);
        if (appCompatImageView != null) {
            i3 = R.id.ivIcon;
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) inflate.findViewById(R.id.ivIcon);
            if (appCompatImageView2 != null) {
                i3 = R.id.tvResult;
                TextView textView = (TextView) inflate.findViewById(R.id.tvResult);
                if (textView != null) {
                    LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) inflate;
                    IconTextBinding iconTextBinding = new IconTextBinding(linearLayoutCompat, appCompatImageView, appCompatImageView2, textView);
                    Intrinsics.checkNotNullExpressionValue(iconTextBinding, "AdapterSearchSuggestionI…rent, false\n            )");
                    return new SuggestionViewHolder(iconTextBinding);
                }
            }
        }
        // Reached when any of the three lookups returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i3)));
    }
}
