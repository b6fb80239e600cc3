/*
 * Shows a swipeable pager of player themes and lets the user adjust the selected theme's alpha,
 * corner radius and showArtwork flag, then apply it. initData reads the theme passed in the intent
 * and installs the adapter. It syncs the three controls whenever a page is selected and starts a
 * LoadThemeRequest on the view model; any list posted to its themes LiveData fills the adapter.
 * Control listeners change the Theme objects in the adapter's items in place and refresh that
 * page, so edits are kept per theme until the set button saves the current one. The themeResult
 * observer then shows progress or finishes the screen.
 */
package com.dradatro.player.uimodule.uitheme.detailtheme;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.util.ViewUtils;
import app.resource.ResourceData;
import app.settings.PlayerSettings;
import app.player.core.databinding.ActivityDetailThemeBinding;
import app.ads.ui.BaseActivity;
import app.ads.ui.BaseAdActivity;
import app.theme.detail.LoadThemeRequest;
import app.theme.detail.SaveThemeRequest;
import app.theme.detail.ThemeAdapter;
import app.theme.detail.ZoomPageTransformer;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.dradatro.player.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.math.MathKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ThemeDetailActivity extends BaseAdActivity<ActivityDetailThemeBinding> {
    public static final Companion companion = new Companion(null);
    /**
     * Created on first access through ThemeAdapterFactory and reused for the activity's life.
     * Every listener reads pages from this adapter's items list.
     */
    public final Lazy themeAdapter$delegate = LazyKt.lazy(ThemeAdapterFactory.instance);
    /**
     * Theme passed in as EXTRA_THEME. It is used to pick the starting page when a list arrives,
     * then cleared to null.
     */
    public PlayerSettings.Theme initialTheme;
    /**
     * NONE mode skips locking. The first getViewModel call runs ViewModelProvider2 with null
     * qualifier, parameters and extras and an owner provider built on this activity, so Koin
     * resolves a DetailThemeViewModel held by this activity.
     */
    public final Lazy viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelProvider2(this, null, null, new ActivityOwnerProvider(this), null));

    /**
     * Static accessor that the anonymous listeners and local classes below use to reach the lazily
     * created adapter.
     */
    public static final ThemeAdapter access$getThemeAdapter(com.dradatro.player.uimodule.uitheme.detailtheme.ThemeDetailActivity activity) {
        return (ThemeAdapter) activity.themeAdapter$delegate.getValue();
    }

    /**
     * Wires the whole screen, and the order matters. The page callback and the themes observer are
     * registered before the load request starts, and each seek bar gets its max and default
     * progress before its listener is attached.
     */
    @Override
    public void initData() {

        AppCompatImageView ivBack = ((ActivityDetailThemeBinding) getBinding()).ivBack;
        final class BackClickListener extends Lambda implements Function1 {
            @Override
            public Object invoke(Object view) {
                ThemeDetailActivity.this.finish();
                return Unit.INSTANCE;
            }

            public BackClickListener() {
                super(1);
            }
        }
        ViewUtils.setOnClickNoDoubleClick(ivBack, new BackClickListener());
        // Null when no extra was passed; the themes observer below compares ids null-safely.
        this.initialTheme = (PlayerSettings.Theme) getIntent().getParcelableExtra("EXTRA_THEME");
        ((ActivityDetailThemeBinding) getBinding()).vpTheme.setPageTransformer(new ZoomPageTransformer());
        ViewPager2 viewPager = ((ActivityDetailThemeBinding) getBinding()).vpTheme;
        // Pages are drawn by the shared adapter, whose items the themes observer replaces.
        viewPager.setAdapter((ThemeAdapter) this.themeAdapter$delegate.getValue());
        ((ActivityDetailThemeBinding) getBinding()).vpTheme.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            // Fires on every page change, including the one forced by setCurrentItem in the themes
            // observer. It copies the selected theme's values onto the three controls.
            @Override
            public void onPageSelected(int position) {
                // An exception while reading the item or updating the views stops the sync at that
                // point without escaping the callback.
                try {

                    TextView label = ((ActivityDetailThemeBinding) ThemeDetailActivity.this.getBinding()).tvIndicator;
                    // The indicator is one-based: position 2 in a list of 7 shows "3/7".
                    label.setText(String.valueOf((position + 1)) + "/" + ThemeDetailActivity.access$getThemeAdapter(ThemeDetailActivity.this).getItemCount());
                    ArrayList<PlayerSettings.Theme> items = ThemeDetailActivity.access$getThemeAdapter(ThemeDetailActivity.this).items;
                    ViewPager2 viewPager = ((ActivityDetailThemeBinding) ThemeDetailActivity.this.getBinding()).vpTheme;
                    PlayerSettings.Theme theme = items.get(viewPager.getCurrentItem());
                    // A null entry leaves the controls unchanged.
                    if (theme != null) {

                        SeekBar seekBarA = ((ActivityDetailThemeBinding) ThemeDetailActivity.this.getBinding()).seekBarAlpha;
                        float alpha = theme.alpha;
                        float f = (float) 100;

                        // Alpha is kept as a fraction from 0 to 1, so alpha 0.4 gives progress 40.
                        // Setting progress from code reaches onProgressChanged with fromUser
                        // false, so the alpha listener does not write it back.
                        seekBarA.setProgress((int) (alpha * f));

                        SeekBar seekBarB = ((ActivityDetailThemeBinding) ThemeDetailActivity.this.getBinding()).seekBarBlur;

                        // Example: cornerRadius 10 gives 10 / 25 * 100 = 40 on seekBarBlur.
                        float cornerRadius = (float) theme.cornerRadius;

                        // The radius ranges over 0..25 while the bar shows a percentage.
                        seekBarB.setProgress((int) ((cornerRadius / (float) 25) * f));

                        // The switch shows showArtwork. Its listener has no fromUser check, so
                        // when setChecked changes its state, the listener writes the same value
                        // into this theme and refreshes the page.
                        SwitchCompat switchToggle = ((ActivityDetailThemeBinding) ThemeDetailActivity.this.getBinding()).swNightMode;
                        switchToggle.setChecked(theme.showArtwork);


                    }


                } catch (Exception e) {

                    StackTraceElement element = e.getStackTrace()[1];

                }
            }
        });
        // Each emitted list replaces the adapter's items. The pager then moves, without animation,
        // to the page whose id matches initialTheme.
        getViewModel().themes.observe(this, new Observer() {
            @Override
            public final void onChanged(Object obj) {
                ThemeDetailActivity.access$getThemeAdapter(ThemeDetailActivity.this).setItems((List) obj);
                ThemeAdapter themeAdapter = ThemeDetailActivity.access$getThemeAdapter(ThemeDetailActivity.this);
                PlayerSettings.Theme parcelableExtra = ThemeDetailActivity.this.initialTheme;
                // Linear search for the first item whose id equals initialTheme's id. It ends with
                // index -1 when nothing matches.
                Iterator<PlayerSettings.Theme> it = themeAdapter.items.iterator();
                int index = 0;
                while (true) {
                    if (it.hasNext()) {
                        PlayerSettings.Theme next = it.next();
                        // areEqual is null-safe, and a null item counts as having a null id. So
                        // when initialTheme is null, the first item that is null or has a null id
                        // matches.
                        if (Intrinsics.areEqual(next != null ? next.id : null, parcelableExtra != null ? parcelableExtra.id : null)) {
                            break;
                        }
                        index++;
                    } else {
                        index = -1;
                        break;
                    }
                }
                Integer num = index;
                // A miss (-1) becomes null and the pager falls back to page 0. A match at index 3
                // selects page 3 directly.
                Integer position = num.intValue() > -1 ? num : null;
                ((ActivityDetailThemeBinding) ThemeDetailActivity.this.getBinding()).vpTheme.setCurrentItem(position != null ? position.intValue() : 0, false);
                // Cleared so later emissions no longer look for the passed theme; they search with
                // a null id instead.
                ThemeDetailActivity.this.initialTheme = null;
            }
        });
        SeekBar seekBarA = ((ActivityDetailThemeBinding) getBinding()).seekBarAlpha;
        // Max is set before the default progress, so 40 means 40 of 100. The listener is attached
        // afterwards, so this default changes no theme.
        seekBarA.setMax(100);


        SeekBar seekBarAlphaInit = ((ActivityDetailThemeBinding) getBinding()).seekBarAlpha;
        seekBarAlphaInit.setProgress(40);

        ((ActivityDetailThemeBinding) getBinding()).seekBarAlpha.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags edit the theme. A programmatic setProgress from the page
                // callback arrives with fromUser false and is ignored.
                if (fromUser) {
                    ArrayList<PlayerSettings.Theme> items = ThemeDetailActivity.access$getThemeAdapter(ThemeDetailActivity.this).items;
                    ViewPager2 viewPager = ((ActivityDetailThemeBinding) ThemeDetailActivity.this.getBinding()).vpTheme;
                    // Guarded lookup: an index at or past the list size yields null and skips the
                    // write. This happens, for example, on page 0 before any list is set.
                    PlayerSettings.Theme theme = viewPager.getCurrentItem() < items.size() ? items.get(viewPager.getCurrentItem()) : null;
                    if (theme != null) {

                        float _progress = (float) progress;
                        SeekBar seekBarA = ((ActivityDetailThemeBinding) ThemeDetailActivity.this.getBinding()).seekBarAlpha;
                        // Converts back to a fraction: progress 73 over max 100 stores alpha 0.73.
                        theme.alpha = _progress / ((float) seekBarA.getMax());
                    }
                    ThemeAdapter adapter = ThemeDetailActivity.access$getThemeAdapter(ThemeDetailActivity.this);
                    ViewPager2 viewPager2 = ((ActivityDetailThemeBinding) ThemeDetailActivity.this.getBinding()).vpTheme;
                    // Runs even when no theme was written. The non-null payload reaches the
                    // adapter's payload-aware bind for that position, so the page can update in
                    // place.
                    adapter.notifyItemChanged(viewPager2.getCurrentItem(), Unit.INSTANCE);

                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        SeekBar seekBarB = ((ActivityDetailThemeBinding) getBinding()).seekBarBlur;
        // Same order as the alpha bar: max first, then a default of 50, then the listener.
        seekBarB.setMax(100);

        SeekBar seekBarBInit = ((ActivityDetailThemeBinding) getBinding()).seekBarBlur;
        seekBarBInit.setProgress(50);

        ((ActivityDetailThemeBinding) getBinding()).seekBarBlur.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // The corner radius is written only when a drag ends. Alpha, by contrast, is written
            // on every user change, and progress changes alone do nothing here.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                ArrayList<PlayerSettings.Theme> items = ThemeDetailActivity.access$getThemeAdapter(ThemeDetailActivity.this).items;
                ViewPager2 viewPager = ((ActivityDetailThemeBinding) ThemeDetailActivity.this.getBinding()).vpTheme;
                PlayerSettings.Theme theme = items.get(viewPager.getCurrentItem());
                if (theme != null) {
                    SeekBar seekBarB = ((ActivityDetailThemeBinding) ThemeDetailActivity.this.getBinding()).seekBarBlur;
                    float progress = (float) seekBarB.getProgress();
                    SeekBar blurBar = ((ActivityDetailThemeBinding) ThemeDetailActivity.this.getBinding()).seekBarBlur;

                    // Maps the percentage back to 0..25 and rounds: progress 50 gives 0.5 * 25 =
                    // 12.5, which roundToInt turns into 13. A later page sync shows radius 13 as
                    // 13 / 25 * 100 = 52.
                    theme.cornerRadius = MathKt.roundToInt((progress / (float) blurBar.getMax()) * (float) 25);


                }
                ThemeAdapter adapter = ThemeDetailActivity.access$getThemeAdapter(ThemeDetailActivity.this);
                ViewPager2 viewPager2 = ((ActivityDetailThemeBinding) ThemeDetailActivity.this.getBinding()).vpTheme;
                adapter.notifyItemChanged(viewPager2.getCurrentItem(), Unit.INSTANCE);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }
        });
        DetailThemeViewModel viewModel2 = getViewModel();
        // Started after the themes observer is registered. LiveData also delivers a value set
        // before observing, once the activity is started.
        new LoadThemeRequest(viewModel2).start();

        MaterialButton setThemeButton = ((ActivityDetailThemeBinding) getBinding()).btSetTheme;
        final class SetThemeClickListener extends Lambda implements Function1 {
            @Override
            public Object invoke(Object view) {
                ArrayList<PlayerSettings.Theme> items = ThemeDetailActivity.access$getThemeAdapter(ThemeDetailActivity.this).items;
                ViewPager2 viewPager = ((ActivityDetailThemeBinding) ThemeDetailActivity.this.getBinding()).vpTheme;
                // Same guarded lookup as the alpha bar. With no current theme, the click does
                // nothing.
                PlayerSettings.Theme theme = viewPager.getCurrentItem() < items.size() ? items.get(viewPager.getCurrentItem()) : null;
                if (theme != null) {
                    DetailThemeViewModel viewModel = ThemeDetailActivity.this.getViewModel();
                    // Saves the Theme object held by the adapter, which already carries every
                    // change made through the controls.
                    new SaveThemeRequest(viewModel, theme).start();
                    // Sets the app-wide AppCompat night mode from showArtwork: true gives
                    // MODE_NIGHT_YES (2) and false gives MODE_NIGHT_NO (1). This runs right after
                    // start(), without waiting for the save result.
                    AppCompatDelegate.setDefaultNightMode(theme.showArtwork ? 2 : 1);
                }
                return Unit.INSTANCE;
            }

            public SetThemeClickListener() {
                super(1);
            }
        }
        ViewUtils.setOnClickNoDoubleClick(setThemeButton, new SetThemeClickListener());
        getViewModel().themeResult.observe(this, new Observer() {
            @Override
            public final void onChanged(Object obj) {
                // Branches on the status ordinal. Ordinal 0 shows the progress-only loading mode,
                // and ordinal 1 sets RESULT_OK (-1) and finishes. Any other status is ignored.
                int ordinal = ((ResourceData) obj).status.ordinal();
                if (ordinal == 0) {
                    ThemeDetailActivity.this.showLoading(BaseActivity.LoadingMode.ONLY_PROGRESS);
                } else if (ordinal == 1) {
                    ThemeDetailActivity.this.setResult(-1);
                    ThemeDetailActivity.this.finish();
                }
            }
        });

        ((ActivityDetailThemeBinding) getBinding()).swNightMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                ArrayList<PlayerSettings.Theme> items = ThemeDetailActivity.access$getThemeAdapter(ThemeDetailActivity.this).items;
                ViewPager2 viewPager = ((ActivityDetailThemeBinding) ThemeDetailActivity.this.getBinding()).vpTheme;
                // Edits showArtwork of the current theme and refreshes its page. Unlike the seek
                // bars, this listener also reacts to setChecked from code.
                PlayerSettings.Theme theme = viewPager.getCurrentItem() < items.size() ? items.get(viewPager.getCurrentItem()) : null;
                if (theme != null) {
                    theme.showArtwork = isChecked;
                }
                ThemeAdapter adapter = ThemeDetailActivity.access$getThemeAdapter(ThemeDetailActivity.this);
                ViewPager2 viewPager2 = ((ActivityDetailThemeBinding) ThemeDetailActivity.this.getBinding()).vpTheme;
                adapter.notifyItemChanged(viewPager2.getCurrentItem(), Unit.INSTANCE);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail_theme;
    }

    @Override
    public AppCompatImageView getBackgroundView() {
        // No background view is supplied; this returns null.
        return null;
    }

    @Override
    public AppCompatImageView getOverlayView() {

        // No overlay view is supplied; this returns null.
        return null;
    }

    @Override
    public ActivityDetailThemeBinding inflateBinding(LayoutInflater layoutInflater) {
        // Inflated without a parent. The root is cast to FrameLayout when the binding is built.
        View inflate = layoutInflater.inflate(R.layout.activity_detail_theme, null, false);
        // i always holds the id currently being looked up, so when a lookup returns null, the
        // error below names the first missing view.
        int i = R.id.actionBar;
        LinearLayoutCompat actionBar = inflate.findViewById(R.id.actionBar);
        if (actionBar != null) {
            i = R.id.btSetTheme;
            MaterialButton setThemeButton = inflate.findViewById(R.id.btSetTheme);
            if (setThemeButton != null) {
                i = R.id.ivBack;
                AppCompatImageView ivBack = inflate.findViewById(R.id.ivBack);
                if (ivBack != null) {
                    i = R.id.lnAlpha;
                    LinearLayoutCompat lnAlpha = inflate.findViewById(R.id.lnAlpha);
                    if (lnAlpha != null) {
                        i = R.id.lnBlur;
                        LinearLayoutCompat lnBlur = inflate.findViewById(R.id.lnBlur);
                        if (lnBlur != null) {
                            i = R.id.seekBarAlpha;
                            AppCompatSeekBar seekBarA = inflate.findViewById(R.id.seekBarAlpha);
                            if (seekBarA != null) {
                                i = R.id.seekBarBlur;
                                AppCompatSeekBar seekBarB = inflate.findViewById(R.id.seekBarBlur);
                                if (seekBarB != null) {
                                    i = R.id.swNightMode;
                                    SwitchMaterial swNightMode = inflate.findViewById(R.id.swNightMode);
                                    if (swNightMode != null) {
                                        i = R.id.tvIndicator;
                                        TextView label = inflate.findViewById(R.id.tvIndicator);
                                        if (label != null) {
                                            i = R.id.tvTitle;
                                            TextView title = inflate.findViewById(R.id.tvTitle);
                                            if (title != null) {
                                                i = R.id.vpTheme;
                                                ViewPager2 viewPager = inflate.findViewById(R.id.vpTheme);
                                                if (viewPager != null) {
                                                    // Reached only when all eleven child views were
                                                    // found.
                                                    ActivityDetailThemeBinding binding = new ActivityDetailThemeBinding((FrameLayout) inflate, actionBar, setThemeButton, ivBack, lnAlpha, lnBlur, seekBarA, seekBarB, swNightMode, label, title, viewPager);
                                                    return binding;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the failing id into its full resource name, in package:type/entry form, for the
        // exception message.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The first call creates the view model through the lazy delegate; later calls return the same
     * instance.
     */
    public final DetailThemeViewModel getViewModel() {
        return (DetailThemeViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Has no members. The static field above builds it through the constructor that takes a
     * marker, passing null.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
