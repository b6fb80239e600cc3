/*
 * Feeds playlist rows into a RecyclerView: onCreateViewHolder inflates one vertical item layout
 * per holder and wraps its three child views in an AlbumItemBinding, and PlaylistViewHolder.bind
 * fills that binding from a Playlist. A Playlist whose id is -10 is drawn as an action row with a
 * fixed icon and label and no more button. Every other playlist gets its title, a themed text
 * colour, a 50 dp thumbnail and click handlers on the row and the more button. The adapter-wide
 * showMore flag is read on every bind to decide whether that more button shows.
 */
package app.playlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import android.util.TypedValue;

import app.util.ViewUtils;
import player.ui.list.ListViewHolder;
import player.ui.list.LoadingListAdapter;
import app.playlist.model.Playlist;
import app.ui.binding.AlbumItemBinding;
import app.ui.ImageLoader;
import app.media.art.ProgressCallback;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dradatro.player.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PlaylistAdapter extends LoadingListAdapter {
    /**
     * Read by bind each time a normal row is bound, so a change only shows on rows bound
     * afterwards; rows already on screen keep their old state until rebound.
     */
    public boolean showMore;
    public Function1<? super Playlist, Unit> onItemClick;
    public Function0<Unit> onAddClick;

    /**
     * Stores the flag as given; the other two constructors both end up here.
     */
    public PlaylistAdapter(boolean hasWeirdShowMoreBehavior) {
        this.showMore = hasWeirdShowMoreBehavior;
    }

    // Bit 0 of defaults selects the default value for showMore.
    public PlaylistAdapter(boolean showMore, int defaults, DefaultConstructorMarker marker) {
        // Example: defaults 1 gives 1 & 1 = 1, so showMore becomes false whatever the first
        // argument is; defaults 0 gives 0 and keeps the argument.
        this((defaults & 1) != 0 ? false : showMore);
    }

    public PlaylistAdapter() {
        // Sets bit 0, so an adapter built with no arguments starts with showMore false.
        this(false, 1, (DefaultConstructorMarker) null);
    }

    /**
     * Inflates the item without attaching it to parent, since RecyclerView adds holder views
     * itself, then looks up ivMore, ivThumbnail and tvPlaylistName in that order.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_playlist_vertical_item, parent, false);
        // i always holds the id being looked up at that moment, so the exception below names the
        // first view the layout lacks.
        int i = R.id.ivMore;
        AppCompatImageView appCompatImageView = (AppCompatImageView) inflate.findViewById(R.id.ivMore);
        if (appCompatImageView != null) {
            i = R.id.ivThumbnail;
            RoundedImageView roundedImageView = (RoundedImageView) inflate.findViewById(R.id.ivThumbnail);
            if (roundedImageView != null) {
                i = R.id.tvPlaylistName;
                TextView textView = (TextView) inflate.findViewById(R.id.tvPlaylistName);
                if (textView != null) {
                    // The root is cast to LinearLayoutCompat, so a layout whose root is another
                    // type fails here with ClassCastException.
                    AlbumItemBinding view = new AlbumItemBinding((LinearLayoutCompat) inflate, appCompatImageView, roundedImageView, textView);
                    Intrinsics.checkNotNullExpressionValue(view, "AdapterPlaylistVerticalI…rent, false\n            )");
                    return new PlaylistViewHolder(view);
                }
            }
        }
        // Reached only when one lookup returned null; the message carries the resource name of the
        // id held in i.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Both branches of bind set the same views (thumbnail, name text and colour, row click, more
     * button visibility), so a holder reused between the action row and a playlist row shows no
     * leftover state.
     */
    public final class PlaylistViewHolder extends ListViewHolder {
        /**
         * Explicit handle on the enclosing adapter that created this holder.
         */
        public final PlaylistAdapter adapter = PlaylistAdapter.this;
        public final AlbumItemBinding binding;

        /**
         * item must be a Playlist: the cast throws ClassCastException for anything else and the
         * null check then rejects null.
         */
        @Override // player.ui.list.ListViewHolder
        public void bind(int position, Object item) {
            Playlist data = (Playlist) item;
            Intrinsics.checkNotNullParameter(data, "data");
            AlbumItemBinding binding = this.binding;
            // id -10 marks the "add to playlist" entry
            if (data.id == -10) {
                binding.ivThumbnail.setImageResource(R.drawable.iconx_add_playlist);
                binding.tvPlaylistName.setText(R.string.add_to_playlist);
                TextView tvPlaylistName = binding.tvPlaylistName;
                View itemView = this.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                // The primary colour marks the action row; the else branch sets the theme colour
                // again so a reused holder does not keep it.
                tvPlaylistName.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.primary_color));
                View itemView2 = this.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView2, "itemView");
                ViewUtils.setOnClickNoDoubleClick(itemView2, new ItemCallbackInvoker(this, data, position));
                AppCompatImageView ivMore = binding.ivMore;
                Intrinsics.checkNotNullExpressionValue(ivMore, "ivMore");
                // The action row never shows the more button, whatever showMore says.
                ViewUtils.gone(ivMore);
            } else {
                AppCompatImageView ivMore = binding.ivMore;
                Intrinsics.checkNotNullExpressionValue(ivMore, "ivMore");
                // The handler is attached even when showMore will hide the button; a GONE view
                // cannot be tapped, so it only matters once the button is visible.
                ViewUtils.setOnClickNoDoubleClick(ivMore, new MoreButtonClickHandler(binding, this, data, position));
                AppCompatImageView ivMore2 = binding.ivMore;
                Intrinsics.checkNotNullExpressionValue(ivMore2, "ivMore");
                // Visible when showMore is true, otherwise View.GONE, so the hidden button takes
                // no space in the row.
                ViewUtils.setVisible(ivMore2, PlaylistAdapter.this.showMore, View.GONE);
                View itemView = this.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                ViewUtils.setOnClickNoDoubleClick(itemView, new ItemClickHandler(this, data, position));
                TextView tvPlaylistName = binding.tvPlaylistName;
                Intrinsics.checkNotNullExpressionValue(tvPlaylistName, "tvPlaylistName");
                tvPlaylistName.setText(data.title);
                TextView tvPlaylistName2 = binding.tvPlaylistName;
                View itemView2 = this.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView2, "itemView");
                Context context = itemView2.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
                // The colour comes from the theme attribute text_primary_color, resolved through a
                // fresh TypedValue on every bind.
                tvPlaylistName2.setTextColor(ViewUtils.getColorFromAttr(context, R.attr.text_primary_color, new TypedValue(), true));
                // A thumbnail that is empty or only whitespace counts as blank and takes the
                // callback path below.
                if (!StringsKt.isBlank(data.thumbnail)) {
                    ImageLoader imageLoader = ImageLoader.INSTANCE;
                    View itemView3 = this.itemView;
                    Intrinsics.checkNotNullExpressionValue(itemView3, "itemView");
                    Context context2 = itemView3.getContext();
                    RoundedImageView ivThumbnail = this.binding.ivThumbnail;
                    Intrinsics.checkNotNullExpressionValue(ivThumbnail, "mViewBinding.ivThumbnail");
                    String thumbnail = data.thumbnail;
                    Integer placeholder = R.drawable.icon_playlist_default;
                    // Width and height are both 50 dp run through ViewUtils.dpToPx, so the image
                    // request is square.
                    int height = (int) ViewUtils.dpToPx(this.itemView.getContext(), 50.0F);
                    // Loads from the thumbnail string, with icon_playlist_default passed both
                    // positionally and as the final argument; the two lambdas ignore their inputs
                    // and only return Unit.
                    imageLoader.loadImage(context2, null, ivThumbnail, thumbnail,
                            (int) ViewUtils.dpToPx(this.itemView.getContext(), 50.0F), height,
                            R.drawable.icon_playlist_default, true, false, false, (a, b) -> Unit.INSTANCE, (a, b, c) -> Unit.INSTANCE, false, placeholder);
                } else {
                    ImageLoader imageLoader = ImageLoader.INSTANCE;
                    // The blank case goes through loadImageWithCallback with a ProgressCallback
                    // built from the same thumbnail field, at the same size and with the same
                    // default icon.
                    ProgressCallback callback = new ProgressCallback(data.thumbnail);
                    RoundedImageView ivThumbnail = this.binding.ivThumbnail;
                    Intrinsics.checkNotNullExpressionValue(ivThumbnail, "mViewBinding.ivThumbnail");
                    View itemView3 = this.itemView;
                    Intrinsics.checkNotNullExpressionValue(itemView3, "itemView");
                    Context context2 = itemView3.getContext();
                    Integer placeholder = R.drawable.icon_playlist_default;
                    int height = (int) ViewUtils.dpToPx(this.itemView.getContext(), 50.0F);
                    imageLoader.loadImageWithCallback(context2, null, ivThumbnail, callback,
                            (int) ViewUtils.dpToPx(this.itemView.getContext(), 50.0F), height,
                            R.drawable.icon_playlist_default, true, false, placeholder);
                }
            }
        }

        public PlaylistViewHolder(AlbumItemBinding mViewBinding) {
            // The binding's root becomes itemView, the view RecyclerView places on screen for this
            // holder.
            super(mViewBinding.root);
            Intrinsics.checkNotNullParameter(mViewBinding, "mViewBinding");
            LinearLayoutCompat linearLayoutCompat = mViewBinding.root;
            Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "mViewBinding.root");
            this.binding = mViewBinding;
        }
    }
}
