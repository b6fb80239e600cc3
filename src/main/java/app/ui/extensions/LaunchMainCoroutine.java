package app.ui.extensions;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
    c = "com.dradatro.player.utils.extensions.CoroutineExtensionKt$launchMain$1",
    f = "CoroutineExtension.kt",
    l = {},
    m = "invokeSuspend"
)
public final class LaunchMainCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;

    public final Function1 block;

    public LaunchMainCoroutine(Function1 block, Continuation completion) {
        super(2, completion);
        this.block = block;
    }

    @Override
    public final Continuation<Unit> create(Object receiver, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        LaunchMainCoroutine $receiver = new LaunchMainCoroutine(block, completion);
        $receiver.scope = receiver;
        return (Continuation<Unit>) (Continuation) $receiver;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((LaunchMainCoroutine) (Object) this.create(receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        CoroutineScope $this$launch = (CoroutineScope) scope;
        block.invoke($this$launch);
        return Unit.INSTANCE;
    }
}
