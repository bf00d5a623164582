package app.coroutines2;

import app.coroutines.DebugSettings;
import app.coroutines.ExceptionalState;
import app.coroutines.JobStates;

import core.Failures;
import core.Result;

import coroutinecore.Continuation;
import coroutinecore.CoroutineContext;

import coroutinedebug.CoroutineProbes;
import coroutinedebug.StackFrameContinuation;

import coroutinesupport.CoroutineSuspendUtil;

import functions.Function2;

import kotlinx.coroutines.internal.a0_2;
import kotlinx.coroutines.internal.b0_2;
import kotlinx.coroutines.internal.g0_2;

import runtime.TypeChecks;

public final class CoroutineIntrinsicsKt {
    /**
     * Runs the block on the calling thread right away. If it returns without suspending, its
     * value, or its exception as a failure, resumes the completion at once.
     */
    public static final <R, T> void startInCurrentThread(Function2<? super R, ? super Continuation<? super T>, ? extends Object> function2, R receiver, Continuation<? super T> completion) {
        Object obj;
        Continuation probed = CoroutineProbes.probeCoroutineCreated(completion);
        try {
            CoroutineContext context = completion.getContext();
            // The value from g0_2.c is handed back to g0_2.a in finally, so the pair stays matched
            // even when the block throws.
            Object oldValue = g0_2.c(context, null);
            try {
                obj = ((Function2) TypeChecks.checkFunctionArity(function2, 2)).invoke(receiver, probed);
            } finally {
                g0_2.a(context, oldValue);
            }
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            obj = Failures.createFailure(e);
        }
        // A suspended block resumes probed itself later, so resuming it here as well would
        // complete it twice.
        if (obj == CoroutineSuspendUtil.getCoroutineSuspended()) {
            return;
        }
        Result.Companion companion2 = Result.Companion;
        probed.resumeWith(Result.wrap(obj));
    }

    /**
     * Runs the block with scope as its continuation and returns the result directly. It returns
     * the suspension marker when the block suspends or scope.X reports WAITING_MARKER.
     */
    public static final <T, R> Object startInScopeOrReturn(a0_2<? super T> scope, R receiver, Function2<? super R, ? super Continuation<? super T>, ? extends Object> function2) {
        Object result;
        try {
            try {
                result = ((Function2) TypeChecks.checkFunctionArity(function2, 2)).invoke(receiver, scope);
            } catch (Throwable th) {
                // Turning a throw into an ExceptionalState lets it pass through scope.X like any
                // other result.
                result = new ExceptionalState(th, false, 2, null);
            }
            Object state;
            // The short-circuit means scope.X is called only when the block did not suspend.
            if (result == CoroutineSuspendUtil.getCoroutineSuspended() || (state = scope.X(result)) == JobStates.WAITING_MARKER) {
                return CoroutineSuspendUtil.getCoroutineSuspended();
            }
            if (state instanceof ExceptionalState) {
                Throwable cause = ((ExceptionalState) state).cause;
                Continuation<? super T> continuation = scope.g;
                // The cause goes through b0_2.a only when stack-trace recovery is enabled and the
                // continuation is a StackFrameContinuation.
                if (DebugSettings.recoverStackTraces() && (continuation instanceof StackFrameContinuation)) {
                    cause = b0_2.a(cause, (StackFrameContinuation) continuation);
                }
                throw cause;
            }
            return JobStates.unwrapState(state);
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
