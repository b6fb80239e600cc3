/*
 * Lays out ThemeViewModel's themes in a three-column grid and opens ThemeDetailActivity from two
 * routes: a tapped grid item (g) and each non-null theme that the view model posts on its theme
 * events (h). The add button (i) starts a picture pick. A successful pick comes back through
 * onActivityResult and is turned into an AddThemeRequest for the view model. initData wires the
 * grid, the observers and the click handlers, and it asks for the first load only after they are
 * in place.
 */
package com.dradatro.player.uimodule.uitheme;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.ui.BaseAdActivity;
import app.settings.PlayerSettings.Theme;
import app.theme.AddThemeRequest;
import app.theme.PickImageAction;
import app.theme.ThemeAdapter;
import app.theme.ThemeChangeCallback;
import app.theme.ThemeSettingChangeCallback;
import app.ui.binding.ListPanelBinding;
import app.util.ViewUtils;

import com.dradatro.player.R;
import com.dradatro.player.uimodule.uitheme.detailtheme.ThemeDetailActivity;

import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.koin.androidx.viewmodel.compat.ViewModelCompat;

/**
 * The theme list: the light and night themes seeded at first start and the user's own pictures,
 * under their headers. A tap opens ThemeDetailActivity; the add button picks a picture as a new
 * theme.
 */
public final class ThemeActivity extends BaseAdActivity<ListPanelBinding> {
    /**
     * Checked in onActivityResult; a result under any other code is not taken as a new theme.
     */
    public static final int REQUEST_PICK_IMAGE = 34;
    /**
     * Sent with every detail launch from openDetail.
     */
    public static final int REQUEST_DETAIL_THEME = 35;
    /**
     * Used both as the column count and as the span of full-width rows, so the two stay in step.
     */
    public static final int SPAN_COUNT = 3;

    /**
     * Koin resolves the view model on the first getValue call, which happens through getViewModel.
     */
    public final Lazy<ThemeViewModel> viewModel$delegate = ViewModelCompat.viewModel(this, ThemeViewModel.class);
    /**
     * One adapter serves both the RecyclerView and the span lookup, which asks it for view types.
     */
    public final ThemeAdapter adapter = new ThemeAdapter();

    public final ThemeViewModel getViewModel() {
        return viewModel$delegate.getValue();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_theme;
    }

    @Override
    public AppCompatImageView getBackgroundView() {
        return getBinding().iconTwo;
    }

    @Override
    public AppCompatImageView getOverlayView() {
        return getBinding().iconThree;
    }

    @Override
    public ListPanelBinding inflateBinding(LayoutInflater inflater) {
        // Inflated with no parent and not attached; this view becomes the binding's root.
        View view = inflater.inflate(R.layout.activity_theme, null, false);
        int id = R.id.actionBar;
        // id is set before each lookup, so if a view is missing, the exception below names that
        // view. For example, if ivBackground is absent, id still holds R.id.ivBackground when the
        // nested checks fall through.
        LinearLayoutCompat actionBar = view.findViewById(id);
        if (actionBar != null) {
            id = R.id.ivBack;
            AppCompatImageView ivBack = view.findViewById(id);
            if (ivBack != null) {
                id = R.id.ivBackground;
                AppCompatImageView ivBackground = view.findViewById(id);
                if (ivBackground != null) {
                    id = R.id.ivBackgroundForeground;
                    AppCompatImageView ivBackgroundForeground = view.findViewById(id);
                    if (ivBackgroundForeground != null) {
                        id = R.id.rcvTheme;
                        RecyclerView rcvTheme = view.findViewById(id);
                        if (rcvTheme != null) {
                            id = R.id.tvAddTheme;
                            TextView tvAddTheme = view.findViewById(id);
                            if (tvAddTheme != null) {
                                id = R.id.tvTitle;
                                TextView tvTitle = view.findViewById(id);
                                if (tvTitle != null) {
                                    // Reached only when all seven views exist. The root must be a
                                    // FrameLayout or the cast throws.
                                    return new ListPanelBinding((FrameLayout) view, actionBar, ivBack, ivBackground,
                                            ivBackgroundForeground, rcvTheme, tvAddTheme, tvTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every missing view ends here; no partial binding is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void initData() {
        // setOnClickNoDoubleClick filters repeated taps; a tap closes the screen.
        ViewUtils.setOnClickNoDoubleClick(getBinding().iconOne, view -> {
            finish();
            return Unit.INSTANCE;
        });
        GridLayoutManager layoutManager = new GridLayoutManager(this, SPAN_COUNT);
        // Header rows (ids -1, -2, -3) take the whole width.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Rows of the adapter's typeFooter view type fill all three columns, and every
                // other row takes one cell. With SPAN_COUNT 3 that puts three themes side by side.
                return adapter.getItemViewType(position) == adapter.typeFooter ? SPAN_COUNT : 1;
            }
        });
        getBinding().listItems.setLayoutManager(layoutManager);
        getBinding().listItems.setAdapter(adapter);
        // g gets the tapped position and theme and opens the detail screen for that theme.
        adapter.itemClickListener = new g(this);
        getViewModel().getThemes().observe(this, new Observer<List<Theme>>() {
            @Override
            public void onChanged(List<Theme> themes) {
                // Each emission replaces the adapter's whole list.
                adapter.setItems(themes);
            }
        });
        // h opens the detail screen for each theme the view model reports; null themes are skipped
        // there.
        getViewModel().getThemeEvents().observe(this, new h(this));
        // i runs the picture pick; taps in quick succession are filtered as above.
        ViewUtils.setOnClickNoDoubleClick(getBinding().textEmpty, new i(this));
        // The loaded themes arrive through the themes observer registered above.
        getViewModel().loadTheme();
    }

    /** Re-applies the stored theme's background to this screen. */
    public void refreshTheme() {
        applyTheme();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result that carries a URI goes on. Cancelled picks, empty results and
        // other request codes stop after the super call.
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // The picked picture's URI and the view model go into a new AddThemeRequest, which is
            // started at once.
            new AddThemeRequest(getViewModel(), data.getData()).start();
        }
    }

    public final void openDetail(Theme theme, Function2<? super Integer, ? super Intent, Unit> onChanged) {
        // The theme travels under the EXTRA_THEME key.
        Intent intent = new Intent(this, ThemeDetailActivity.class).putExtra("EXTRA_THEME", theme);
        // The request code and onChanged go to the inherited launchForResult, and the last
        // argument is passed as null.
        launchForResult(intent, REQUEST_DETAIL_THEME, onChanged, null);
    }

    /** A tapped theme: opens its detail screen; a theme set there refreshes this one. */
    public static final class g extends Lambda<Unit> implements Function2<Integer, Theme, Unit> {
        public final ThemeActivity themeActivity;

        public g(ThemeActivity themeActivity) {
            // Arity 2 matches Function2.
            super(2);
            this.themeActivity = themeActivity;
        }

        @Override
        public Unit invoke(Integer position, Theme theme) {
            // The position is not used. A ThemeChangeCallback built around this lambda becomes
            // openDetail's onChanged.
            themeActivity.openDetail(theme, new ThemeChangeCallback(this));
            return Unit.INSTANCE;
        }
    }

    /** A theme just added from a picture: opens its detail screen. */
    public static final class h implements Observer<Theme> {
        public final ThemeActivity settingActivity;

        public h(ThemeActivity settingActivity) {
            this.settingActivity = settingActivity;
        }

        @Override
        public void onChanged(Theme theme) {
            // A null theme opens nothing.
            if (theme != null) {
                settingActivity.openDetail(theme, new ThemeSettingChangeCallback(this));
            }
        }
    }

    /** The add button: picks a picture for a new theme. */
    public static final class i extends Lambda<Unit> implements Function1<View, Unit> {
        public final ThemeActivity themeActivity;

        public i(ThemeActivity themeActivity) {
            // Arity 1 matches Function1; the clicked view is ignored in invoke.
            super(1);
            this.themeActivity = themeActivity;
        }

        @Override
        public Unit invoke(View view) {
            // A PickImageAction is built around this handler and run at once.
            new PickImageAction(this).invoke();
            return Unit.INSTANCE;
        }
    }
}
