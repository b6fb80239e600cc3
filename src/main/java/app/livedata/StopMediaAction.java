/*
 * Coroutine body that posts an EmptyEvent on the default EventBus and finishes with Unit, with no
 * suspension points. create builds a fresh instance bound to the given completion. invoke performs
 * the same post directly instead of going through invokeSuspend.
 */
package app.livedata;

import app.player.event.EmptyEvent;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

@DebugMetadata(c = "com.dradatro.player.uimodule.displaybase.BaseViewModel$stopMedia$1", f = "BaseViewModel.kt", l = {}, m = "invokeSuspend")
public final class StopMediaAction extends SuspendLambda implements Function2<Object, Object, Object> {

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        return (Continuation<Unit>) (Continuation) new StopMediaAction(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failure, so no event is posted in that case.
        ResultKt.throwOnFailure(obj);
        EventBus.getDefault().post(new EmptyEvent());
        return Unit.INSTANCE;
    }

    public StopMediaAction(Continuation continuation) {
        // Arity 2 matches Function2; the first argument is never read.
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        Continuation continuation = (Continuation) completion;
        Intrinsics.checkNotNullParameter(continuation, "completion");
        new StopMediaAction(continuation);
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(unit);
        EventBus.getDefault().post(new EmptyEvent());
        return unit;
    }
}
