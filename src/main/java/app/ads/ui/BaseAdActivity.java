/*
 * Base activity that gives subclasses a view binding, a themed background and ads. onCreate
 * inflates the binding, picks the ad provider from AdConfig, applies the theme, runs the subclass
 * init hooks and adds a MAX banner when a banner container is supplied. onResume reapplies a theme
 * flagged by the EventBus event and reloads MAX interstitial and rewarded ads that are not ready.
 * The load and show methods branch on adProvider: APPLOVIN uses this activity's MAX fields, ADMOB
 * uses shared holders such as InterstitialAdLoader.instance and AppOpenAdHolder.instance.
 * Interstitial and rewarded ads are gated by last-shown times in AdShowTimeStore preferences and,
 * in most paths, by AdStatus ad limiting.
 */
package app.ads.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import app.rate.dialog.ConfirmDialog;
import app.rate.dialog.LoadingDialog;
import app.ads.AdConfig;
import app.ads.AdHolder;
import app.ads.AdShowTimeStore;
import app.ads.AdStatus;
import app.ads.AppOpenAdHolder;
import app.ads.InterstitialAdLoader;
import app.ads.InterstitialCallback;
import app.ads.NativeAdListener;
import app.ads.NativeAdLoadedListener;
import app.ads.RewardAdLoadCallback;
import app.ads.AdDismissCallback;
import app.ads.nativead.NativeAdLayout;
import app.download.MediaInfoTransport;
import app.reserved.ThemeChangedEvent;
import app.media.library.provider.Song;
import app.settings.PlayerSettings;
import app.settings.PlayerSettings.Theme;
import app.util.ViewUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.rewarded.RewardedAd;

import jp.wasabeef.glide.transformations.BlurTransformation;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.dradatro.player.R;
import com.dradatro.player.modules.service.downloadmanager.service.DownloadService;

import java.io.File;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Binding is the subclass's generated view binding type; inflateBinding creates it and getBinding
 * exposes it once onCreate has started.
 */
public abstract class BaseAdActivity<Binding extends ViewBinding> extends BaseActivity {

	public MaxAdListener interCallBack;

	public MaxAdViewAdListener bannerCallBack;

	public MaxInterstitialAd interstitialAd;

	public MaxRewardedAdListener rewardCallBack;

	public MaxRewardedAd rewardedAd;

	public double bannerTimeout;

	/**
	 * Set by showInterstitial on the APPLOVIN path before any readiness check, so it holds the
	 * latest caller's callback even when no ad is shown.
	 */
	public Function1<? super Boolean, Unit> interstitialCallback;

	/**
	 * Set by showRewarded on the APPLOVIN path; it keeps the latest claim callback on this
	 * instance, where the listeners built in onCreate can reach it.
	 */
	public Function0<Unit> rewardClaimCallback;

	public MaxAdView bannerView;

	public double adLoadDelay;

	/**
	 * Assigned in onCreate before super.onCreate, so it is non-null in initContentView and every
	 * later hook.
	 */
	public Binding mViewBinding;

	public Theme mTheme;

	public boolean themeChanged;

	public final String bannerAdId = "YOUR_BANNER_AD_UNIT_ID";

	public final String interstitialAdId = "YOUR_INTERSTITIAL_AD_UNIT_ID";

	public final String rewardAdId = "YOUR_REWARDED_AD_UNIT_ID";

	/**
	 * Overwritten in onCreate from AdConfig, so this initial value only holds until then.
	 */
	public AdProvider adProvider = AdProvider.APPLOVIN;

	public boolean adsEnabled = true;

	public final boolean interstitialEnabled = true;

	public final boolean rewardedEnabled = true;

	public enum AdProvider {
		ADMOB, APPLOVIN
	}

	// Bits in mask mark the arguments that were left at their default values
	public static void showNativeAd(BaseAdActivity<?> activity, Context context, NativeAdLayout adView,
			View secondAction, Function0<Unit> callback, int mask, Object marker) {
		// Bit 4 resets secondAction to null and bit 8 resets callback; for example, a mask of 12
		// clears both.
		if ((mask & 4) != 0) {
			secondAction = null;
		}
		if ((mask & 8) != 0) {
			callback = null;
		}

		// On APPLOVIN no native ad is requested; the ad view and the optional second view are
		// hidden instead.
		if (activity.adProvider == AdProvider.APPLOVIN) {
			ViewUtils.gone(adView);
			if (secondAction != null) {
				ViewUtils.gone(secondAction);
			}
		} else {
			if (AdHolder.instance == null) {
				AdHolder.instance = new AdHolder();
			}
			if (AdHolder.instance != null) {
				boolean shouldLoad = true;
				// When ads are limited, both views are hidden and shouldLoad stays false, so no
				// request is built.
				if (AdStatus.instance.isAdLimited()) {
					ViewUtils.gone(adView);
					if (secondAction != null) {
						ViewUtils.gone(secondAction);
					}
					shouldLoad = false;
				}
				if (shouldLoad) {
					// Build the native ad loader through the ads SDK and request an ad
					String adUnitId = context.getString(R.string.ad_native_id);
					NativeAdLoadedListener loadedListener = new NativeAdLoadedListener(adView, null);
					NativeAdListener adListener = new NativeAdListener(adView, secondAction);
					AdLoader adLoader = new AdLoader.Builder(context, adUnitId).forNativeAd(loadedListener)
							.withAdListener(adListener).withNativeAdOptions(new NativeAdOptions.Builder().build()).build();
					adLoader.loadAd(new AdRequest.Builder().build());
				}
			}
		}
	}

	/**
	 * Static accessors for code that holds a BaseAdActivity reference; they return the current
	 * field value, which is null before onResume first loads an ad.
	 */
	public static final MaxInterstitialAd getInterstitialAd(BaseAdActivity<?> activity) {
		return activity.interstitialAd;
	}

	public static final MaxRewardedAd getRewardedAd(BaseAdActivity<?> activity) {
		return activity.rewardedAd;
	}

	public boolean isRewardedEnabled() {
		return rewardedEnabled;
	}

	/**
	 * Exactly one of onLoaded or onLoadedFailed is invoked, either synchronously or, for a fresh
	 * Google Mobile Ads load, later through RewardAdLoadCallback.
	 */
	public final void loadRewarded(Context context, Function0<Unit> onLoaded, Function0<Unit> onLoadedFailed) {
		if (adProvider == AdProvider.APPLOVIN) {
			// The MAX path reports success only when the preloaded ad is ready and outside the
			// cooldown window; ad limiting is not checked on this path.
			if (rewardedAd != null && rewardedAd.isReady()) {
				AdShowTimeStore timeStore = AdShowTimeStore.instance;
				// A stored time of -1 means no reward was recorded, so the ad is allowed straight
				// away.
				long lastRewardTime = timeStore.getPreferences().getLong(timeStore.rewardAdTimeKey, -1L);
				boolean isInRewardTimeRange = true;
				if (lastRewardTime >= 0L) {
					// The config value is multiplied by 60 and by 1000, giving milliseconds: a
					// value of 5 yields 300000 ms, so a reward shown 4 minutes ago blocks and one
					// shown 6 minutes ago passes. Math.abs makes a stored time in the future block
					// by its distance too.
					long minimumRewardAdTime = AdConfig.INSTANCE.rewardAdMinSec * 60 * 1000L;
					if (Math.abs(System.currentTimeMillis() - lastRewardTime) <= minimumRewardAdTime) {
						isInRewardTimeRange = false;
					}
				}
				if (isInRewardTimeRange) {
					onLoaded.invoke();
					return;
				}
			}
			onLoadedFailed.invoke();
		} else {
			AppOpenAdHolder rewardHolder = AppOpenAdHolder.instance;
			if (!AdStatus.instance.isAdLimited()) {
				AdShowTimeStore timeStore = AdShowTimeStore.instance;
				long lastRewardTime = timeStore.getPreferences().getLong(timeStore.rewardAdTimeKey, -1L);
				boolean isInRewardTimeRange = true;
				if (lastRewardTime >= 0L) {
					long minimumRewardAdTime = AdConfig.INSTANCE.rewardAdMinSec * 60 * 1000L;
					if (Math.abs(System.currentTimeMillis() - lastRewardTime) <= minimumRewardAdTime) {
						isInRewardTimeRange = false;
					}
				}
				if (isInRewardTimeRange) {
					// An ad already cached on the shared holder is reused without a new request.
					if (rewardHolder.rewardedAd != null) {
						onLoaded.invoke();
						return;
					}
					// Otherwise a new rewarded ad is requested; RewardAdLoadCallback is expected
					// to store it on the holder and pick a callback, since this method returns
					// immediately.
					String adUnitId = context.getString(R.string.ad_reward);
					RewardAdLoadCallback loadCallback = new RewardAdLoadCallback(rewardHolder, onLoaded, onLoadedFailed);
					RewardedAd.load(context, adUnitId, new AdRequest.Builder().build(), loadCallback);
					return;
				}
			}
			onLoadedFailed.invoke();
		}
	}

	/**
	 * Background image sources are tried in order: a drawable named by the theme, then a file at
	 * the theme's path, then the bundled theme_0.
	 */
	public final void applyTheme() {

		mTheme = PlayerSettings.INSTANCE.getTheme();
		onApplyTheme(mTheme);

		AppCompatImageView ivBackground = getBackgroundView();
		if (ivBackground != null) {
			Integer drawableId = ViewUtils.getDrawableId(this, mTheme.drawableName);
			if (drawableId != null) {
				RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(drawableId);
				// cornerRadius is passed as the blur radius with a sampling factor of 3; a value
				// of 0 or less skips the blur.
				if (mTheme.cornerRadius > 0) {
					requestBuilder.apply(RequestOptions.bitmapTransform(new BlurTransformation(mTheme.cornerRadius, 3)));
				}

				requestBuilder.into(ivBackground);
			} else if ((new File(mTheme.filePath)).exists()) {
				RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(mTheme.filePath);
				if (mTheme.cornerRadius > 0) {
					requestBuilder.apply(RequestOptions.bitmapTransform(new BlurTransformation(mTheme.cornerRadius, 3)));
				}

				requestBuilder.into(ivBackground);
			} else {
				RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(R.drawable.theme_0);
				if (mTheme.cornerRadius > 0) {
					requestBuilder.apply(RequestOptions.bitmapTransform(new BlurTransformation(mTheme.cornerRadius, 3)));
				}

				requestBuilder.into(ivBackground);
				// Only the fallback branch forces AppCompat's night mode to 1 (MODE_NIGHT_NO), so
				// themes found as a drawable or file leave night mode unchanged.
				AppCompatDelegate.setDefaultNightMode(1);
			}
		}

		ImageView ivOverlay = getOverlayView();
		if (ivOverlay != null) {
			// Overlay dimming is applied whether or not a background view exists.
			ivOverlay.setAlpha(mTheme.alpha);
		}
	}

	/**
	 * action receives false whenever no ad is shown right away; when an ad is shown, the result is
	 * left to the listener or InterstitialCallback.
	 */
	public final void showInterstitial(Activity activity, Function1<? super Boolean, Unit> action) {

		if (adProvider == AdProvider.APPLOVIN) {
			interstitialCallback = action;
			if (interstitialAd != null && interstitialAd.isReady()) {
				boolean isTimeRangeAllowShowInterstitialAd = true;
				if (!AdStatus.instance.isAdLimited()) {
					AdShowTimeStore timeStore = AdShowTimeStore.instance;
					// Interstitial spacing uses the stored last-shown time and interInterAdSec in
					// seconds: with 30, an ad shown 20 s ago yields 20000 <= 30000, so the call
					// reports false.
					long lastInterTime = timeStore.getPreferences().getLong(timeStore.interAdTimeKey, -1L);
					if (lastInterTime >= 0L) {
						long minimumInterTime = AdConfig.INSTANCE.interInterAdSec * 1000L;
						if (Math.abs(System.currentTimeMillis() - lastInterTime) <= minimumInterTime) {
							isTimeRangeAllowShowInterstitialAd = false;
						}
					}
				} else {
					isTimeRangeAllowShowInterstitialAd = false;
				}
				if (isTimeRangeAllowShowInterstitialAd) {
					interstitialAd.showAd();
					return;
				}
			}
			// Read back from the field just assigned, so the same callback is reported false when
			// the ad is not ready, too recent or limited.
			Function1<? super Boolean, Unit> callback = interstitialCallback;
			if (callback != null) {
				callback.invoke(Boolean.FALSE);
			}

		} else {
			InterstitialAdLoader interstitialLoader = InterstitialAdLoader.instance;
			boolean isTimeRangeAllowShowInterstitialAd = true;
			if (!AdStatus.instance.isAdLimited()) {
				AdShowTimeStore timeStore = AdShowTimeStore.instance;
				long lastInterTime = timeStore.getPreferences().getLong(timeStore.interAdTimeKey, -1L);
				if (lastInterTime >= 0L) {
					long minimumInterTime = AdConfig.INSTANCE.interInterAdSec * 1000L;
					if (Math.abs(System.currentTimeMillis() - lastInterTime) <= minimumInterTime) {
						isTimeRangeAllowShowInterstitialAd = false;
					}
				}
			} else {
				isTimeRangeAllowShowInterstitialAd = false;
			}
			if (!isTimeRangeAllowShowInterstitialAd) {
				action.invoke(Boolean.FALSE);
			} else {
				InterstitialAd loadedAd = interstitialLoader.interstitialAd;
				if (loadedAd != null) {
					// The full-screen callback is attached before show so dismissal or failure can
					// reach action through InterstitialCallback.
					loadedAd.setFullScreenContentCallback(new InterstitialCallback(interstitialLoader, action, activity));
					InterstitialAd adToShow = interstitialLoader.interstitialAd;
					if (adToShow != null) {
						adToShow.show(activity);
					}
				} else {
					// With nothing cached, a load is started for a later call and this call
					// reports false at once instead of waiting.
					interstitialLoader.loadInterstitialAd(activity);
					action.invoke(Boolean.FALSE);
				}
			}
		}
	}

	/**
	 * No result is reported when nothing is shown; onClaim only runs through the reward listeners.
	 */
	public final void showRewarded(Activity activity, Function0<Unit> onClaim) {
		if (adProvider == AdProvider.APPLOVIN) {
			rewardClaimCallback = onClaim;
			if (rewardedAd.isReady()) {
				rewardedAd.showAd();
			}
		} else {
			AppOpenAdHolder rewardHolder = AppOpenAdHolder.instance;
			AdDismissCallback earnedListener = new AdDismissCallback(rewardHolder, onClaim);
			RewardedAd loadedAd = rewardHolder.rewardedAd;
			if (loadedAd != null) {
				loadedAd.show(activity, earnedListener);
			}
			// The shared ad is cleared even when none was present, so each loaded ad is shown at
			// most once and the next loadRewarded must fetch a new one.
			rewardHolder.rewardedAd = null;
		}
	}

	/**
	 * A loading dialog stays up until loadRewarded resolves; a rewarded ad being available leads
	 * to a watch-ad confirmation, otherwise the download starts directly.
	 */
	public final void showDownloadDialog(final Song song) {
		final LoadingDialog dialog = new LoadingDialog(this);
		dialog.show();

		// Runs when a rewarded ad can be shown; confirming the dialog hands the song to
		// DownloadRequestScope through DownloadActionWrapper.
		final class ShowRewardDialogAction implements Function0<Unit> {
			@Override
			public Unit invoke() {
				// An IllegalArgumentException from any step here is swallowed and Unit is still
				// returned.
				try {
					dialog.dismiss();
					ConfirmDialog confirmDialog = new ConfirmDialog(BaseAdActivity.this, false, 2, null);
					DownloadActionWrapper confirmAction = new DownloadActionWrapper(new DownloadRequestScope(BaseAdActivity.this, song));
					String title = getResources().getString(R.string.title_dialog_common_notification);
					String message = getString(R.string.body_dialog_reward2) + "?\n\n"
							+ getString(R.string.body_dialog_reward3);
					String okLabel = getString(R.string.common_watch_now);
					ConfirmDialog.show(confirmDialog, confirmAction, null, title, message,
							getResources().getString(R.string.common_cancel), okLabel, 2);
				} catch (IllegalArgumentException error) {
					error.getMessage();
					StackTraceElement caller = new Throwable().getStackTrace()[1];
				}
				return Unit.INSTANCE;
			}
		}

		// Runs when no rewarded ad is available and starts the download without one.
		final class StartDownloadAction implements Function0<Unit> {
			@Override
			public Unit invoke() {
				try {
					dialog.dismiss();
					// The download counter is raised before the service starts, so it counts even
					// if startService later throws.
					PlayerSettings.INSTANCE.increaseDownloadCount(1);
					Context context = BaseAdActivity.this;
					ArrayList<MediaInfoTransport> mediaInfos =
							CollectionsKt.arrayListOf(ViewUtils.mapToMediaTransport(song));
					if (context != null) {
						Intent intent = new Intent(context, DownloadService.class);
						// Action 1 and a one-element list of the mapped song are the extras
						// DownloadService reads for this request.
						intent.putExtra("extra_action", 1);
						intent.putParcelableArrayListExtra("extra_media_info", mediaInfos);
						context.startService(intent);
					}
					showToast(R.string.toast_start_download);
					ViewUtils.performRate(BaseAdActivity.this, false, IgnoreBooleanCallback.INSTANCE);
				} catch (IllegalArgumentException error) {
					error.getMessage();
					StackTraceElement caller = new Throwable().getStackTrace()[1];
				}
				return Unit.INSTANCE;
			}
		}

		// Both actions are local classes capturing dialog and song, so either path can dismiss the
		// loading dialog it showed.
		loadRewarded(this, new ShowRewardDialogAction(), new StartDownloadAction());
	}

	@Override
	public boolean isInitDeferred() {
		return adsEnabled;
	}

	@Override
	public void initContentView() {
		setContentView(mViewBinding.getRoot());
	}

	@Subscribe(
			threadMode = ThreadMode.MAIN
	)
	public final void onChangeTheme(ThemeChangedEvent event) {
		StackTraceElement caller = new Throwable().getStackTrace()[1];
		themeChanged = true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The binding is inflated before super.onCreate because initContentView reads mViewBinding
		// and may be called during the base class setup.
		LayoutInflater layoutInflater = getLayoutInflater();
		mViewBinding = inflateBinding(layoutInflater);
		super.onCreate(savedInstanceState);

		// When AdConfig's flag is true the APPLOVIN path is chosen, otherwise ADMOB.
		adProvider = AdConfig.INSTANCE.isRequiredDontShowAds ? AdProvider.APPLOVIN : AdProvider.ADMOB;

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

		Window window = getWindow();
		window.setStatusBarColor(Color.TRANSPARENT);
		// Registration here is paired with unregister in onDestroy so a destroyed activity stops
		// receiving theme events.
		EventBus.getDefault().register(this);
		applyTheme();

		this.init();
		this.initView();
		this.initData();
		this.initListeners();

		// Listeners are created once per activity and reused by the banner here and by the ads
		// rebuilt in onResume.
		interCallBack = new InterstitialAdListener(this);
		bannerCallBack = new BannerAdListener(this);
		rewardCallBack = new RewardedAdListener(this);

		// Subclasses without a banner return null and get no banner; on ADMOB a supplied container
		// is hidden instead.
		ViewGroup bannerContainer = getBannerContainer();

		if (bannerContainer != null) {
			if (adProvider == AdProvider.APPLOVIN) {

				bannerView = new MaxAdView(bannerAdId, this);
				bannerView.setListener(bannerCallBack);
				int bannerHeight = getResources().getDimensionPixelSize(R.dimen.size50);
				bannerView.setLayoutParams(new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, bannerHeight));
				bannerView.setBackgroundResource(R.drawable.bgsino_native_ad);
				bannerContainer.addView(bannerView);
				bannerView.loadAd();
			} else {
				ViewUtils.gone(bannerContainer);
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onResume() {
		super.onResume();

		// The flag is cleared after the reload so the theme is applied only once per change.
		if (themeChanged) {
			applyTheme();
			themeChanged = false;
		}

		if (adProvider == AdProvider.APPLOVIN) {

			if (isInterstitialEnabled()) {
				// A MAX interstitial that is missing or not ready is destroyed and rebuilt, so
				// each resume without a ready ad starts a fresh load.
				if (interstitialAd == null || !interstitialAd.isReady()) {
					if (interstitialAd != null) {
						interstitialAd.destroy();
					}
					interstitialAd = new MaxInterstitialAd(interstitialAdId, this);
					interstitialAd.setListener(interCallBack);
					interstitialAd.loadAd();
					StackTraceElement caller = new Throwable().getStackTrace()[1];
				}
			}

			if (isRewardedEnabled()) {
				if (rewardedAd == null || !rewardedAd.isReady()) {
					// The rewarded ad is obtained through getInstance for the unit id rather than
					// constructed, and the previous one is not destroyed first.
					rewardedAd = MaxRewardedAd.getInstance(rewardAdId, this);
					rewardedAd.setListener(rewardCallBack);
					rewardedAd.loadAd();
				}
			}
		}
	}

	public final Binding getBinding() {
		return mViewBinding;
	}

	public boolean isInterstitialEnabled() {
		return interstitialEnabled;
	}

	/**
	 * Hook called by applyTheme with the new theme before the background loads; the default does
	 * nothing.
	 */
	public void onApplyTheme(Theme theme) {
	}

	public abstract Binding inflateBinding(LayoutInflater inflater);

	public abstract AppCompatImageView getBackgroundView();

	public abstract AppCompatImageView getOverlayView();

	/**
	 * Default of null means no banner is created for this activity.
	 */
	public ViewGroup getBannerContainer() {
		return null;
	}
}
