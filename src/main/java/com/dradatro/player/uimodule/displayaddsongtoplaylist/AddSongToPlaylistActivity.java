/*
 * Shows the screen for adding songs to one playlist. Two tabs in a ViewPager2 hold an online
 * fragment and a device fragment, and each receives the playlist id. A search box pushes its
 * debounced text into the view model's query. initData depends on init having run first, because
 * the search collector throws if viewModel is still null. Companion.goTo builds the launching
 * intent with the two extras that initData reads back. inflateBinding builds the view binding by
 * hand and throws naming the first required view it cannot find.
 */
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
import app.repository.offline.AddSongOfflineFragment;
import app.playlist.addonline.OnlineAddSongFragment;
import app.util.ViewUtils;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.dradatro.player.R;
import com.dradatro.player.widget.ExtendedEditText;
import com.dradatro.player.widget.SquareHorizontalImageView;

import java.util.ArrayList;
import java.util.Objects;

import android.content.Context;
import android.content.Intent;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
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
import kotlinx.coroutines.flow.FlowKt;

public final class AddSongToPlaylistActivity extends BaseAdActivity<ActivityAddSongToPlaylistBinding> {

    /**
     * Stays -1 when the intent has no EXTRA_PLAYLIST_ID. It is passed unchanged to both fragments,
     * which then receive -1.
     */
    public int playlistId = -1;

    /**
     * Set in init. The search collector throws an uninitialized-property error if a query arrives
     * while it is still null.
     */
    public AddSongToPlaylistViewModel viewModel;

    /**
     * Holds the two tab fragments, online at index 0 and device at index 1. The tab titles depend
     * on that order.
     */
    public FragmentListAdapter fragmentAdapter;

    @Override
    public void init() {
        // Scoped to this activity, so the provider returns the same view model instance across
        // configuration changes instead of creating a new one.
        ViewModelProvider provider = new ViewModelProvider(this);
        ViewModel model = provider.get(AddSongToPlaylistViewModel.class);
        Intrinsics.checkNotNullExpressionValue(model, "ViewModelProvider(this).…istViewModel::class.java)");
        this.viewModel = (AddSongToPlaylistViewModel) model;
    }

    @Override
    public void initData() {

        // The intent extras written by Companion.goTo are read back here, before the fragments
        // that need the id are created.
        this.playlistId = this.getIntent().getIntExtra("EXTRA_PLAYLIST_ID", -1);
        TextView titleView = ((ActivityAddSongToPlaylistBinding) this.getBinding()).tvTitle;
        Intrinsics.checkNotNullExpressionValue(titleView, "mViewBinding.tvTitle");
        String playlistName = this.getIntent().getStringExtra("EXTRA_PLAYLIST_NAME");
        // A missing name shows an empty title rather than nothing being set.
        titleView.setText(playlistName == null ? "" : playlistName);
        FragmentManager supportFragmentManager = this.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        Lifecycle lifecycle = this.getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
        FragmentListAdapter adapter = new FragmentListAdapter(supportFragmentManager, lifecycle);
        this.fragmentAdapter = adapter;
        BaseFragment[] fragments = new BaseFragment[2];
        OnlineAddSongFragment.Companion onlineCompanion = OnlineAddSongFragment.companion;
        int onlinePlaylistId = this.playlistId;
        Objects.requireNonNull(onlineCompanion);

        // Each fragment gets the playlist id under ARG_PLAYLIST_ID in its arguments bundle.
        // Android keeps that bundle when it recreates the fragment.
        OnlineAddSongFragment onlineFragment = new OnlineAddSongFragment();
        Bundle newArguments = new Bundle();
        newArguments.putInt("ARG_PLAYLIST_ID", onlinePlaylistId);
        onlineFragment.setArguments(newArguments);
        fragments[0] = onlineFragment;

        AddSongOfflineFragment.Companion offlineCompanion = AddSongOfflineFragment.Companion;
        int offlinePlaylistId = this.playlistId;
        Objects.requireNonNull(offlineCompanion);
        AddSongOfflineFragment offlineSongFragment = new AddSongOfflineFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("ARG_PLAYLIST_ID", offlinePlaylistId);
        offlineSongFragment.setArguments(bundle);
        fragments[1] = offlineSongFragment;
        // Built in array order, so the online fragment is position 0 and the device fragment is
        // position 1.
        ArrayList fragmentList = CollectionsKt.arrayListOf(fragments);
        Intrinsics.checkNotNullParameter(fragmentList, "fragments");
        adapter.listFragment.addAll(fragmentList);
        // The pager receives this adapter only further down, so when it is attached it reads the
        // full item count, two.
        adapter.notifyItemInserted(adapter.listFragment.size() - 1);

        ViewPager2 songsPager = ((ActivityAddSongToPlaylistBinding) this.getBinding()).vpSongs;
        Intrinsics.checkNotNullExpressionValue(songsPager, "mViewBinding.vpSongs");
        FragmentListAdapter pagerAdapter = this.fragmentAdapter;
        // fragmentAdapter was assigned just above, so the else branch is the one that runs.
        if (pagerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAddSongFragmentViewAdapter");
            throw null;
        } else {
            songsPager.setAdapter(pagerAdapter);
            // Title order must match fragment order: position 0 gets the online title and position
            // 1 gets the device title.
            final ArrayList tabTitles = CollectionsKt.arrayListOf(new String[]{this.getString(R.string.tab_online), this.getString(R.string.tab_device)});
            TabLayout tabLayout = ((ActivityAddSongToPlaylistBinding) this.getBinding()).tabLayout;
            ViewPager2 tabPager = ((ActivityAddSongToPlaylistBinding) this.getBinding()).vpSongs;
            // Called by the mediator for each tab it creates. It labels the tab from tabTitles by
            // position and also moves the pager, with animation, to the tab's position.
            TabLayoutMediator.TabConfigurationStrategy strategy = new TabLayoutMediator.TabConfigurationStrategy() {
                @Override
                public final void onConfigureTab(TabLayout.Tab tab, int position) {
                    Intrinsics.checkNotNullParameter(tab, "tab");
                    tab.setText((CharSequence) tabTitles.get(position));
                    ((ActivityAddSongToPlaylistBinding) AddSongToPlaylistActivity.this.getBinding()).vpSongs.setCurrentItem(tab.getPosition(), true);
                }
            };
            (new TabLayoutMediator(tabLayout, tabPager, strategy)).attach();
            // From here on, the search field, the clear, back and save buttons and the result code
            // are wired, in that order.
            ExtendedEditText searchInput = ((ActivityAddSongToPlaylistBinding) this.getBinding()).edtSearch;
            Intrinsics.checkNotNullExpressionValue(searchInput, "mViewBinding.edtSearch");
            // Emits the search text only after 200 ms with no further change. For example, typing
            // three letters in quick succession gives one emission of the full text rather than
            // three.
            Flow queryFlow = FlowKt.debounce(ViewUtils.textChanges(searchInput), 200L);
            // Coroutine body run once per debounced value. It takes the value from q and posts it
            // as a String into the view model's mutableQuery.
            @DebugMetadata(
                    c = "com.dradatro.player.uimodule.displayaddsongtoplaylist.AddSongToPlaylistActivity$initView$2",
                    f = "AddSongToPlaylistActivity.kt",
                    l = {},
                    m = "invokeSuspend"
            )
            final class SearchQueryCollector extends SuspendLambda implements Function2<Object, Object, Object> {
                // The value being handled. create or invoke sets it before invokeSuspend reads it.
                public Object q;

                @Override
                public final Object invokeSuspend(Object $result) {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    // Rethrows if the coroutine resumed with a failed result, before q is used.
                    ResultKt.throwOnFailure($result);
                    CharSequence query = (CharSequence) q;

                    AddSongToPlaylistViewModel model = AddSongToPlaylistActivity.this.viewModel;
                    if (model == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                        throw null;
                    } else {
                        // String.valueOf turns a null query into the text "null".
                        String text = String.valueOf(query);
                        Intrinsics.checkNotNullParameter(text, "query");
                        // postValue hands the value to the main thread. If two posts arrive before
                        // observers run, only the newer value is delivered.
                        model.mutableQuery.postValue(text);
                        return Unit.INSTANCE;
                    }
                }

                @Override
                public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                    Intrinsics.checkNotNullParameter(completion, "completion");
                    // A new collector is made for each value, so q is never shared between
                    // emissions.
                    SearchQueryCollector collector = new SearchQueryCollector(completion);
                    collector.q = value;
                    return (Continuation<Unit>) (Continuation) collector;
                }

                @Override
                public final Object invoke(Object value, Object completionArg) {
                    Continuation completion = (Continuation) completionArg;
                    Intrinsics.checkNotNullParameter(completion, "completion");
                    SearchQueryCollector collector = new SearchQueryCollector(completion);
                    collector.q = value;
                    Unit result = Unit.INSTANCE;
                    // Runs the body at once. The body has no suspension point, so it finishes
                    // before invoke returns.
                    collector.invokeSuspend(result);
                    return result;
                }

                public SearchQueryCollector(Continuation completion) {
                    // Arity 2: the emitted value and the continuation.
                    super(2, completion);
                }
            }
            SearchQueryCollector queryCollector = new SearchQueryCollector(null);
            // Collection runs in the activity's lifecycle scope and is cancelled when the activity
            // is destroyed.
            FlowKt.launchIn(FlowKt.onEach(queryFlow, queryCollector), LifecycleOwnerKt.getLifecycleScope(this));
            SquareHorizontalImageView clearButton = ((ActivityAddSongToPlaylistBinding) this.getBinding()).ivClear;
            Intrinsics.checkNotNullExpressionValue(clearButton, "mViewBinding.ivClear");
            // Click handler for the clear icon. It empties edtSearch through ViewUtils.
            final class ClearClickHandler extends Lambda implements Function1 {
                @Override
                public Object invoke(Object it) {
                    Intrinsics.checkNotNullParameter((View) it, "it");
                    ExtendedEditText searchField = ((ActivityAddSongToPlaylistBinding) AddSongToPlaylistActivity.this.getBinding()).edtSearch;
                    Intrinsics.checkNotNullExpressionValue(searchField, "mViewBinding.edtSearch");
                    ViewUtils.clearText(searchField);
                    return Unit.INSTANCE;
                }

                public ClearClickHandler() {
                    super(1);
                }
            }
            ClearClickHandler clearClickHandler = new ClearClickHandler();
            ViewUtils.setOnClickNoDoubleClick(clearButton, clearClickHandler);
            AppCompatImageView backButton = ((ActivityAddSongToPlaylistBinding) this.getBinding()).ivBack;
            Intrinsics.checkNotNullExpressionValue(backButton, "mViewBinding.ivBack");
            // Back closes the screen with whatever result code has been set.
            final class BackClickHandler extends Lambda implements Function1 {
                @Override
                public Object invoke(Object it) {
                    Intrinsics.checkNotNullParameter((View) it, "it");
                    AddSongToPlaylistActivity.this.finish();
                    return Unit.INSTANCE;
                }

                public BackClickHandler() {
                    super(1);
                }
            }
            BackClickHandler backClickHandler = new BackClickHandler();
            ViewUtils.setOnClickNoDoubleClick(backButton, backClickHandler);
            TextView saveButton = ((ActivityAddSongToPlaylistBinding) this.getBinding()).tvSave;
            Intrinsics.checkNotNullExpressionValue(saveButton, "mViewBinding.tvSave");
            // Save also only finishes the activity. The caller sees the result code set at the end
            // of initData.
            final class SaveClickHandler extends Lambda implements Function1 {
                @Override
                public Object invoke(Object it) {
                    Intrinsics.checkNotNullParameter((View) it, "it");
                    AddSongToPlaylistActivity.this.finish();
                    return Unit.INSTANCE;
                }

                public SaveClickHandler() {
                    super(1);
                }
            }
            SaveClickHandler saveClickHandler = new SaveClickHandler();
            ViewUtils.setOnClickNoDoubleClick(saveButton, saveClickHandler);
            // -1 is Activity.RESULT_OK. Since it is set up front, the caller gets OK whichever way
            // the screen is closed, system back included.
            this.setResult(-1);

        }
    }

    @Override
    public int getLayoutId() {
        // The same layout resource that inflateBinding inflates.
        return R.layout.activity_add_song_to_playlist;
    }

    @Override
    public AppCompatImageView getBackgroundView() {
        // Background image view supplied to the base ad activity.
        return ((ActivityAddSongToPlaylistBinding) this.getBinding()).ivBackground;
    }

    @Override
    public AppCompatImageView getOverlayView() {
        // Image drawn over the background, also supplied to the base activity.
        return ((ActivityAddSongToPlaylistBinding) this.getBinding()).ivBackgroundForeground;
    }

    @Override
    public ActivityAddSongToPlaylistBinding inflateBinding(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with no parent, so the root is the layout's top view. It is cast to FrameLayout
        // when the binding is built.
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
                                                        // Reached only when all twelve lookups found their
                                                        // view.
                                                        ActivityAddSongToPlaylistBinding binding = new ActivityAddSongToPlaylistBinding((FrameLayout) view, actionBar, edtSearch,
                                                                framePlayer, ivBack, ivBackground, ivBackgroundForeground, ivClear, searchBar, tabLayout,
                                                                tvSave, tvTitle, vpSongs);
                                                        Intrinsics.checkNotNullExpressionValue(binding, "ActivityAddSongToPlaylistBinding.inflate(inflater)");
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
        // Reached only when a lookup failed. getResourceName turns the numeric id into its full
        // resource name for the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public AddSongToPlaylistActivity() {
    }

    /**
     * Static holder through which goTo is called without an activity instance.
     */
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

        /** The intent that opens this screen for the playlist, read back in initData. */
        public final Intent goTo(Context context, int playlistId, String playlistName) {
            Intent intent = new Intent(context, AddSongToPlaylistActivity.class);
            // Stored as an int so that getIntExtra in initData finds it. A value of another type
            // under this key would make initData fall back to -1.
            intent.putExtra("EXTRA_PLAYLIST_ID", playlistId);
            intent.putExtra("EXTRA_PLAYLIST_NAME", playlistName);
            return intent;
        }
    }
}
