package functions;

import kotlin.jvm.functions.Function0;

/**
 * A no-argument function.
 */
public interface Action extends Function0<Object> {
}
