/*
 * LiveData that delivers each set or posted value to its observer at most once. Setting a value
 * raises the pending flag. observe keeps only the latest owner, removing the observers of earlier
 * owners, and wraps the new observer so it fires only when it can clear the flag. A value that was
 * already delivered is therefore not replayed when an observer subscribes again, for example after
 * its owner is recreated.
 */
package app.livedata;

import android.util.Log;

import androidx.annotation.MainThread;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.util.ViewUtils;

public final class SingleLiveEvent<T> extends MutableLiveData<T> {
    public static final String TAG;
    // Set by each new value and cleared once the observer has received it
    public final AtomicBoolean pending = new AtomicBoolean(false);
    public final ArrayList<LifecycleOwner> owners = new ArrayList<>();

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    static {
        new Companion((DefaultConstructorMarker) null);
        TAG = "SingleLiveEvent";
    }

    @Override
    @MainThread
    public void observe(LifecycleOwner lifecycleOwner, Observer<? super T> observer) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "owner");
        Intrinsics.checkNotNullParameter(observer, "observer");
        // The warning is logged before the earlier observers are removed, so it reports that a
        // previous observer was still active.
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.");
        }
        // Removing by owner drops every observer that owner registered, including earlier wrappers
        // from the same owner.
        for (LifecycleOwner previousOwner : this.owners) {
            removeObservers(previousOwner);
        }
        this.owners.clear();
        ViewUtils.addOnlyOne(this.owners, lifecycleOwner, new SameOwnerPredicate(lifecycleOwner));
        super.observe(lifecycleOwner, new Observer<T>() {
            @Override
            public final void onChanged(T t) {
                // compareAndSet lets exactly one delivery clear the flag; a later dispatch of the
                // same value finds it false and is skipped.
                if (SingleLiveEvent.this.pending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            }
        });
    }

    @Override
    @MainThread
    public void postValue(T t) {
        // The flag is raised on the calling thread before the value reaches the main thread.
        this.pending.set(true);
        super.postValue(t);
    }

    @Override
    @MainThread
    public void setValue(T t) {
        this.pending.set(true);
        super.setValue(t);
    }
}
