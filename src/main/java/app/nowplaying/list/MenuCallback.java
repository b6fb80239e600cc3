/*
 * Reacts to the choice made in the PlaylistPicker that MenuClickHandler opens. Each choice first
 * passes the adapter and song to RecommendResultAdapter.removeItem, then forwards to one of the
 * adapter's listeners. Playing goes to itemClickListener with the position and song. Adding to a
 * playlist goes to itemBindListener with the row's detail icon as the view. Both then ask the
 * hosting activity to show an interstitial and ignore its Boolean result.
 */
package app.nowplaying.list;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.rate.dialog.PlaylistPicker;
import app.ads.ui.BaseAdActivity;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class MenuCallback implements PlaylistPicker.PlayOptionListener {
    public final MenuClickHandler parent;

    public MenuCallback(MenuClickHandler parent) {
        this.parent = parent;
    }

    @Override
    public void onPlay() {
        RecommendResultAdapter.removeItem(parent.holder.adapter, parent.item);

        Function2 listener = parent.holder.adapter.itemClickListener;
        if (listener != null) {
            listener.invoke(parent.position, parent.item);
        }

        View itemView = parent.holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        Context context = itemView.getContext();
        // The interstitial is shown only when the row's context is a BaseAdActivity; any other
        // context skips it.
        BaseAdActivity activity = context instanceof BaseAdActivity ? (BaseAdActivity) context : null;
        BaseAdActivity adActivity;
        if ((adActivity = activity) != null) {
            adActivity.showInterstitial(adActivity, EmptyBooleanCallback.INSTANCE);
        }
    }

    @Override
    public void onAddToPlaylist() {
        RecommendResultAdapter.removeItem(parent.holder.adapter, parent.item);
        Function3 listener = parent.holder.adapter.itemBindListener;
        if (listener != null) {
            // The listener gets the detailIcon view, the same view that MoreClickHandler passes.
            AppCompatImageView moreView = parent.binding.detailIcon;
            Intrinsics.checkNotNullExpressionValue(moreView, "ivMore");
            listener.invoke(moreView, parent.position, parent.item);
        }

        View itemView = parent.holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        Context context = itemView.getContext();
        BaseAdActivity activity = context instanceof BaseAdActivity ? (BaseAdActivity) context : null;
        BaseAdActivity adActivity;
        if ((adActivity = activity) != null) {
            adActivity.showInterstitial(adActivity, EmptyBooleanCallbackAlt.INSTANCE);
        }
    }
}
