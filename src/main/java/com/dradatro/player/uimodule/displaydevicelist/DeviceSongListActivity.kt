/*
 * Shows the songs found on the device in a searchable list that can be played. initData wires
 * everything: it starts loading through the view model, observes its results to swap skeleton
 * placeholders for real rows and to update the title count, and routes search text into
 * filterSongs. Row taps start playback through the player host. The row's bind callback opens a
 * per-song options dialog. The ad and background hooks hand the base host views from the shared
 * player layout.
 */
package com.dradatro.player.uimodule.displaydevicelist

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.clearText
import app.util.gone
import app.util.textChanges as observeTextChanges
import app.util.setOnClickNoDoubleClick
import app.util.setVisible
import app.resource.ResourceState
import app.ui.binding.PlayerLayoutBinding
import app.ads.ui.BaseAdActivity
import app.device.song.filterSongs
import app.device.song.loadDeviceSongs
import app.songmenu.SongOptionsDialog
import app.ads.ui.BasePlayerHost
import app.device.song.DeviceSongActionHandler
import app.ui.songs.SongListAdapter
import com.ethanhua.skeleton.Skeleton
import com.dradatro.player.R
import com.dradatro.player.uimodule.BasePlayerViewModel
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel

class DeviceSongListActivity : BasePlayerHost<PlayerLayoutBinding>() {
    val deviceViewModel: DeviceViewModel by viewModel()
    val adapter by lazy { SongListAdapter() }

    override fun getViewModel(): BasePlayerViewModel = deviceViewModel
    override fun getContainer(): FrameLayout = mViewBinding.framePlayer
    override fun onAdsTurnedOff() {
        mViewBinding.nativeAd.gone()
        mViewBinding.spaceAds.gone()
    }

    override fun initData() {
        BaseAdActivity.showNativeAd(this, this, mViewBinding.nativeAd, mViewBinding.spaceAds, null, 0, null)
        super.initData()

        // Placeholders are visible at once and stay until the first success or error result hides
        // them.
        val skeleton = Skeleton.bind(mViewBinding.rcvDeviceSong)
            .adapter(adapter)
            .load(R.layout.item_skeleton_search)
            .show()
        mViewBinding.edtSearch
            .observeTextChanges()
            .debounce(200)
            .onEach { text ->
                mViewBinding.tvPlayAll.setVisible(text.isNullOrBlank())
                deviceViewModel.filterSongs(text.toString())
            }
            .launchIn(lifecycleScope)

        mViewBinding.ivClear.setOnClickNoDoubleClick {
            mViewBinding.edtSearch.clearText()
        }
        mViewBinding.ivBack.setOnClickNoDoubleClick {
            finish()
        }
        mViewBinding.tvPlayAll.setOnClickNoDoubleClick {
            // Plays the view model's songs property, not the adapter's currently shown items.
            deviceViewModel.playAllSong(deviceViewModel.songs)
        }
        mViewBinding.rcvDeviceSong.apply {
            layoutManager = LinearLayoutManager(this@DeviceSongListActivity, LinearLayoutManager.VERTICAL, false)
            adapter = this@DeviceSongListActivity.adapter
        }
        deviceViewModel.loadDeviceSongs()
        // Loading clears the rows and shows the skeleton again. Error only hides the skeleton, so
        // the list stays as the loading state left it.
        deviceViewModel.results.observe(this, Observer {
            // Null data counts as an empty list, so a success without data shows no rows and a
            // count of 0.
            val data = it.data ?: mutableListOf()
            when (it.status) {
                ResourceState.STATE_LOADING -> {
                    adapter.clearItems()
                    skeleton.show()
                }
                ResourceState.STATE_SUCCESS -> {
                    skeleton.hide()
                    adapter.setItems(data)
                    // For example, 12 songs give the device string followed by "(12)".
                    mViewBinding.tvTitle.text =
                        getString(R.string.device) + "(${data.size}" + ")"
                }
                ResourceState.STATE_ERROR -> skeleton.hide()
            }
        })
        adapter.itemClickListener = { _, song ->
            requestPlay(song)

        }
        // Opens the options dialog tagged with the device-list source, and DeviceSongActionHandler
        // receives its actions.
        adapter.itemBindListener = { _, _, song ->
            SongOptionsDialog.newInstance(song, "FROM_DEVICE_LIST")
                .apply {
                    this.listener = DeviceSongActionHandler(this, this@DeviceSongListActivity)
                }
                .show(supportFragmentManager, "Option")
        }
    }

    override fun getBackgroundView(): AppCompatImageView? = mViewBinding.ivBackground

    override fun getOverlayView(): AppCompatImageView? = mViewBinding.ivBackgroundForeground

    override fun getBannerContainer(): ViewGroup = mViewBinding.frameAds
    override fun inflateBinding(inflater: LayoutInflater): PlayerLayoutBinding {
        return PlayerLayoutBinding.inflate(inflater)
    }

    override fun getLayoutId(): Int = R.layout.activity_device_songlist
}
