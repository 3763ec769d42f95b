/*
 * Finishes an HTML image load as a coroutine body. It sets the TextView's current text again, then
 * passes the placeholder to the getter's callback. create copies the getter and placeholder into a
 * fresh instance, and invoke builds it and runs it at once. Because it changes a view, it must run
 * on the main thread.
 */
package app.support;

import android.graphics.drawable.BitmapDrawable;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import functions.SuspendAction;
import kotlin.Unit;

public final class SetTextContinuation extends SuspendLambda implements SuspendAction {
    public final HtmlImageGetter getter;
    public final BitmapDrawable placeholder;
    public SetTextContinuation(HtmlImageGetter getter, BitmapDrawable placeholder, Continuation completion) {
        super(2, completion);
        this.getter = getter;
        this.placeholder = placeholder;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SetTextContinuation(getter, placeholder, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SetTextContinuation intention = (SetTextContinuation) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        intention.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        HtmlImageGetter htmlImageGetter = getter;
        // setting the same text again makes the view redraw its images
        htmlImageGetter.textView.setText(htmlImageGetter.textView.getText());
        // The callback receives the placeholder, which now wraps the loaded image, not a separate
        // drawable.
        htmlImageGetter.callback.invoke(placeholder);
        return Unit.INSTANCE;
    }
}
