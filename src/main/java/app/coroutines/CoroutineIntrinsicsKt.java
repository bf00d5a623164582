package app.coroutines;

import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.DebugKt;
import kotlinx.coroutines.JobSupportKt;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlin.coroutines.jvm.internal.CoroutineStackFrame;
import kotlin.coroutines.jvm.internal.DebugProbesKt;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.internal.StackTraceRecoveryKt;
import kotlinx.coroutines.internal.ThreadContextKt;

import kotlin.jvm.internal.TypeIntrinsics;

public final class CoroutineIntrinsicsKt {
    /**
     * Runs the block on the calling thread right away. If it returns without suspending, its
     * value, or its exception as a failure, resumes the completion at once.
     */
    public static final <R, T> void startInCurrentThread(Function2<? super R, ? super Continuation<? super T>, ? extends Object> block, R receiver, Continuation<? super T> completion) {
        Object result;
        Continuation probed = DebugProbesKt.probeCoroutineCreated(completion);
        try {
            CoroutineContext context = completion.getContext();
            // The value from updateThreadContext is handed back to restoreThreadContext in finally, so the pair stays matched
            // even when the block throws.
            Object oldValue = ThreadContextKt.updateThreadContext(context, null);
            try {
                result = ((Function2) TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2)).invoke(receiver, probed);
            } finally {
                ThreadContextKt.restoreThreadContext(context, oldValue);
            }
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        // A suspended block resumes probed itself later, so resuming it here as well would
        // complete it twice.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return;
        }
        probed.resumeWith(result);
    }

    /**
     * Runs the block with scope as its continuation and returns the result directly. It returns
     * the suspension marker when the block suspends or makeCompletingOnce reports COMPLETING_WAITING_CHILDREN.
     */
    public static final <T, R> Object startInScopeOrReturn(ScopeCoroutine<? super T> scope, R receiver, Function2<? super R, ? super Continuation<? super T>, ? extends Object> block) {
        Object result;
        try {
            try {
                result = ((Function2) TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2)).invoke(receiver, scope);
            } catch (Throwable th) {
                // Turning a throw into a CompletedExceptionally lets it pass through makeCompletingOnce like any
                // other result.
                result = new CompletedExceptionally(th, false);
            }
            Object state;
            // The short-circuit means makeCompletingOnce is called only when the block did not suspend.
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED() || (state = scope.makeCompletingOnce$kotlinx_coroutines_core(result)) == JobSupportKt.COMPLETING_WAITING_CHILDREN) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
            if (state instanceof CompletedExceptionally) {
                Throwable cause = ((CompletedExceptionally) state).cause;
                Continuation<? super T> continuation = scope.uCont;
                // The cause goes through recoverStackTrace only when stack-trace recovery is enabled and the
                // continuation is a CoroutineStackFrame.
                if (DebugKt.getRECOVER_STACK_TRACES() && (continuation instanceof CoroutineStackFrame)) {
                    cause = StackTraceRecoveryKt.recoverStackTrace(cause, continuation);
                }
                throw cause;
            }
            return JobSupportKt.unboxState(state);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Same rethrow as in CoroutineStartersKt: checked throwables leave without a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
