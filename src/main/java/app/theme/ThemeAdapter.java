/*
 * Lists themes as two kinds of rows: heading rows for themes with id -1, -2 or -3, and square
 * image rows for the rest. getItemViewType picks the footer or item type from the theme id,
 * onCreateViewHolder inflates the matching layout, and each holder's bind fills it from a
 * PlayerSettings Theme. Image rows load either a bundled drawable chosen by name or the image at a
 * file path. They report taps to the adapter's itemClickListener through ThemeItemClickAction.
 */
package app.theme;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.PlayerSettings.Theme;
import app.ui.ImageLoader;
import app.ui.binding.SquareImageItemBinding;
import app.ui.binding.TitleBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dradatro.player.R;
import com.dradatro.player.widget.SquareRoundImageView;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import player.ui.list.ListViewHolder;
import player.ui.list.LoadingListAdapter;

import app.util.ViewUtils;

/**
 * Extends the raw LoadingListAdapter type, so items arrive as Objects and are cast to Theme in
 * bind and in getItemViewType.
 */
public final class ThemeAdapter extends LoadingListAdapter {

    /**
     * Holder for heading rows; it sets no click listener.
     */
    public final class SessionThemeViewHolder extends ListViewHolder {
        public final TitleBinding binding;

        /**
         * A null binding fails at the root access in the super call, before the named check.
         */
        public SessionThemeViewHolder(TitleBinding titleBinding) {
            super(titleBinding.titleRoot);
            Intrinsics.checkNotNullParameter(titleBinding, "mViewBinding");
            Intrinsics.checkNotNullExpressionValue(titleBinding.titleRoot, "mViewBinding.root");
            this.binding = titleBinding;
        }

        /**
         * A non-Theme item throws ClassCastException at the cast.
         */
        @Override // player.ui.list.ListViewHolder
        public void bind(int i2, Object obj) {
            Theme theme = (Theme) obj;
            Intrinsics.checkNotNullParameter(theme, "data");
            TitleBinding titleBinding = this.binding;
            // Maps the special ids to strings: -3 gives your_theme, -2 night_theme and -1
            // light_theme. Any other id leaves the label unchanged, and getItemViewType gives the
            // footer type only to these three ids.
            int i3 = theme.id;

            if (i3 != -3) {
                if (i3 != -2) {
                    if (i3 == -1) {
                        TextView textView = titleBinding.titleLabel;
                        Intrinsics.checkNotNullExpressionValue(textView, "tvSessionTheme");
                        View view = this.itemView;
                        Intrinsics.checkNotNullExpressionValue(view, "itemView");
                        textView.setText(view.getContext().getString(R.string.light_theme));
                    }
                } else {
                    TextView textView = titleBinding.titleLabel;
                    Intrinsics.checkNotNullExpressionValue(textView, "tvSessionTheme");
                    View view = this.itemView;
                    Intrinsics.checkNotNullExpressionValue(view, "itemView");
                    textView.setText(view.getContext().getString(R.string.night_theme));
                }
            } else {
                TextView textView = titleBinding.titleLabel;
                Intrinsics.checkNotNullExpressionValue(textView, "tvSessionTheme");
                View view = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view, "itemView");
                textView.setText(view.getContext().getString(R.string.your_theme));
            }
        }
    }

    /**
     * Holder for image rows; its image, click action and selection mark are reset on every bind.
     */
    public final class ThemeViewHolder extends ListViewHolder {
        public final SquareImageItemBinding binding;

        // Enclosing adapter, read by the click action
        final ThemeAdapter adapter = ThemeAdapter.this;

        public ThemeViewHolder(SquareImageItemBinding squareImageItemBinding) {
            super(squareImageItemBinding.root);
            Intrinsics.checkNotNullParameter(squareImageItemBinding, "mViewBinding");
            Intrinsics.checkNotNullExpressionValue(squareImageItemBinding.root, "mViewBinding.root");
            this.binding = squareImageItemBinding;
        }

        @Override // player.ui.list.ListViewHolder
        public void bind(int i2, Object obj) {
            Theme theme = (Theme) obj;
            Intrinsics.checkNotNullParameter(theme, "data");
            SquareImageItemBinding squareImageItemBinding = this.binding;
            // isLight themes use a bundled drawable looked up by drawableName, falling back to
            // theme_1 when getDrawableId returns null; other themes load the image at filePath.
            if (theme.isLight) {
                View view = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view, "itemView");
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
                Integer drawableId = ViewUtils.getDrawableId(context, theme.drawableName);
                int intValue;
                if (drawableId != null) {
                    intValue = drawableId;
                } else {
                    intValue = R.drawable.theme_1;
                }
                View view2 = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view2, "itemView");
                // The same resource is given as the image, the placeholder and the error drawable,
                // and the request is sized to 80 dp on both sides.
                RequestBuilder<Drawable> request = Glide.with(view2.getContext()).load(intValue);
                request.placeholder(intValue);
                request.error(intValue);
                request.override((int) ViewUtils.dpToPx(this.itemView.getContext(), 80.0f), (int) ViewUtils.dpToPx(this.itemView.getContext(), 80.0f));
                Intrinsics.checkNotNullExpressionValue(request.into(this.binding.image), "Glide.with(itemView.cont…nto(mViewBinding.ivTheme)");
            } else {
                ImageLoader imageLoader = ImageLoader.INSTANCE;
                String str = theme.filePath;
                View view3 = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view3, "itemView");
                Context context2 = view3.getContext();
                SquareRoundImageView squareRoundImageView = squareImageItemBinding.image;
                Intrinsics.checkNotNullExpressionValue(squareRoundImageView, "ivTheme");
                // File themes load at 80 dp on both sides, with theme_1 as the default drawable
                // and no-op callbacks; the last argument is null here.
                imageLoader.loadImage(context2, null, squareRoundImageView, str, (int) ViewUtils.dpToPx(this.itemView.getContext(), 80.0f), (int) ViewUtils.dpToPx(this.itemView.getContext(), 80.0f), R.drawable.theme_1, true, false, false, (a, b) -> Unit.INSTANCE, (a, b, c) -> Unit.INSTANCE, false, null);
            }
            View view4 = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view4, "itemView");
            // A new action on each bind captures this theme and i2, so a recycled holder does not
            // report a previous theme.
            ViewUtils.setOnClickNoDoubleClick(view4, new ThemeItemClickAction(this, theme, i2));
            AppCompatImageView appCompatImageView = squareImageItemBinding.icon;
            Intrinsics.checkNotNullExpressionValue(appCompatImageView, "ivSelected");
            // The visibility of the ivSelected icon follows theme.showShadow.
            ViewUtils.setVisible(appCompatImageView, theme.showShadow);
        }
    }

    /**
     * getOrNull returns null for an index outside items, and a null theme falls to typeItem; ids
     * -1, -3 and -2 give typeFooter. For example, position 5 in a 3-item list yields typeItem, and
     * a theme with id -2 yields typeFooter.
     */
    @Override // player.ui.list.LoadingListAdapter
    public int getItemViewType(int i2) {
        Theme theme = (Theme) CollectionsKt.getOrNull(this.items, i2);
        if ((theme == null || theme.id != -1) && ((theme == null || theme.id != -3) && (theme == null || theme.id != -2))) {
            return this.typeItem;
        }
        return this.typeFooter;
    }

    /**
     * Any type other than typeFooter gets an image row.
     */
    @Override // player.ui.list.LoadingListAdapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i2) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        if (i2 != this.typeFooter) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_theme, viewGroup, false);
            // i3 names the view under lookup, ivSelected and then ivTheme, for the exception
            // below.
            int i3 = R.id.ivSelected;
            AppCompatImageView appCompatImageView = (AppCompatImageView) inflate.findViewById(R.id.ivSelected);
            if (appCompatImageView != null) {
                i3 = R.id.ivTheme;
                SquareRoundImageView squareRoundImageView = (SquareRoundImageView) inflate.findViewById(R.id.ivTheme);
                if (squareRoundImageView != null) {
                    // The root must be a FrameLayout here, unlike the LinearLayoutCompat root of
                    // heading rows; otherwise the cast throws ClassCastException.
                    FrameLayout frameLayout = (FrameLayout) inflate;
                    SquareImageItemBinding squareImageItemBinding = new SquareImageItemBinding(frameLayout, appCompatImageView, squareRoundImageView);
                    Intrinsics.checkNotNullExpressionValue(squareImageItemBinding, "AdapterThemeBinding.infl…  false\n                )");
                    return new ThemeViewHolder(squareImageItemBinding);
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i3)));
        }
        // The footer type inflates the heading layout with its single tvSessionTheme label.
        View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_session_theme, viewGroup, false);
        TextView textView = (TextView) inflate2.findViewById(R.id.tvSessionTheme);
        if (textView != null) {
            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) inflate2;
            TitleBinding titleBinding = new TitleBinding(linearLayoutCompat, textView);
            Intrinsics.checkNotNullExpressionValue(titleBinding, "AdapterSessionThemeBindi…  false\n                )");
            return new SessionThemeViewHolder(titleBinding);
        }
        // With only one lookup, the id is named directly rather than tracked in a variable.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(R.id.tvSessionTheme)));
    }
}
