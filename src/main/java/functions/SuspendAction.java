package functions;

import kotlin.jvm.functions.Function2;

/**
 * A two-argument function, such as a suspend lambda taking its receiver and continuation.
 */
public interface SuspendAction extends Function2<Object, Object, Object> {
}
