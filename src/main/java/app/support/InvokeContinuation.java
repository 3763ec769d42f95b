/*
 * Runs a no-argument Action once as a coroutine body. create copies the action into a fresh
 * instance, and invoke builds that instance and runs it at once.
 */
package app.support;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import functions.Action;
import functions.SuspendAction;
import kotlin.Unit;

public final class InvokeContinuation extends SuspendLambda implements SuspendAction {
    public final Action action;

    public InvokeContinuation(Action action, Continuation completion) {
        super(2, completion);
        this.action = action;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new InvokeContinuation(action, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        InvokeContinuation intention = (InvokeContinuation) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        intention.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If result holds a failure, it is thrown here and the action never runs.
        ResultKt.throwOnFailure(result);
        action.invoke();
        return Unit.INSTANCE;
    }
}
