package functions;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument function.
 */
public interface ActivityStartedCallback extends Function1<Object, Object> {
}
