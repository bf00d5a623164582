package app.coroutines2;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.internal.DispatchedContinuationKt;

public final class CoroutineStartersKt {
    /**
     * Mask bit 4 means function1 was omitted, so it defaults to null. Masks 4 and 6 drop any
     * handler passed in, while mask 0 keeps it. Other bits and obj2 are ignored.
     */
    public static void startCoroutineCancellableWithDefault(Function2 function2, Object obj, Continuation continuation, Function1 function1, int mask, Object obj2) {
        if ((mask & 4) != 0) {
            function1 = null;
        }
        startCoroutineCancellableWith(function2, obj, continuation, function1);
    }

    // Resumes the completion with the failure, then rethrows it.
    private static final void failWith(Continuation<?> completion, Throwable e) {
        try {
            Result.Companion companion = Result.Companion;
            completion.resumeWith(ResultKt.createFailure(e));
            // The caller still sees e after the completion has failed. If resumeWith itself
            // throws, that exception propagates instead of e.
            throw e;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public static final void startCoroutineCancellable(Continuation<? super Unit> continuation, Continuation<?> completion) {
        try {
            Continuation intercepted = IntrinsicsKt.intercepted(continuation);
            Result.Companion companion = Result.Companion;
            // Any throw while intercepting or starting is reported to the completion and also
            // rethrown to the caller.
            DispatchedContinuationKt.resumeCancellableWith(intercepted, Unit.INSTANCE, null);
        } catch (Throwable e) {
            failWith(completion, e);
        }
    }

    public static final <R, T> void startCoroutineCancellableWith(Function2<? super R, ? super Continuation<? super T>, ? extends Object> function2, R receiver, Continuation<? super T> continuation, Function1<? super Throwable, Unit> function1) {
        try {
            Continuation intercepted = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(function2, receiver, continuation));
            Result.Companion companion = Result.Companion;
            DispatchedContinuationKt.resumeCancellableWith(intercepted, Unit.INSTANCE, function1);
        } catch (Throwable e) {
            failWith(continuation, e);
        }
    }

    /**
     * The unchecked cast to T lets any Throwable, including checked ones, leave without a throws
     * clause. The RuntimeException return type only allows "throw rethrow(x)" at call sites, and
     * the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
