/*
 * Predicate that is true when its argument equals the owner it was built with; SingleLiveEvent
 * passes it to ViewUtils.addOnlyOne together with its owner list.
 */
package app.livedata;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SameOwnerPredicate extends Lambda implements Function1 {
    public final LifecycleOwner owner;

    @Override
    public Object invoke(Object o) {
        LifecycleOwner candidate = (LifecycleOwner) o;
        Intrinsics.checkNotNullParameter(candidate, "it");
        // Intrinsics.areEqual compares with equals and treats two nulls as equal.
        return Intrinsics.areEqual(candidate, owner);
    }

    public SameOwnerPredicate(LifecycleOwner owner) {
        super(1);
        this.owner = owner;
    }
}
