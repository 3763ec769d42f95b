/*
 * Reports RetryHelper's current retryCount to a callback as a coroutine body. create makes a fresh
 * instance holding the same callback. invoke builds that instance and runs invokeSuspend right
 * away.
 */
package app.support;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import functions.ActivityStartedCallback;
import functions.SuspendAction;
import kotlin.Unit;

public final class CallbackContinuation extends SuspendLambda implements SuspendAction {
    public final ActivityStartedCallback callback;

    public CallbackContinuation(ActivityStartedCallback activityStartedCallback, Continuation completion) {
        super(2, completion);
        this.callback = activityStartedCallback;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CallbackContinuation(callback, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CallbackContinuation intention = (CallbackContinuation) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        intention.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // retryLaunch resets this shared static to 0 before each launch. The callback therefore
        // gets the value at the moment this body runs, not when the instance was created.
        int count = RetryHelper.retryCount;
        Integer boxedInt = new Integer(count);
        callback.invoke(boxedInt);
        return Unit.INSTANCE;
    }
}
