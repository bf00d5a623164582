/*
 * Starts coroutines in cancellable mode. Each starter intercepts a continuation, built from the
 * block and receiver in the With variant, and resumes it with Unit through resumeCancellableWith,
 * passing an onCancellation handler where one is given. A throw during start resumes the
 * completion with a failure and then leaves the starter.
 */
package app.coroutines;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.internal.DispatchedContinuationKt;

public final class CoroutineStartersKt {
    /**
     * Mask bit 4 means onCancellation was omitted, so it defaults to null. Masks 4 and 6 drop any
     * handler passed in, while mask 0 keeps it. Other bits and marker are ignored.
     */
    public static void startCoroutineCancellableWithDefault(Function2 block, Object obj, Continuation continuation, Function1 onCancellation, int mask, Object marker) {
        if ((mask & 4) != 0) {
            onCancellation = null;
        }
        startCoroutineCancellableWith(block, obj, continuation, onCancellation);
    }

    // Resumes the completion with the failure, then rethrows it.
    private static final void failWith(Continuation<?> completion, Throwable e) {
        try {
            completion.resumeWith(ResultKt.createFailure(e));
            // The throw inside the try lands in the catch, which hands it to rethrow so it escapes
            // without a throws clause.
            throw e;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public static final void startCoroutineCancellable(Continuation<? super Unit> continuation, Continuation<?> completion) {
        try {
            Continuation intercepted = IntrinsicsKt.intercepted(continuation);
            // Unit is the resume value because the starting continuation takes no input, and null
            // means no cancellation handler.
            DispatchedContinuationKt.resumeCancellableWith(intercepted, Unit.INSTANCE, null);
        } catch (Throwable e) {
            failWith(completion, e);
        }
    }

    public static final <R, T> void startCoroutineCancellableWith(Function2<? super R, ? super Continuation<? super T>, ? extends Object> block, R receiver, Continuation<? super T> continuation, Function1<? super Throwable, Unit> onCancellation) {
        try {
            // createCoroutineUnintercepted wraps block and receiver into a coroutine that
            // completes into continuation, and intercepted lets the context's dispatcher run it.
            Continuation intercepted = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, receiver, continuation));
            DispatchedContinuationKt.resumeCancellableWith(intercepted, Unit.INSTANCE, onCancellation);
        } catch (Throwable e) {
            // The continuation that was to receive the block's result receives the startup failure
            // instead.
            failWith(continuation, e);
        }
    }

    /**
     * The unchecked cast to T lets any Throwable, checked or not, leave without a throws clause;
     * the RuntimeException return type lets callers write throw rethrow(...), though the method
     * never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
