/*
 * Coroutine body that runs a one-argument block with the CoroutineScope it is launched in. create
 * copies the block into a new instance and stores the scope there. invoke chains create and
 * invokeSuspend. The body finishes in one step because it never suspends.
 */
package app.ui.extensions;

import j.Unit;
import j.q.Continuation;
import j.q.j.a.DebugMetadata;
import j.q.j.a.SuspendLambda;
import j.s.b.Function1;
import j.s.b.Function2;
import j.s.c.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
    c = "com.dradatro.player.utils.extensions.CoroutineExtensionKt$launchMain$1",
    f = "CoroutineExtension.kt",
    l = {},
    m = "invokeSuspend"
)
public final class LaunchMainCoroutine extends SuspendLambda implements Function2 {
    public Object scope;

    public final Function1 block;

    public LaunchMainCoroutine(Function1 block, Continuation completion) {
        super(2, completion);
        this.block = block;
    }

    @Override
    public final Continuation<Unit> create(Object receiver, Continuation<?> completion) {
        Intrinsics.d(completion, "completion");
        LaunchMainCoroutine $receiver = new LaunchMainCoroutine(block, completion);
        // The scope is kept untyped here and cast in invokeSuspend, so a receiver that is not a
        // CoroutineScope fails there with ClassCastException.
        $receiver.scope = receiver;
        return (Continuation<Unit>) (Continuation) $receiver;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        // Each invocation works on a fresh instance, so separate launches do not share the scope
        // field.
        return ((LaunchMainCoroutine) this.create(receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        g.b.a.a.I0($result);
        CoroutineScope $this$launch = (CoroutineScope) scope;
        block.invoke($this$launch);
        // Returning Unit rather than a suspension marker completes the coroutine at once.
        return Unit.INSTANCE;
    }
}
