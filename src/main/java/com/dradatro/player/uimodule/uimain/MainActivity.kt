/*
 * Runs the app's home screen: a side drawer, three swipeable tabs, a themed drawer background, ad
 * slots and a player container that it hands to BasePlayerHost through the overriding getters.
 * onApplyTheme picks and blurs the drawer background image. initListeners routes a launch extra to
 * another screen and wires the drawer items. initData sets up ads, update prompts, shortcuts, tabs
 * and the country code. Shared state comes from the singletons PlayerSettings.INSTANCE,
 * AdConfig.INSTANCE and SettingsStore, and initData writes AppConfig.countryCode. onNewIntent
 * repeats the launch-extra routing when the activity receives a new intent.
 */
package com.dradatro.player.uimodule.uimain

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import app.util.animatePulse
import app.util.ensureNotificationPermission
import app.util.getDrawableId
import app.util.gone
import app.util.openAppInStore
import app.util.setOnClickNoDoubleClick
import app.util.sendFeedback
import app.util.setVisible
import app.ads.AdConfig
import app.ads.InterstitialAdLoader
import app.music.AppConfig
import app.player.event.ShuffleEvent
import app.settings.PlayerSettings
import app.settings.SettingsStore
import app.ui.binding.MainDrawerBinding
import app.rate.dialog.ConfirmDialog
import app.ads.ui.BaseAdActivity
import app.ads.ui.BaseAdActivity.AdProvider
import app.ads.ui.BasePlayerHost
import app.ui.songs.DrawerCloseListener
import app.ui.songs.FragmentListAdapter
import app.ui.songs.OpenThemeAction
import app.ui.songs.RefreshAction
import app.ui.songs.SetAlarmAction
import app.ui.songs.ShareAction
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dradatro.player.R
import com.dradatro.player.modules.alarm.AlarmReceiver
import com.dradatro.player.uimodule.BasePlayerViewModel
import com.dradatro.player.uimodule.displaydevicelist.DeviceSongListActivity
import com.dradatro.player.uimodule.uidownload.DownloadActivity
import com.dradatro.player.uimodule.uihistory.HistoryActivity
import com.dradatro.player.uimodule.uisuggestion.SearchActivity
import com.dradatro.player.uimodule.uitheme.ThemeActivity
import com.dradatro.player.uimodule.uitrending.TrendingActivity
import jp.wasabeef.glide.transformations.BlurTransformation
import java.io.File
import java.util.Locale
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.roundToInt
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.devicelist.data.DeviceListFragment
import app.history.data.HistoryListFragment
import app.playlist.coroutines.PlaylistInsideMainFragment

class MainActivity : BasePlayerHost<MainDrawerBinding>() {
    override fun getViewModel(): BasePlayerViewModel = viewModel
    /**
     * Lazy with LazyThreadSafetyMode.NONE has no locking, so the first access must happen on a
     * single thread; getViewModel hands this same instance to the base class.
     */
    private val viewModel: MainViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        MainViewModelInit(this, null, null, ActivityViewModelInit(this), null)
    )

    /**
     * The base class puts the player UI into this frame.
     */
    override fun getContainer(): FrameLayout = mViewBinding.framePlayer

    companion object {
        const val DEFAULT_TAB = 0
    }

    /**
     * Every call adds one more DrawerCloseListener to the drawer layout. The drawer item handlers
     * call this just before closeDrawers, so each action is tied to the drawer closing rather than
     * run on the spot.
     */
    private fun addDrawerToggle(action: () -> Unit) {
        mViewBinding.drawerLayout.addDrawerListener(DrawerCloseListener(this, action))
    }

    /**
     * The background source is chosen in order: a drawable resource named by theme.drawableName,
     * then the file at theme.filePath if it exists, then R.drawable.theme_0. A positive
     * cornerRadius becomes the blur radius, with sampling 3. For example, cornerRadius 0 loads the
     * image unblurred.
     */
    override fun onApplyTheme(theme: PlayerSettings.Theme) {
        with(mViewBinding) {
            this@MainActivity.getDrawableId(theme.drawableName)
                ?.let { drawableId ->
                    Glide.with(this@MainActivity)
                        .load(drawableId)
                        .apply {
                            // Inside apply, this is the Glide request builder, so the nested apply
                            // merges the blur transform into the same request.
                            if (theme.cornerRadius > 0) {
                                this.apply(
                                    RequestOptions.bitmapTransform(BlurTransformation(theme.cornerRadius, 3))
                                )
                            }
                        }
                        .into(this.ivBackgroundNavigation)
                }
                ?: when {
                    // A missing file falls through to the built-in default image.
                    File(theme.filePath).exists() -> {
                        Glide.with(this@MainActivity)
                            .load(theme.filePath)
                            .apply {
                                if (theme.cornerRadius > 0) {
                                    this.apply(
                                        RequestOptions.bitmapTransform(BlurTransformation(theme.cornerRadius, 3))
                                    )
                                }
                            }
                            .into(this.ivBackgroundNavigation)
                    }

                    else -> {
                        Glide.with(this@MainActivity)
                            .load(R.drawable.theme_0)
                            .apply {
                                if (theme.cornerRadius > 0) {
                                    this.apply(
                                        RequestOptions.bitmapTransform(BlurTransformation(theme.cornerRadius, 3))
                                    )
                                }
                            }
                            .into(this.ivBackgroundNavigation)
                        // Day mode is forced only when neither the named drawable nor the file is
                        // available.
                        AppCompatDelegate.setDefaultNightMode(
                            AppCompatDelegate.MODE_NIGHT_NO
                        )
                    }
                }

            // The overlay is set slightly more opaque than the theme asks and capped at 1. For
            // example, alpha 0.5 gives 0.6 and alpha 0.95 gives 1.0.
            this.ivForegroundNavigation.alpha = min(theme.alpha + 0.1F, 1F)
        }
    }

    override fun initListeners() {
        // A null intent or a missing extra becomes an empty string, which matches no branch, so
        // nothing is opened.
        when (intent?.getStringExtra("extra_status") ?: "") {
            "STATUS_DOWNLOADED" -> {
                startActivity(Intent(this, DownloadActivity::class.java))
            }

            "STATUS_TOP_MUSIC" -> {
                startActivity(
                    Intent(
                        this,
                        TrendingActivity::class.java
                    )
                )
            }
        }
        // The extra is removed after routing, so the same intent cannot open the target screen a
        // second time.
        intent.removeExtra("extra_status")

        mViewBinding.drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            }

            override fun onDrawerOpened(drawerView: View) {
                // alarmPauseMusic is compared with System.currentTimeMillis, so it is read as an
                // absolute time in epoch milliseconds.
                val targetTime = PlayerSettings.INSTANCE.alarmPauseMusic
                val currentTime = System.currentTimeMillis()

                // Remaining milliseconds are rounded to whole minutes. A target 95 minutes ahead
                // gives hours 1 and minutes 35, shown as "(1 h 35 m)" in the string resources'
                // units. Exactly 120 minutes gives "(2 h)". 30 minutes gives "(30 m)". A target
                // that is zero or in the past leaves the text empty.
                val remainingMinutes =
                    ((targetTime - currentTime) / 1000f / 60f).roundToInt()
                val alarmHour = getString(R.string.alarm_hour)
                val alarmMinute = getString(R.string.alarm_minute)
                val hours = remainingMinutes / 60
                val minutes = remainingMinutes % 60
                val remainingText = buildString {
                    if (remainingMinutes > 0) {
                        append(" ${getString(R.string.alarm_remaining_1)}")
                        if (hours > 0) {
                            append("($hours $alarmHour")
                            if (minutes > 0) {
                                append(" $minutes $alarmMinute)")
                            } else {
                                append(")")
                            }
                        } else {
                            append("($minutes $alarmMinute)")
                        }
                    }
                }
                // An empty string means no timer is pending, so the turn-off-timer label is shown
                // instead.
                mViewBinding.tvRemainingTime.text = remainingText.ifEmpty {
                    getString(R.string.turn_off_timer)
                }
            }

            override fun onDrawerClosed(drawerView: View) {
            }

            override fun onDrawerStateChanged(newState: Int) {
            }

        })

        mViewBinding.tvVersion.text = "1.0.2"

        // The timer, review, share and theme items all follow one pattern: queue an action for
        // when the drawer closes, then close it.
        mViewBinding.lnTimer.setOnClickNoDoubleClick {
            addDrawerToggle(SetAlarmAction(this))
            mViewBinding.drawerLayout.closeDrawers()
        }

        mViewBinding.lnReview.setOnClickNoDoubleClick {
            addDrawerToggle(RefreshAction(this))
            mViewBinding.drawerLayout.closeDrawers()
        }

        mViewBinding.lnShare.setOnClickNoDoubleClick {
            addDrawerToggle(ShareAction(this))
            mViewBinding.drawerLayout.closeDrawers()
        }

        mViewBinding.lnTheme.setOnClickNoDoubleClick {
            addDrawerToggle(OpenThemeAction(this))
            mViewBinding.drawerLayout.closeDrawers()
        }

        // The stored state is applied before the listener is attached, so this initial assignment
        // does not write to SettingsStore or open a dialog.
        mViewBinding.switchNotification.isChecked = PlayerSettings.INSTANCE.isAutoNotification
        // The new value is saved before any dialog appears. If the dialog's second callback runs,
        // it sets the switch back to checked. That re-enters this listener with enable true, which
        // stores true again and asks for notification permission.
        mViewBinding.switchNotification.setOnCheckedChangeListener { _, enable ->
            SettingsStore.getInstance().putValue("key_enable_auto_notification", enable)

            if (enable) {
                ensureNotificationPermission()
            } else {
                ConfirmDialog(this, true).show(
                    {
                        // Builds one broadcast PendingIntent per configured hour, with request
                        // code 1000 + hour (hour 9 gives 1009). AlarmManager.cancel removes only
                        // alarms whose PendingIntent matches on that request code and an
                        // equivalent AlarmReceiver intent.
                        AdConfig.INSTANCE.showHours.hours.forEach { hour ->
                            val pendingIntent = PendingIntent.getBroadcast(
                                this, 1000 + hour,
                                Intent(this, AlarmReceiver::class.java),
                                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                            )
                            val alarmManager =
                                this.getSystemService(ALARM_SERVICE) as AlarmManager
                            alarmManager.cancel(pendingIntent)
                            SystemClock.elapsedRealtime()
                            System.currentTimeMillis()
                            Throwable().stackTrace[1]
                        }
                    }, {
                        mViewBinding.switchNotification.isChecked = true
                    },
                    this.getString(R.string.music_daily) + "?",
                    this.resources.getString(R.string.title_dialog_common_notification),
                    this.resources.getString(R.string.common_cancel),
                    this.getString(R.string.turn_off)
                )
            }
        }
    }

    override fun initData() {
        super.initData()

        // The interstitial is preloaded only when the provider is AdMob.
        if (adProvider == AdProvider.ADMOB) {
            InterstitialAdLoader.instance.loadInterstitialAd(this)
        }

        ensureNotificationPermission()

        // verticalOffset is 0 when the app bar is fully expanded and grows more negative as it
        // collapses. With totalScrollRange 200, an offset of -100 gives 180 > 100, so the content
        // is visible. An offset of -190 gives 180 > 190, which is false, so the content gets
        // View.INVISIBLE. The content therefore stays visible until the bar is within 20 px of
        // fully collapsed.
        mViewBinding.appbarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val isCollapsed =
                appBarLayout.totalScrollRange - 20 > abs(verticalOffset)
            mViewBinding.appbarContent.setVisible(
                isCollapsed,
                View.INVISIBLE
            )
        })

        mViewBinding.tvUpdateApp.setOnClickNoDoubleClick {
            openAppInStore()
        }
        BaseAdActivity.showNativeAd(this, this, mViewBinding.nativeAd, null, null, 12, null)

        // The forceUpdateVersion check comes first, so when both values exceed 2 only the
        // non-dismissable prompt is shown. That prompt has no later button text, and both prompts
        // make the update button pulse.
        if (AdConfig.INSTANCE.forceUpdateVersion > 2) {
            ConfirmDialog(this, false)
                .apply {
                    setCancelable(false)
                }
                .show(
                    {
                        openAppInStore()
                    }, null,
                    getString(R.string.update_title),
                    getString(R.string.update_body), null,
                    getString(R.string.update_confirm)
                )
            mViewBinding.tvUpdateApp.animatePulse()
        } else if (AdConfig.INSTANCE.versionCode > 2) {
            ConfirmDialog(this, true)
                .apply {
                    setCancelable(false)
                }
                .show(
                    {
                        openAppInStore()
                    }, null,
                    getString(R.string.update_title),
                    getString(R.string.update_body),
                    getString(R.string.update_later),
                    getString(R.string.update_confirm)
                )
            mViewBinding.tvUpdateApp.animatePulse()
        }

        mViewBinding.tvSearch.setOnClickNoDoubleClick {
            startActivity(Intent(this, SearchActivity::class.java))
        }

        mViewBinding.lnRecent.setOnClickNoDoubleClick {
            startActivity(Intent(this, HistoryActivity::class.java))
        }

        mViewBinding.lnDownload.setOnClickNoDoubleClick {
            startActivity(Intent(this, DownloadActivity::class.java))
        }

        mViewBinding.lnSongs.setOnClickNoDoubleClick {
            startActivity(Intent(this, DeviceSongListActivity::class.java))
        }

        mViewBinding.lnTheme2.setOnClickNoDoubleClick {
            startActivity(Intent(this, ThemeActivity::class.java))
        }

        mViewBinding.lnFeedBack.setOnClickNoDoubleClick {
            sendFeedback(true)
        }

        mViewBinding.ivSetting.setOnClickNoDoubleClick {
            mViewBinding.drawerLayout.openDrawer(GravityCompat.START)
        }

        // The order in which fragments are added sets the tab positions: 0 device list, 1
        // playlist, 2 history. DEFAULT_TAB 0 is the device tab.
        mMainFragmentViewAdapter =
            FragmentListAdapter(supportFragmentManager, lifecycle)
        mMainFragmentViewAdapter.fragments.apply {
            this.add(DeviceListFragment())
            this.add(PlaylistInsideMainFragment())
            this.add(HistoryListFragment())
        }.also {
            // This notifies a single insertion at the last index, 2. The adapter is assigned to
            // vpMain only afterwards.
            mMainFragmentViewAdapter.notifyItemInserted(it.lastIndex)
        }

        mViewBinding.vpMain.adapter = mMainFragmentViewAdapter
        // Tạo tiêu đề cho các tab
        val tabTitles = ArrayList<String>()
        // The titles must stay in the same order and count as the fragments, because
        // tabTitles[position] throws for any position past the end.
        tabTitles.add(getString(R.string.tab_device))
        tabTitles.add(getString(R.string.tab_playlist))
        tabTitles.add(getString(R.string.tab_recent))

        // Đồng bộ TabLayout với ViewPager2
        TabLayoutMediator(
            mViewBinding.tabLayout,
            mViewBinding.vpMain,
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                tab.text = tabTitles[position]
                mViewBinding.vpMain.setCurrentItem(tab.position, true)
            }
        ).attach()

        // Configuration.locales exists from API 24 (N). Older devices use the deprecated single
        // locale field.
        val currentLocale: Locale? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                resources.configuration.locales[0]
            } else {
                resources.configuration.locale
            }
        // A missing locale or an empty country both become an empty string.
        val countryCode = currentLocale?.country ?: ""

// Các mã được hỗ trợ
        val supportedCountries = AppConfig.supportedCountries

// Tìm mã quốc gia gần giống, bỏ qua chữ hoa/thường
        val matchedCountry = supportedCountries.firstOrNull { supported ->
            val s = supported.lowercase(Locale.getDefault())
            val c = countryCode.lowercase(Locale.getDefault())
            // The match is case-insensitive containment in either direction, and the first entry
            // in list order wins. For example, country "DE" matches an entry "de". An empty
            // country never matches, so it ends at the fallback.
            c.isNotEmpty() && (s.contains(c) || c.contains(s))
        }
        // The result goes into the shared AppConfig.countryCode, and "GB" is used when nothing
        // matches.
        AppConfig.countryCode = matchedCountry
            ?: "GB" // fallback luôn là GB nếu không khớp

        // The callback is cleared before the storage request, so no earlier callback is attached
        // to its result.
        permissionCallback = null
        requestStoragePermission()
        Throwable().stackTrace[1]
    }

    /**
     * Back closes the open drawer first and leaves the screen only when the drawer is already
     * closed.
     */
    override fun onBackPressed() {
        if (mViewBinding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            mViewBinding.drawerLayout.closeDrawers()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Covers a new intent reaching an already-running instance, where initListeners does not run
     * again. super.onNewIntent does not replace getIntent, so the extra is read from and removed
     * from the delivered intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        when (intent?.getStringExtra("extra_status") ?: "") {
            "STATUS_DOWNLOADED" -> {
                startActivity(Intent(this, DownloadActivity::class.java))
            }

            "STATUS_TOP_MUSIC" -> {
                startActivity(
                    Intent(
                        this,
                        TrendingActivity::class.java
                    )
                )
            }
        }

        intent?.removeExtra("extra_status")
    }

    override fun inflateBinding(inflater: LayoutInflater): MainDrawerBinding =
        MainDrawerBinding.inflate(layoutInflater)

    override fun getLayoutId() = R.layout.activity_main

    /**
     * This is assigned in initData, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mMainFragmentViewAdapter: FragmentListAdapter

    /**
     * EventBus delivers this on the main thread, and the alarm icon's selected state mirrors
     * ShuffleEvent.enabled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateAlarmState(shuffleEvent: ShuffleEvent) {
        mViewBinding.ivAlarm.isSelected = shuffleEvent.enabled
    }

    /**
     * These views are the background, overlay and banner slots that the base class fills.
     */
    override fun getBackgroundView(): AppCompatImageView = mViewBinding.ivBackground
    override fun getOverlayView(): AppCompatImageView = mViewBinding.ivBackgroundForeground
    override fun getBannerContainer(): ViewGroup = mViewBinding.frameAds
    /**
     * The native ad view is hidden once ads are turned off.
     */
    override fun onAdsTurnedOff() {
        mViewBinding.nativeAd.gone()
    }
}
