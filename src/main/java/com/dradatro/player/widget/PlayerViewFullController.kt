/*
 * Player control panel that inflates its controls layout into itself and forwards button taps and
 * seek gestures to the onPlayerAction listener inherited from BasePlayerView. The owner pushes
 * state in through setDuration, updateProgress, setPlayState, setIsLoading, setRepeatMode and
 * setShuffleEnable, which only change views. The seek bar counts whole seconds, while every public
 * time value is in milliseconds. While the user drags, isSeeking makes updateProgress ignore
 * playback ticks so the thumb is not pulled back.
 */
package com.dradatro.player.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.SeekBar
import app.settings.PlayerSettings
import app.ui.binding.PlayerControlsBinding2
import app.rate.dialog.BasePlayerView
import app.util.formatDuration as getPlayTimeFormat
import app.util.launchIo as launch
import app.util.setOnClickNoDoubleClick
import app.util.setOnClickNoDoubleClick as onClick
import app.util.setVisible
import com.dradatro.player.R
import kotlinx.coroutines.delay

class PlayerViewFullController @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BasePlayerView(context, attrs, defStyleAttr) {

    @JvmField
    val binding: PlayerControlsBinding2

    init {
        binding = PlayerControlsBinding2.inflate(LayoutInflater.from(context), this, true)
        // Placeholder range until setDuration sets max to the track length in seconds.
        binding.seekBarPlayer.max = 100
        binding.seekBarPlayer.progress = 0
        binding.ivShuffle.setOnClickNoDoubleClick { onPlayerAction?.onShuffle() }
        binding.lnListPlaying.onClick { onShowPlaying?.invoke() }
        binding.ivPrevious.setOnClickNoDoubleClick { onPlayerAction?.onPrevious() }
        // One button toggles both ways; it passes the base class's currentSong rather than a play
        // or pause flag.
        binding.ivPlayOrPause.setOnClickNoDoubleClick { onPlayerAction?.onSongChanged(currentSong) }
        binding.ivNext.setOnClickNoDoubleClick { onPlayerAction?.onNext() }
        binding.ivRepeat.setOnClickNoDoubleClick { onPlayerAction?.onRepeat() }
        // Icons start from the stored settings so they are correct before any playback callback
        // arrives.
        setShuffleEnable(PlayerSettings.INSTANCE.isShuffleMode())
        setRepeatMode(PlayerSettings.INSTANCE.getRepeatMode().repeatValue)
        binding.seekBarPlayer.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only drags update the time label here; playback-driven progress sets it in
                // updateProgress instead.
                if (fromUser) {
                    binding.tvProgressTime.text =
                        (progress.toLong() * 1000).getPlayTimeFormat()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                isSeeking = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if (seekBar != null) {
                    // Progress is in seconds, so it is converted back to milliseconds, and it is
                    // clamped one below max so a drag to the very end seeks to the last second:
                    // with max 185, a drop at 185 seeks to 184000 ms.
                    onPlayerAction?.onSeek(seekBar.progress.coerceAtMost(seekBar.max - 1).toLong() * 1000)
                    // isSeeking stays true for 50 ms after release, so a progress tick arriving
                    // just after the drop cannot snap the thumb back to the old position.
                    launch {
                        delay(50L)
                        isSeeking = false
                    }
                }
            }

        })
    }

    var isSeeking = false
        private set

    private var showPlayingCallback: (() -> Unit)? = null

    var onShowPlaying: (() -> Unit)?
        get() = showPlayingCallback
        set(value) {
            showPlayingCallback = value
        }

    /**
     * 设置进度条的总时长
     */
    fun setDuration(duration: Long) {
        // Integer division drops the sub-second remainder: 185900 ms gives a max of 185.
        binding.seekBarPlayer.max = (duration / 1000).toInt()
        binding.tvDuration.text = duration.getPlayTimeFormat()
    }

    /**
     * 更新进度条当前进度
     */
    fun updateProgress(progress: Long) {
        // Skipped while the user holds the thumb, because otherwise each tick would overwrite the
        // dragged position and label.
        if (!isSeeking) {
            binding.seekBarPlayer.progress = (progress / 1000).toInt()
            binding.tvProgressTime.text = progress.getPlayTimeFormat()
        }
    }


    /**
     * 设置是否显示加载中动画
     */
    override fun setIsLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.progressLoading.playAnimation()
        } else {
            binding.progressLoading.cancelAnimation()
        }
        // The spinner replaces the play/pause button, so only one of them is visible at a time.
        binding.progressLoading.setVisible(isLoading)
        binding.ivPlayOrPause.setVisible(!isLoading)
    }


    /**
     * 设置下载点击监听
     */
    fun setOnDownloadClick(onClick: () -> Unit) {
        binding.ivDownload.onClick { onClick() }
    }

    /**
     * 根据播放状态设置播放按钮
     */
    override fun setPlayState(playing: Boolean) {
        binding.ivPlayOrPause.setImageResource(
            if (playing) R.drawable.icon_pause_in_nowplaying
            else R.drawable.icon_play_in_nowplaying
        )
    }

    /**
     * Values other than the REPEAT_ONE and REPEAT_ALL repeat values, including unknown ones, show
     * the plain repeat icon.
     */
    fun setRepeatMode(repeatMode: Int) {
        binding.ivRepeat.setImageResource(
            when (repeatMode) {
                PlayerSettings.RepeatMode.REPEAT_ONE.repeatValue -> R.drawable.icon_repeat_one
                PlayerSettings.RepeatMode.REPEAT_ALL.repeatValue -> R.drawable.icon_repeat_all
                else -> R.drawable.icon_repeat
            }
        )
    }

    /**
     * Shuffle state is shown only through the view's selected state; the image resource is not
     * swapped.
     */
    override fun setShuffleEnable(enable: Boolean) {
        binding.ivShuffle.isSelected = enable
    }
}
