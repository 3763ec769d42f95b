/*
 * Settles the race between a suspending caller and a resumer over one result slot. The slot starts
 * at UNDECIDED. If resumeWith runs first, it stores the value, and getOrThrow later returns that
 * value directly. If getOrThrow runs first, it claims the slot as COROUTINE_SUSPENDED and returns
 * that marker. A later resumeWith then sets RESUMED and forwards the result to the delegate. Only
 * one resume is accepted, and any later one throws.
 */
package coroutine.context;

import kotlin.jvm.internal.Intrinsics;

import frames.StackFrame;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import results.FailureResult;

import state.CoroutineState;

public final class SafeContinuation implements Continuation, StackFrame
{
    /**
     * Holds UNDECIDED, COROUTINE_SUSPENDED, RESUMED, or the value or FailureResult passed to
     * resumeWith. It changes only through compare-and-set via RESULT_UPDATER.
     */
    private volatile Object result;
    public static final AtomicReferenceFieldUpdater RESULT_UPDATER =
        AtomicReferenceFieldUpdater.newUpdater(
            SafeContinuation.class, Object.class, "result");

    public final Continuation delegate;

    @Override
    public final StackFrame getCallerFrame()
    {
        Continuation delegate = this.delegate;
        // Returns null when the delegate is not itself a frame, which ends the caller chain here.
        return (StackFrame) (delegate instanceof StackFrame ? delegate : null);
    }

    public final Object getOrThrow()
    {
        try
        {
            Object result = this.result;
            CoroutineState undecided = CoroutineState.UNDECIDED;
            Object coroutine_suspended = CoroutineState.COROUTINE_SUSPENDED;
            if (result == undecided)
            {
                AtomicReferenceFieldUpdater updater = RESULT_UPDATER;
                boolean suspended;
                while (true)
                {
                    // Claiming the undecided slot means any later resumeWith has to go through the
                    // delegate, so the caller really suspends.
                    if (updater.compareAndSet(this, undecided, coroutine_suspended))
                    {
                        suspended = true;
                        break;
                    }
                    // The compare-and-set failed and the state has moved on, meaning a resumeWith
                    // won the race. The loop exits so the stored value is reread and returned
                    // synchronously.
                    if (updater.get(this) != undecided)
                    {
                        suspended = false;
                        break;
                    }
                }
                if (suspended)
                    return coroutine_suspended;
                result = this.result;
            }
            // RESUMED means the result was already forwarded to the delegate, so the caller still
            // sees a suspension.
            if (result == CoroutineState.RESUMED)
                return coroutine_suspended;
            // A stored failure is unwrapped and its exception is thrown, while any other value is
            // returned as it is.
            if (result instanceof FailureResult)
                throw ((FailureResult) result).exception;
            return result;
        }
        catch (Throwable thrown)
        {
            // rethrow only casts, so checked throwables escape without being wrapped.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void resumeWith(Object result)
    {
        while (true)
        {
            Object result1 = this.result;
            CoroutineState undecided = CoroutineState.UNDECIDED;
            boolean updated = false;
            // A resume arriving before anyone suspended stores the result for getOrThrow to
            // return. If the compare-and-set loses, the outer loop rereads the new state.
            if (result1 == undecided)
            {
                AtomicReferenceFieldUpdater updater = RESULT_UPDATER;
                do
                {
                    if (updater.compareAndSet(this, undecided, result))
                    {
                        updated = true;
                        break;
                    }
                }
                while (updater.get(this) == undecided);
                if (updated)
                    return;
                continue;
            }

            CoroutineState coroutine_suspended = CoroutineState.COROUTINE_SUSPENDED;
            // Any state other than suspended means a result was already stored or forwarded, so a
            // second resume is rejected.
            if (result1 != coroutine_suspended)
                throw new IllegalStateException("Already resumed");
            AtomicReferenceFieldUpdater updater = RESULT_UPDATER;
            CoroutineState resumed = CoroutineState.RESUMED;
            do
            {
                // Marking RESUMED before forwarding ensures that at most one resumeWith call
                // reaches the delegate.
                if (updater.compareAndSet(this, coroutine_suspended, resumed))
                {
                    updated = true;
                    break;
                }
            }
            while (updater.get(this) == coroutine_suspended);
            if (updated)
            {
                delegate.resumeWith(result);
                return;
            }
        }
    }

    @Override
    public final CoroutineContext getContext()
    {
        return delegate.getContext();
    }

    public SafeContinuation(Continuation delegate)
    {
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        CoroutineState undecided = CoroutineState.UNDECIDED;
        this.delegate = delegate;
        this.result = undecided;
    }

    @Override
    public final String toString()
    {
        return "SafeContinuation for " + delegate;
    }

    /**
     * Throws the given throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
