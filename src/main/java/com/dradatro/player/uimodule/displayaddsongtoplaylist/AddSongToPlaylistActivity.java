package com.dradatro.player.uimodule.displayaddsongtoplaylist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.core.player.databinding.ActivityAddSongToPlaylistBinding;
import app.ads.ui.BaseAdActivity;
import app.player.reward.BaseFragment;
import app.player.playlist.FragmentListAdapter;
import app.core.player.ui.playlist.device.OfflineSongFragment;
import app.playlist.addonline.OnlineAddSongFragment;
import app.extension.android.view.ViewUtils;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.dradatro.player.R;
import com.dradatro.player.widget.ExtendedEditText;
import com.dradatro.player.widget.SquareHorizontalImageView;

import j.o.n;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt__TransformKt$onEach$$inlined$unsafeTransform$1;

public final class AddSongToPlaylistActivity extends BaseAdActivity {

    public int playlistId = -1;

    public AddSongToPlaylistViewModel viewModel;

    public FragmentListAdapter fragmentAdapter;

    @Override
    public void init() {
        ViewModelProvider provider = new ViewModelProvider(this);
        ViewModel model = provider.get(AddSongToPlaylistViewModel.class);
        Intrinsics.c(model, "ViewModelProvider(this).…istViewModel::class.java)");
        this.viewModel = (AddSongToPlaylistViewModel) model;
    }

    @Override
    public void initView() {

        this.playlistId = this.getIntent().getIntExtra("EXTRA_PLAYLIST_ID", -1);
        TextView titleView = ((ActivityAddSongToPlaylistBinding) this.getBinding()).subtitleText;
        Intrinsics.c(titleView, "mViewBinding.tvTitle");
        String playlistName = this.getIntent().getStringExtra("EXTRA_PLAYLIST_NAME");
        titleView.setText(playlistName == null ? "" : playlistName);
        FragmentManager supportFragmentManager = this.getSupportFragmentManager();
        Intrinsics.c(supportFragmentManager, "supportFragmentManager");
        Lifecycle lifecycle = this.getLifecycle();
        Intrinsics.c(lifecycle, "lifecycle");
        FragmentListAdapter adapter = new FragmentListAdapter(supportFragmentManager, lifecycle);
        this.fragmentAdapter = adapter;
        BaseFragment[] fragments = new BaseFragment[2];
        OnlineAddSongFragment.Companion onlineCompanion = OnlineAddSongFragment.companion;
        int onlinePlaylistId = this.playlistId;
        Objects.requireNonNull(onlineCompanion);

        OnlineAddSongFragment onlineFragment = new OnlineAddSongFragment();
        Bundle newArguments = new Bundle();
        newArguments.putInt("ARG_PLAYLIST_ID", onlinePlaylistId);
        onlineFragment.setArguments(newArguments);
        fragments[0] = onlineFragment;

        OfflineSongFragment.Companion offlineCompanion = OfflineSongFragment.companion;
        int offlinePlaylistId = this.playlistId;
        Objects.requireNonNull(offlineCompanion);
        OfflineSongFragment offlineSongFragment = new OfflineSongFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("ARG_PLAYLIST_ID", offlinePlaylistId);
        offlineSongFragment.setArguments(bundle);
        fragments[1] = offlineSongFragment;
        ArrayList fragmentList = n.b(fragments);
        Intrinsics.d(fragmentList, "fragments");
        adapter.listFragment.addAll(fragmentList);
        adapter.notifyItemInserted(adapter.listFragment.size() - 1);

        ViewPager2 songsPager = ((ActivityAddSongToPlaylistBinding) this.getBinding()).viewPager;
        Intrinsics.c(songsPager, "mViewBinding.vpSongs");
        FragmentListAdapter pagerAdapter = this.fragmentAdapter;
        if (pagerAdapter == null) {
            Intrinsics.j("mAddSongFragmentViewAdapter");
            throw null;
        } else {
            songsPager.setAdapter(pagerAdapter);
            final ArrayList tabTitles = n.b(new String[]{this.getString(R.string.tab_online), this.getString(R.string.tab_device)});
            TabLayout tabLayout = ((ActivityAddSongToPlaylistBinding) this.getBinding()).tabs;
            ViewPager2 tabPager = ((ActivityAddSongToPlaylistBinding) this.getBinding()).viewPager;
            TabLayoutMediator.TabConfigurationStrategy strategy = new TabLayoutMediator.TabConfigurationStrategy() {
                @Override
                public final void onConfigureTab(TabLayout.Tab tab, int position) {
                    Intrinsics.d(tab, "tab");
                    tab.setText((CharSequence) tabTitles.get(position));
                    ((ActivityAddSongToPlaylistBinding) AddSongToPlaylistActivity.this.getBinding()).viewPager.setCurrentItem(tab.getPosition(), true);
                }
            };
            (new TabLayoutMediator(tabLayout, tabPager, strategy)).attach();
            ExtendedEditText searchInput = ((ActivityAddSongToPlaylistBinding) this.getBinding()).searchInput;
            Intrinsics.c(searchInput, "mViewBinding.edtSearch");
            Flow queryFlow = g.b.a.a.w(ViewUtils.textChanges(searchInput), 200L);
            @DebugMetadata(
                    c = "com.dradatro.player.uimodule.displayaddsongtoplaylist.AddSongToPlaylistActivity$initView$2",
                    f = "AddSongToPlaylistActivity.kt",
                    l = {},
                    m = "invokeSuspend"
            )
            final class SearchQueryCollector extends SuspendLambda implements Function2 {
                public Object q;

                @Override
                public final Object invokeSuspend(Object $result) {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    g.b.a.a.I0($result);
                    CharSequence query = (CharSequence) q;

                    AddSongToPlaylistViewModel model = AddSongToPlaylistActivity.this.viewModel;
                    if (model == null) {
                        Intrinsics.j("mViewModel");
                        throw null;
                    } else {
                        String text = String.valueOf(query);
                        Intrinsics.d(text, "query");
                        model.mutableQuery.postValue(text);
                        return Unit.INSTANCE;
                    }
                }

                @Override
                public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                    Intrinsics.d(completion, "completion");
                    SearchQueryCollector collector = new SearchQueryCollector(completion);
                    collector.q = value;
                    return (Continuation<Unit>) (Continuation) collector;
                }

                @Override
                public final Object invoke(Object value, Object completionArg) {
                    Continuation completion = (Continuation) completionArg;
                    Intrinsics.d(completion, "completion");
                    SearchQueryCollector collector = new SearchQueryCollector(completion);
                    collector.q = value;
                    Unit result = Unit.INSTANCE;
                    collector.invokeSuspend(result);
                    return result;
                }

                public SearchQueryCollector(Continuation completion) {
                    super(2, completion);
                }
            }
            SearchQueryCollector queryCollector = new SearchQueryCollector(null);
            g.b.a.a.g0(new FlowKt__TransformKt$onEach$$inlined$unsafeTransform$1(queryFlow, queryCollector), LifecycleOwnerKt.getLifecycleScope(this));
            SquareHorizontalImageView clearButton = ((ActivityAddSongToPlaylistBinding) this.getBinding()).thumbnail;
            Intrinsics.c(clearButton, "mViewBinding.ivClear");
            final class ClearClickHandler extends Lambda implements Function1 {
                @Override
                public Object invoke(Object it) {
                    Intrinsics.d((View) it, "it");
                    ExtendedEditText searchField = ((ActivityAddSongToPlaylistBinding) AddSongToPlaylistActivity.this.getBinding()).searchInput;
                    Intrinsics.c(searchField, "mViewBinding.edtSearch");
                    ViewUtils.clearText(searchField);
                    return Unit.INSTANCE;
                }

                public ClearClickHandler() {
                    super(1);
                }
            }
            ClearClickHandler clearClickHandler = new ClearClickHandler();
            ViewUtils.setOnClick(clearButton, clearClickHandler);
            AppCompatImageView backButton = ((ActivityAddSongToPlaylistBinding) this.getBinding()).imageStart;
            Intrinsics.c(backButton, "mViewBinding.ivBack");
            final class BackClickHandler extends Lambda implements Function1 {
                @Override
                public Object invoke(Object it) {
                    Intrinsics.d((View) it, "it");
                    AddSongToPlaylistActivity.this.finish();
                    return Unit.INSTANCE;
                }

                public BackClickHandler() {
                    super(1);
                }
            }
            BackClickHandler backClickHandler = new BackClickHandler();
            ViewUtils.setOnClick(backButton, backClickHandler);
            TextView saveButton = ((ActivityAddSongToPlaylistBinding) this.getBinding()).titleText;
            Intrinsics.c(saveButton, "mViewBinding.tvSave");
            final class SaveClickHandler extends Lambda implements Function1 {
                @Override
                public Object invoke(Object it) {
                    Intrinsics.d((View) it, "it");
                    AddSongToPlaylistActivity.this.finish();
                    return Unit.INSTANCE;
                }

                public SaveClickHandler() {
                    super(1);
                }
            }
            SaveClickHandler saveClickHandler = new SaveClickHandler();
            ViewUtils.setOnClick(saveButton, saveClickHandler);
            this.setResult(-1);

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_song_to_playlist;
    }

    @Override
    public AppCompatImageView getBackgroundView() {
        return ((ActivityAddSongToPlaylistBinding) this.getBinding()).imageEnd;
    }

    @Override
    public AppCompatImageView getOverlayView() {
        return ((ActivityAddSongToPlaylistBinding) this.getBinding()).imageMore;
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater) {
        Intrinsics.d(inflater, "inflater");
        View view = inflater.inflate(R.layout.activity_add_song_to_playlist, null, false);
        // binds every required view; the id of the first missing one is reported
        int missingId = R.id.actionBar;
        LinearLayoutCompat actionBar = (LinearLayoutCompat) view.findViewById(R.id.actionBar);
        if (actionBar != null) {
            missingId = R.id.edtSearch;
            ExtendedEditText edtSearch = (ExtendedEditText) view.findViewById(R.id.edtSearch);
            if (edtSearch != null) {
                missingId = R.id.framePlayer;
                FrameLayout framePlayer = (FrameLayout) view.findViewById(R.id.framePlayer);
                if (framePlayer != null) {
                    missingId = R.id.ivBack;
                    AppCompatImageView ivBack = (AppCompatImageView) view.findViewById(R.id.ivBack);
                    if (ivBack != null) {
                        missingId = R.id.ivBackground;
                        AppCompatImageView ivBackground = (AppCompatImageView) view.findViewById(R.id.ivBackground);
                        if (ivBackground != null) {
                            missingId = R.id.ivBackgroundForeground;
                            AppCompatImageView ivBackgroundForeground = (AppCompatImageView) view.findViewById(R.id.ivBackgroundForeground);
                            if (ivBackgroundForeground != null) {
                                missingId = R.id.ivClear;
                                SquareHorizontalImageView ivClear = (SquareHorizontalImageView) view.findViewById(R.id.ivClear);
                                if (ivClear != null) {
                                    missingId = R.id.searchBar;
                                    ConstraintLayout searchBar = (ConstraintLayout) view.findViewById(R.id.searchBar);
                                    if (searchBar != null) {
                                        missingId = R.id.tabLayout;
                                        TabLayout tabLayout = (TabLayout) view.findViewById(R.id.tabLayout);
                                        if (tabLayout != null) {
                                            missingId = R.id.tvSave;
                                            TextView tvSave = (TextView) view.findViewById(R.id.tvSave);
                                            if (tvSave != null) {
                                                missingId = R.id.tvTitle;
                                                TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
                                                if (tvTitle != null) {
                                                    missingId = R.id.vpSongs;
                                                    ViewPager2 vpSongs = (ViewPager2) view.findViewById(R.id.vpSongs);
                                                    if (vpSongs != null) {
                                                        ActivityAddSongToPlaylistBinding binding = new ActivityAddSongToPlaylistBinding((FrameLayout) view, actionBar, edtSearch,
                                                                framePlayer, ivBack, ivBackground, ivBackgroundForeground, ivClear, searchBar, tabLayout,
                                                                tvSave, tvTitle, vpSongs);
                                                        Intrinsics.c(binding, "ActivityAddSongToPlaylistBinding.inflate(inflater)");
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
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public AddSongToPlaylistActivity() {
    }

    public static final AddSongToPlaylistActivity.Companion companion;

    static {
        AddSongToPlaylistActivity.Companion instance = new AddSongToPlaylistActivity.Companion((DefaultConstructorMarker) null);
        companion = instance;
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
