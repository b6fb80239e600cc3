package com.dradatro.player;

import android.os.RemoteException;

import b.g.b.c.a.r;
import b.g.b.c.a.z.b_2;
import b.g.b.c.a.z.c;
import b.g.b.c.c.s.g_2;
import b.g.b.c.h.a.ct;
import b.g.b.c.h.a.dv;
import b.g.b.c.h.a.lu;

import j.o.m_2;

import java.util.List;

// Mutes app audio and applies the request configuration once ads are initialized
public final class AdsInitializationListener implements c {
    public static final AdsInitializationListener INSTANCE = new AdsInitializationListener();

    @Override
    public final void a(b_2 status) {
        lu settingManager = lu.a();
        synchronized (settingManager.b_4) {
            g_2.p(settingManager.c != null, "MobileAds.initialize() must be called prior to setting app muted state.");
            try {
                settingManager.c.F0(true);
            } catch (RemoteException e) {
                g_2.F4("Unable to set app mute state.", e);
            }
        }
        List deviceIds = m_2.a("YOUR_TEST_DEVICE_ID");
        r.a builder = new r.a();
        builder.c.clear();
        builder.c.addAll(deviceIds);
        r configuration = new r(builder.a, builder.b, null, builder.c);
        lu manager = lu.a();
        g_2.g(true, "Null passed to setRequestConfiguration.");
        synchronized (manager.b_4) {
            r previous = manager.f;
            manager.f = configuration;
            ct adManager = manager.c;
            if (adManager != null && (previous.a != configuration.a || previous.b != configuration.b)) {
                try {
                    adManager.A6(new dv(configuration));
                } catch (RemoteException e) {
                    g_2.F4("Unable to set request configuration parcel.", e);
                }
            }
        }
    }
}
