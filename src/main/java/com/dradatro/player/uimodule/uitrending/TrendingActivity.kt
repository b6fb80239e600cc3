/*
 * Shows trending songs in a vertical list that starts behind skeleton placeholder rows and follows
 * the states of TrendingViewModel's songsResult2. A tap plays the song through requestPlay, and
 * the adapter's bind listener opens the song options dialog with TrendingSongActions as its
 * listener. The base player host gets its view model, player container, background, overlay and
 * banner views from the overrides here.
 */
package com.dradatro.player.uimodule.uitrending

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.ui.BasePlayerHost
import app.resource.ResourceState
import app.songmenu.SongOptionsDialog
import app.trending.TrendingSongActions
import app.ui.topresult.RecyclerAdapter
import app.util.mapToSong
import app.util.setOnClickNoDoubleClick
import app.youtube.search.SearchResults
import com.dradatro.player.R
import com.dradatro.player.uimodule.BasePlayerViewModel
import com.ethanhua.skeleton.Skeleton
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The top chart: the trending list, ranked, with the song menu on each row.
 */
class TrendingActivity : BasePlayerHost<ActivityTrendingBinding>() {
    private val trendingViewModel by viewModel<TrendingViewModel>()

    private val songAdapter by lazy { RecyclerAdapter() }

    override fun getViewModel(): BasePlayerViewModel = trendingViewModel
    override fun getContainer(): FrameLayout = mViewBinding.framePlayer

    override fun initData() {
        // The base setup runs before this screen's own wiring.
        super.initData()
        mViewBinding.ivBack.setOnClickNoDoubleClick {
            finish()
        }
        mViewBinding.rcvSongs.run {
            layoutManager = LinearLayoutManager(this@TrendingActivity, RecyclerView.VERTICAL, false)
            adapter = songAdapter
        }
        // Shown at once, so placeholder rows cover the list until a non-loading state hides them.
        val skeleton = Skeleton.bind(mViewBinding.rcvSongs)
            .adapter(songAdapter)
            .load(R.layout.item_skeleton_search)
            .show()
        songAdapter.itemClickListener = { _, item ->
            requestPlay(item.mapToSong())
        }
        // The dialog is told its song comes FROM_TRENDING.
        songAdapter.itemBindListener = { _, _, item ->
            val dialog = SongOptionsDialog.newInstance(item.mapToSong(), "FROM_TRENDING")
            dialog.listener = TrendingSongActions(dialog, this@TrendingActivity)
            dialog.show(supportFragmentManager, "Option")
        }
        // A status other than loading or success only hides the placeholder, so the list stays as
        // the loading state left it: empty.
        trendingViewModel.songsResult2.observe(this) { state ->
            when (state.status) {
                ResourceState.STATE_LOADING -> {
                    // Each new load empties the list before the placeholder comes back.
                    songAdapter.clearItems()
                    skeleton.show()
                }

                ResourceState.STATE_SUCCESS -> {
                    skeleton.hide()
                    // Null data gives an empty SearchResults, so the list ends up empty rather
                    // than keeping old rows.
                    songAdapter.setItems(state.data ?: SearchResults())
                }

                else -> skeleton.hide()
            }
        }
        // Starts the load after the observer is registered.
        trendingViewModel.loadAllSongs()
    }

    override fun getLayoutId(): Int = R.layout.activity_trending

    override fun inflateBinding(inflater: LayoutInflater): ActivityTrendingBinding =
        ActivityTrendingBinding.inflate(inflater)

    override fun getBackgroundView(): AppCompatImageView = mViewBinding.ivBackground
    override fun getOverlayView(): AppCompatImageView = mViewBinding.ivBackgroundForeground
    override fun getBannerContainer(): ViewGroup = mViewBinding.frameAds
}
