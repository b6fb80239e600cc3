// A stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (Firebase Crashlytics), which is not
// served. Nothing is sent anywhere: log() and recordException() do nothing.
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
    }

    public void recordException(Throwable throwable) {
    }
}
