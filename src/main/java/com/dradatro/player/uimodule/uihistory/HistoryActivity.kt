/*
 * Shows the loaded history as a searchable song list inside a player host screen. initData wires
 * the back button and a vertical RecyclerView, lays a skeleton placeholder over it, asks the view
 * model to load history and then observes historyData. Loading clears the list and shows the
 * skeleton, success fills the list and puts the count in the title, and error only hides the
 * skeleton. Tapping a song passes it to requestPlay, the bind listener opens an options dialog,
 * and search text is debounced before filtering in memory.
 */
package com.dradatro.player.uimodule.uihistory

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.ui.BasePlayerHost
import app.cache.entity.OfflineCacheInfo
import app.util.clearText
import app.util.setOnClickNoDoubleClick as onClick
import app.util.textChanges
import app.history.SongActionHandler
import app.history.loadHistory
import app.history.searchSongInMemory
import app.media.library.provider.Song
import app.resource.ResourceState
import app.songmenu.SongOptionsDialog
import app.ui.songs.SongListAdapter
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.dradatro.player.R
import app.ui.binding.DetailLayoutBinding
import com.dradatro.player.uimodule.BasePlayerViewModel
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel

class HistoryActivity : BasePlayerHost<DetailLayoutBinding>(){

    val historyViewModel: HistoryViewModel by viewModel()
    /**
     * Hands the base host this screen's history view model, so both act on the same instance.
     */
    override fun getViewModel(): BasePlayerViewModel = historyViewModel
    /**
     * Lazy, so the RecyclerView and the skeleton share this one adapter instance.
     */
    val adapter by lazy { SongListAdapter() }

    override fun getContainer(): FrameLayout =
        mViewBinding.frameB

    /**
     * Refetches the whole history, which runs the loading branch again: the list is cleared and
     * the skeleton shown until success.
     */
    override fun onSongDownloaded(song: OfflineCacheInfo) {
        historyViewModel.loadHistory()
    }

    override fun initData() {
        super.initData()

        mViewBinding.ivBack.onClick {
            finish()
        }

        mViewBinding.rcvSongs.apply {
            layoutManager = LinearLayoutManager(this@HistoryActivity, RecyclerView.VERTICAL, false)
            adapter = this@HistoryActivity.adapter
        }


        // run skeleton
        val skeleton = mViewBinding.rcvSongs.let {
            // The skeleton wraps the same adapter and is shown at once, before any data is
            // requested.
            RecyclerViewSkeletonScreen.Builder(it)
                .adapter(adapter)
                .load(R.layout.item_skeleton_search)
                .show()
        }

        historyViewModel.loadHistory()

        historyViewModel.historyData.observe(this){
            // Null data becomes an empty list, so a success with no data shows the title with (0).
            val songs: List<Song> = it.data ?: arrayListOf()
            when(it.status) {
                ResourceState.STATE_LOADING -> {
                    adapter.clearItems()
                    skeleton.show()
                }
                ResourceState.STATE_SUCCESS -> {
                    skeleton.hide()
                    adapter.setItems(songs)
                    mViewBinding.tvTitle.text = "${getString(R.string.title_screen_history)} (${songs.size})"
                }
                ResourceState.STATE_ERROR -> {
                    skeleton.hide()
                }
            }
        }

        // item click listener
        adapter.itemClickListener = { _, song ->
            requestPlay(song)
        }

        // Opens the dialog tagged FROM_HISTORY, and the position argument is ignored.
        adapter.itemBindListener = { _, position, songDto ->
            SongOptionsDialog.newInstance(songDto, "FROM_HISTORY")
                .apply {
                listener = SongActionHandler(this, this@HistoryActivity, songDto)
            }.show(supportFragmentManager, "Option")
        }


        mViewBinding.edtSearch.let { editText ->
            editText.textChanges()
                .debounce(200)
                .onEach { query ->
                    historyViewModel.searchSongInMemory(query.toString())
                }.launchIn(lifecycleScope)

        }

        mViewBinding.ivClear.onClick {
            mViewBinding.edtSearch.clearText()
        }

    }

    override fun inflateBinding(inflater: LayoutInflater): DetailLayoutBinding =
        DetailLayoutBinding.inflate(inflater)

    override fun getBackgroundView(): AppCompatImageView =
        mViewBinding.imageB
    override fun getOverlayView(): AppCompatImageView =
        mViewBinding.imageC
    override fun getLayoutId(): Int =
        R.layout.activity_history

    /**
     * Left empty because all setup happens in initData.
     */
    override fun init() {

    }



}
