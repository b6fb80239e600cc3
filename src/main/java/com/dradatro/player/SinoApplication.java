package com.dradatro.player;

import android.content.Context;
import android.os.RemoteException;

import androidx.multidex.MultiDexApplication;
import androidx.room.Room;

import app.di.AppModule;
import b.g.b.c.c.s.g_2;
import b.g.b.c.h.a.aw;
import b.g.b.c.h.a.dv;
import b.g.b.c.h.a.iu;
import b.g.b.c.h.a.ju;
import b.g.b.c.h.a.ku;
import b.g.b.c.h.a.lu;
import b.g.b.c.h.a.n60;
import b.g.b.c.h.a.qr;
import b.g.b.c.h.a.r60;
import b.g.b.c.h.a.sv;
import b.g.b.c.h.a.zg0;
import b.h.a.p;

import com.google.gson.Gson;
import com.dradatro.player.modules.appdatabase.AppDatabase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import m.c.c.b_2;
import m.c.c.g.c;

public final class SinoApplication extends MultiDexApplication {

    public static SinoApplication instance;
    public static Context appContext;
    public  Gson gson = new Gson();

    public static final SinoApplication.Companion companion = new SinoApplication.Companion((DefaultConstructorMarker) null);

    @Override
    public void onCreate() {
        super.onCreate();
        // Room database singleton
        synchronized (Reflection.a(AppDatabase.class)) {
            if (AppDatabase.instance == null) {
                AppDatabase.instance = Room.databaseBuilder(getApplicationContext(), AppDatabase.class, "MyDB")
                        .build();
            }
        }
        final class KoinAppDeclaration extends Lambda implements Function1 {
            @Override
            public Object invoke(Object argument) {
                b_2 koinApplication = (b_2) argument;
                m.c.c.g.b_2 level = m.c.c.g.b_2.NONE;
                m.c.c.a koin = koinApplication.a_4;
                m.c.a.c.a logger = new m.c.a.c.a(level);
                koin.b = logger;
                SinoApplication application = SinoApplication.this;
                c contextLogger = koinApplication.a_4.c;
                m.c.c.g.b_2 infoLevel = m.c.c.g.b_2.INFO;
                if (contextLogger.c(infoLevel)) {
                    c infoLogger = koinApplication.a_4.c;
                    infoLogger.b(infoLevel, "[init] declare Android Context");
                }
                koinApplication.a_4.b(j.o.m_2.a(g.b.a.a.l0(false, false, new m.c.a.b.a.b_2(application), 3)));
                koinApplication.a_4.b(j.o.m_2.a(AppModule.appModule));
                return Unit.INSTANCE;
            }

            public KoinAppDeclaration() {
                super(1);
            }
        }
        Function1<b_2, Unit> appDeclaration = new KoinAppDeclaration();
        m.c.c.d.a koinContext = m.c.c.d.a.b;
        synchronized (koinContext) {
            b_2 koinApplication = b_2.b_4.a();
            koinContext.a(koinApplication);
            appDeclaration.invoke(koinApplication);
            koinApplication.a();
        }
        instance = this;
        appContext = this;
        // Reading the field triggers the class's static initialization
        Object initTrigger = p.c;
        b.h.a.k0.c.a_4 = getApplicationContext();
        b.h.a.i0.c.a initMaker = new b.h.a.i0.c.a();
        b.h.a.d0.c componentHolder = b.h.a.d0.c.a.a;
        synchronized (componentHolder) {
            componentHolder.a_4 = new b.h.a.i0.c(initMaker);
            componentHolder.c_3 = null;
            componentHolder.d = null;
            componentHolder.e = null;
            componentHolder.f = null;
        }
        initMaker.a = 5;
        // Mobile Ads initialization
        b.g.b.c.a.z.c listener = AdsInitializationListener.INSTANCE;
        lu settingManager = lu.a();
        Object lock;
        lock = settingManager.b_4;
        synchronized (lock) {
            if (settingManager.d) {
                lu.a().a_4.add(listener);
            } else if (settingManager.e) {
                listener.a(settingManager.c());
            } else {
                settingManager.d = true;
                lu.a().a_4.add(listener);
                try {
                    if (n60.b == null) {
                        n60.b = new n60();
                    }
                    n60.b.a(this, null);
                    settingManager.d(this);
                    settingManager.c.W5(new ku(settingManager));
                    settingManager.c.x6(new r60());
                    settingManager.c.a();
                    settingManager.c.x2(null, new b.g.b.c.e.b_2<>(null));
                    b.g.b.c.a.r requestConfiguration = settingManager.f;
                    if (requestConfiguration.a != -1 || requestConfiguration.b != -1) {
                        try {
                            settingManager.c.A6(new dv(requestConfiguration));
                        } catch (RemoteException e) {
                            g_2.F4("Unable to set request configuration parcel.", e);
                        }
                    }
                    aw.a(this);
                    sv<Boolean> initFlag = aw.i3;
                    if (!qr.d.c.a(initFlag).booleanValue() && !settingManager.b().endsWith("0")) {
                        g_2.x4("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        settingManager.g = new ju(settingManager);
                        zg0.b_4.post(new iu(settingManager, listener));
                    }
                } catch (RemoteException e) {
                    g_2.U4("MobileAdsSettingManager initialization failed", e);
                }
            }
        }
    }

    public static final class Companion {

        public Companion() {}

        public final Context getAppContext() {
            Context context = appContext;
            if (context == null) {
                Intrinsics.j("appContext");
            }
            return context;
        }

        public Companion(DefaultConstructorMarker marker) {}
    }
}
