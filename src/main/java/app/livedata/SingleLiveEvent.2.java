package app.livedata;

import android.util.Log;

import androidx.annotation.MainThread;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SingleLiveEvent<T> extends MutableLiveData<T> {
    public static final String TAG = "SingleLiveEvent";

    public final AtomicBoolean pending = new AtomicBoolean(false);

    static {
        new Companion(null);
    }

    @MainThread
    @Override
    public void observe(LifecycleOwner owner, final Observer<? super T> observer) {
        if (this.hasActiveObservers())
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.");

        super.observe(owner, new Observer<T>() {
            @Override
            public final void onChanged(T it) {
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(it);
                }
            }
        });
    }

    @MainThread
    @Override
    public void postValue(T value) {
        pending.set(true);
        super.postValue(value);
    }

    @MainThread
    @Override
    public void setValue(T value) {
        pending.set(true);
        super.setValue(value);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
