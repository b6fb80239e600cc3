/*
 * Shows two tabs, downloaded and downloading songs, in a ViewPager2 linked to a TabLayout. Its
 * view model is resolved lazily through ViewModelResolver, with OwnerProvider supplying the
 * activity as owner, and is returned from getViewModel to the base host. initData first runs the
 * base setup, then makes the back image finish the activity, fills a fragment adapter and attaches
 * the tab mediator. The binding accessors give the base host its container and image views.
 */
package com.dradatro.player.uimodule.uidownload;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import app.module.player.databinding.ActivityDownloadBinding;
import app.ui.songs.FragmentListAdapter;
import app.ads.ui.BasePlayerHost;
import app.player.reward.BaseSongFragment;
import app.downloaded.song.DownloadedFragment;
import app.download.listing.DownloadingFragment;

import app.util.ViewUtils;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.dradatro.player.uimodule.BasePlayerViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

/**
 * 下载列表
 *
 */
public final class DownloadActivity extends BasePlayerHost<ActivityDownloadBinding> {

    /**
     * Created on the first getValue call; NONE mode does no locking, so it must only be read from
     * one thread, such as the main thread.
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelResolver(
            this,
            null,
            null,
            new OwnerProvider(this),
            null
    ));

    @Override
    public BasePlayerViewModel getViewModel() {
        // The lazy value is a DownloadActViewModel because ViewModelResolver asks Koin for that
        // class.
        return (DownloadActViewModel) viewModel.getValue();
    }

    @Override
    public FrameLayout getContainer() {
        return ((ActivityDownloadBinding) getBinding()).frameB;
    }

    public FragmentListAdapter mMainFragmentViewAdapter;

    @Override
    public void initData() {
        super.initData();
        // Back handler in the Function1 form that ViewUtils takes; it returns Unit.INSTANCE
        // because the Function1 contract requires a result.
        final class BackClickListener extends Lambda<Unit> implements Function1<View, Unit> {
            BackClickListener() {
                super(1);
            }

            @Override
            public Unit invoke(View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                DownloadActivity.this.finish();
                return Unit.INSTANCE;
            }
        }
        ViewUtils.setOnClickNoDoubleClick(((ActivityDownloadBinding) getBinding()).imageA, new BackClickListener());
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        Lifecycle lifecycle = getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
        FragmentListAdapter fragmentListAdapter = new FragmentListAdapter(supportFragmentManager, lifecycle);
        this.mMainFragmentViewAdapter = fragmentListAdapter;
        ViewPager2 viewPager2 = ((ActivityDownloadBinding) getBinding()).viewPager;
        Intrinsics.checkNotNullExpressionValue(viewPager2, "mViewBinding.vpDownload");
        if (fragmentListAdapter != null) {
            // The adapter is set on the pager before its list is filled; the insertion is then
            // reported through notifyItemInserted.
            viewPager2.setAdapter(fragmentListAdapter);

            /*
             * 下载详细只有两个 tab:
             *     1) 已下载
             *     2)正在下载列表
             */
            ArrayList fragments = CollectionsKt.arrayListOf(new BaseSongFragment[]{
                    new DownloadedFragment(),
                    new DownloadingFragment()
            });
            // The order of this list fixes page positions: 0 is downloaded, 1 is downloading.
            fragmentListAdapter.fragments.addAll(fragments);
            fragmentListAdapter.notifyItemInserted(fragmentListAdapter.fragments.size() - 1);
            // Titles must follow the same order as the fragments, since the mediator looks them up
            // by page position.
            ArrayList titles = CollectionsKt.arrayListOf(new String[]{
                    getString(com.dradatro.player.R.string.tab_downloaded),
                    getString(com.dradatro.player.R.string.tab_downloading)
            });
            // attach() needs the pager to already have its adapter, which is why it runs last; it
            // then builds one tab per page.
            new TabLayoutMediator(((ActivityDownloadBinding) getBinding()).tabs, ((ActivityDownloadBinding) getBinding()).viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
                @Override
                public final void onConfigureTab(TabLayout.Tab tab, int position) {
                    Intrinsics.checkNotNullParameter(tab, "tab");
                    // With two titles, position 0 gets the downloaded label and 1 the downloading
                    // label; a position past the list would throw IndexOutOfBoundsException.
                    tab.setText((CharSequence) titles.get(position));
                    ((ActivityDownloadBinding) getBinding()).viewPager.setCurrentItem(tab.getPosition(), true);
                }
            }).attach();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mMainFragmentViewAdapter");
        throw null;

    }

    @Override
    public ActivityDownloadBinding inflateBinding(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates the layout into a generated binding whose views are later read through
        // getBinding.
        ActivityDownloadBinding inflate = ActivityDownloadBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(inflate, "ActivityDownloadBinding.inflate(inflater)");
        return inflate;
    }

    @Override
    public int getLayoutId() {
        return com.dradatro.player.R.layout.activity_download;
    }

    @Override
    public AppCompatImageView getBackgroundView() {
        return ((ActivityDownloadBinding) getBinding()).imageB;
    }

    @Override
    public AppCompatImageView getOverlayView() {
        return ((ActivityDownloadBinding) getBinding()).imageC;
    }

}
