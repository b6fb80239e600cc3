/*
 * Handles a tap on one add-to-playlist row: invoke toggles the Song's multiSelected flag, passes
 * the row's add icon, position and Song to the adapter's itemBindListener when one is set, then
 * asks the adapter to redraw that position.
 */
package app.player.playlist;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.media.library.provider.Song;
import app.ui.binding.AdapterAddPlaylistBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AddPlaylistClickListener extends Lambda implements Function1 {
    public final  AdapterAddPlaylistBinding binding;
    public final  AddPlaylistAdapter.AddPlaylistViewHolder holder;
    public final  Song data;
    public final  int position;

    @Override
    public Object invoke(Object o) {
        View view = (View) o;
        Intrinsics.checkNotNullParameter(view, "it");
        // Toggled first, so itemBindListener already sees the new selection state.
        data.multiSelected = !data.multiSelected;
        Function3 bindListener = holder.adapter.itemBindListener;
        if (bindListener != null) {
            AppCompatImageView ivAdd = binding.ivAdd;
            Intrinsics.checkNotNullExpressionValue(ivAdd, "ivAdd");
            Unit result = (Unit) bindListener.invoke(ivAdd, position, data);
        }
        // The rebind sets ivAdd's selected state from the flag and installs a new listener.
        holder.adapter.notifyItemChanged(position);
        return Unit.INSTANCE;
    }

    public AddPlaylistClickListener(AdapterAddPlaylistBinding binding, AddPlaylistAdapter.AddPlaylistViewHolder holder, Song data, int position) {
        super(1);
        this.binding = binding;
        this.holder = holder;
        this.data = data;
        this.position = position;
    }
}
