/*
 * Hands a File to another continuation as a coroutine body. create stores the value it receives in
 * file on a new instance that shares the same consumer. invoke builds that instance and runs
 * invokeSuspend at once, which resumes consumer with the stored file.
 */
package app.support;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import functions.SuspendAction;
import kotlin.Unit;

import java.io.File;

public final class FileContinuation extends SuspendLambda implements SuspendAction {
    public final Continuation consumer;
    public Object file;

    public FileContinuation(Continuation consumer, Continuation completion) {
        super(2, completion);
        this.consumer = consumer;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        FileContinuation intention = new FileContinuation(consumer, continuation);
        // The file travels through this field because invokeSuspend only receives Unit from
        // invoke.
        intention.file = value;
        return intention;
    }

    @Override
    public final Object invoke(Object file, Object continuation) {
        FileContinuation intention = (FileContinuation) create((File) file, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        intention.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        File file = (File) this.file;
        // The File object itself is the resume value; it is not wrapped first.
        consumer.resumeWith(file);
        return Unit.INSTANCE;
    }
}
