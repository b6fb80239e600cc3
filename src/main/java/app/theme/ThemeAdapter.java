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

import j.o.v;

import kotlin.jvm.internal.Intrinsics;

import player.ui.list.ListViewHolder;
import player.ui.list.LoadingListAdapter;

import util.outline.Dimensions;
import util.view.ViewUtils;

public final class ThemeAdapter extends LoadingListAdapter {

    public final class SessionThemeViewHolder extends ListViewHolder {
        public final TitleBinding binding;

        public SessionThemeViewHolder(TitleBinding titleBinding) {
            super(titleBinding.titleRoot);
            Intrinsics.d(titleBinding, "mViewBinding");
            Intrinsics.c(titleBinding.titleRoot, "mViewBinding.root");
            this.binding = titleBinding;
        }

        @Override // player.ui.list.ListViewHolder
        public void bind(int i2, Object obj) {
            Theme theme = (Theme) obj;
            Intrinsics.d(theme, "data");
            TitleBinding titleBinding = this.binding;
            int i3 = theme.id;

            if (i3 != -3) {
                if (i3 != -2) {
                    if (i3 == -1) {
                        TextView textView = titleBinding.titleLabel;
                        Intrinsics.c(textView, "tvSessionTheme");
                        View view = this.itemView;
                        Intrinsics.c(view, "itemView");
                        textView.setText(view.getContext().getString(R.string.light_theme));
                    }
                } else {
                    TextView textView = titleBinding.titleLabel;
                    Intrinsics.c(textView, "tvSessionTheme");
                    View view = this.itemView;
                    Intrinsics.c(view, "itemView");
                    textView.setText(view.getContext().getString(R.string.night_theme));
                }
            } else {
                TextView textView = titleBinding.titleLabel;
                Intrinsics.c(textView, "tvSessionTheme");
                View view = this.itemView;
                Intrinsics.c(view, "itemView");
                textView.setText(view.getContext().getString(R.string.your_theme));
            }
        }
    }

    public final class ThemeViewHolder extends ListViewHolder {
        public final SquareImageItemBinding binding;

        // Enclosing adapter, read by the click action
        final ThemeAdapter adapter = ThemeAdapter.this;

        public ThemeViewHolder(SquareImageItemBinding squareImageItemBinding) {
            super(squareImageItemBinding.root);
            Intrinsics.d(squareImageItemBinding, "mViewBinding");
            Intrinsics.c(squareImageItemBinding.root, "mViewBinding.root");
            this.binding = squareImageItemBinding;
        }

        @Override // player.ui.list.ListViewHolder
        public void bind(int i2, Object obj) {
            Theme theme = (Theme) obj;
            Intrinsics.d(theme, "data");
            SquareImageItemBinding squareImageItemBinding = this.binding;
            if (theme.isLight) {
                View view = this.itemView;
                Intrinsics.c(view, "itemView");
                Context context = view.getContext();
                Intrinsics.c(context, "itemView.context");
                Integer drawableId = ViewUtils.getDrawableId(context, theme.drawableName);
                int intValue;
                if (drawableId != null) {
                    intValue = drawableId;
                } else {
                    intValue = R.drawable.theme_1;
                }
                View view2 = this.itemView;
                Intrinsics.c(view2, "itemView");
                RequestBuilder<Drawable> request = Glide.with(view2.getContext()).load(intValue);
                request.h(intValue);
                request.r(intValue);
                request.override((int) Dimensions.dpToPx(this.itemView, "itemView", "itemView.context", 80.0f), (int) Dimensions.dpToPx(this.itemView, "itemView", "itemView.context", 80.0f));
                Intrinsics.c(request.into(this.binding.image), "Glide.with(itemView.cont…nto(mViewBinding.ivTheme)");
            } else {
                ImageLoader imageLoader = ImageLoader.INSTANCE;
                String str = theme.filePath;
                View view3 = this.itemView;
                Intrinsics.c(view3, "itemView");
                Context context2 = view3.getContext();
                SquareRoundImageView squareRoundImageView = squareImageItemBinding.image;
                Intrinsics.c(squareRoundImageView, "ivTheme");
                ImageLoader.load(imageLoader, context2, null, squareRoundImageView, str, (int) Dimensions.dpToPx(this.itemView, "itemView", "itemView.context", 80.0f), (int) Dimensions.dpToPx(this.itemView, "itemView", "itemView.context", 80.0f), R.drawable.theme_1, false, false, false, null, null, false, null, 16258);
            }
            View view4 = this.itemView;
            Intrinsics.c(view4, "itemView");
            ViewUtils.setOnClick(view4, new ThemeItemClickAction(this, theme, i2));
            AppCompatImageView appCompatImageView = squareImageItemBinding.icon;
            Intrinsics.c(appCompatImageView, "ivSelected");
            ViewUtils.setVisible(appCompatImageView, theme.showShadow, 0, 2);
        }
    }

    @Override // player.ui.list.LoadingListAdapter
    public int getItemViewType(int i2) {
        Theme theme = (Theme) v.i(this.items, i2);
        if ((theme == null || theme.id != -1) && ((theme == null || theme.id != -3) && (theme == null || theme.id != -2))) {
            return this.typeItem;
        }
        return this.typeFooter;
    }

    @Override // player.ui.list.LoadingListAdapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i2) {
        Intrinsics.d(viewGroup, "parent");
        if (i2 != this.typeFooter) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_theme, viewGroup, false);
            int i3 = R.id.ivSelected;
            AppCompatImageView appCompatImageView = (AppCompatImageView) inflate.findViewById(R.id.ivSelected);
            if (appCompatImageView != null) {
                i3 = R.id.ivTheme;
                SquareRoundImageView squareRoundImageView = (SquareRoundImageView) inflate.findViewById(R.id.ivTheme);
                if (squareRoundImageView != null) {
                    FrameLayout frameLayout = (FrameLayout) inflate;
                    SquareImageItemBinding squareImageItemBinding = new SquareImageItemBinding(frameLayout, appCompatImageView, squareRoundImageView);
                    Intrinsics.c(squareImageItemBinding, "AdapterThemeBinding.infl…  false\n                )");
                    return new ThemeViewHolder(squareImageItemBinding);
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i3)));
        }
        View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_session_theme, viewGroup, false);
        TextView textView = (TextView) inflate2.findViewById(R.id.tvSessionTheme);
        if (textView != null) {
            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) inflate2;
            TitleBinding titleBinding = new TitleBinding(linearLayoutCompat, textView);
            Intrinsics.c(titleBinding, "AdapterSessionThemeBindi…  false\n                )");
            return new SessionThemeViewHolder(titleBinding);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(R.id.tvSessionTheme)));
    }
}
