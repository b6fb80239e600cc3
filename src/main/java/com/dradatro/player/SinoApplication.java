/*
 * Application entry point that prepares process-wide services in a fixed order. It builds the Room
 * database singleton, starts a fresh Koin container with the app module, and publishes itself
 * through static fields. It then registers album-art loading, configures the file downloader and
 * starts Mobile Ads initialization. The static instance and appContext let code without a Context
 * reach the application, and Companion.getAppContext fails fast while appContext is still unset.
 */
package com.dradatro.player;

import android.content.Context;

import androidx.multidex.MultiDexApplication;
import androidx.room.Room;

import app.di.AppModule;
import app.media.art.AlbumArtLoader;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.gson.Gson;
import com.dradatro.player.modules.appdatabase.AppDatabase;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.services.DownloadMgrInitialParams;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.koin.KoinExtKt;
import org.koin.android.logger.AndroidLogger;
import org.koin.core.Koin;
import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.koin.core.logger.Level;

public final class SinoApplication extends MultiDexApplication {

    public static SinoApplication instance;
    public static Context appContext;
    /**
     * One Gson per application object, created when the application is constructed.
     */
    public  Gson gson = new Gson();

    public static final SinoApplication.Companion companion = new SinoApplication.Companion((DefaultConstructorMarker) null);

    @Override
    public void onCreate() {
        super.onCreate();
        // Robolectric makes a new Application per test: the previous one's database goes with it
        if (instance != null && instance != this) {
            // Clearing the reference lets the synchronized block below build a database bound to
            // the new context.
            AppDatabase.instance = null;
        }
        // Room database singleton
        synchronized (Reflection.getOrCreateKotlinClass(AppDatabase.class)) {
            if (AppDatabase.instance == null) {
                AppDatabase.instance = Room.databaseBuilder(getApplicationContext(), AppDatabase.class, "MyDB")
                        .build();
            }
        }
        // Koin application declaration written as a local Kotlin lambda of arity one; it captures
        // this application as the Android context.
        final class KoinAppDeclaration extends Lambda<Unit> implements Function1<KoinApplication, Unit> {
            @Override
            public Unit invoke(KoinApplication argument) {
                KoinApplication koinApplication = (KoinApplication) argument;
                // Level.NONE silences Koin's Android logging.
                Level level = Level.NONE;
                Koin koin = koinApplication.getKoin();
                AndroidLogger logger = new AndroidLogger(level);
                koin.setupLogger(logger);
                SinoApplication application = SinoApplication.this;
                KoinExtKt.androidContext(koinApplication, application);
                koinApplication.getKoin().loadModules(CollectionsKt.listOf(AppModule.appModule), false);
                return Unit.INSTANCE;
            }

            public KoinAppDeclaration() {
                super(1);
            }
        }
        Function1<KoinApplication, Unit> appDeclaration = new KoinAppDeclaration();
        GlobalContext koinContext = GlobalContext.INSTANCE;
        synchronized (koinContext) {
            // Robolectric makes a new Application per test while Koin's global context stays: start afresh
            koinContext.stop();
            KoinApplication koinApplication = KoinApplication.Companion.init();
            koinContext.register(koinApplication);
            appDeclaration.invoke(koinApplication);
            koinApplication.createEagerInstances();
        }
        // Assigned only after the database and Koin are ready, so Companion.getAppContext throws
        // if called earlier in this method or before onCreate.
        instance = this;
        appContext = this;
        // Glide loads the album art of local files (ProgressCallback) through this loader
        AlbumArtLoader.register(this);
        DownloadMgrInitialParams.InitCustomMaker initMaker = FileDownloader.setupOnApplicationOnCreate(this);
        // Caps the downloader at five concurrent network threads.
        initMaker.maxNetworkThreadCount(5);
        // Mobile Ads initialization
        OnInitializationCompleteListener listener = AdsInitializationListener.INSTANCE;
        // Initialization completes asynchronously; the listener applies its settings only when
        // that happens.
        MobileAds.initialize(this, listener);
    }

    public static final class Companion {

        public Companion() {}

        public final Context getAppContext() {
            Context context = appContext;
            if (context == null) {
                // This Kotlin intrinsic always throws, so a null context never reaches the return.
                Intrinsics.throwUninitializedPropertyAccessException("appContext");
            }
            return context;
        }

        /**
         * Constructor taking a Kotlin default-argument marker, used by the companion field; the
         * marker is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {}
    }
}
