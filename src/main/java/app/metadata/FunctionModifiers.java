/*
 * Declares boolean queries for a callable's external, infix, inline, operator and suspend flags.
 */
package app.metadata;

import kotlin.Function;

public interface FunctionModifiers extends CallableDescriptor, Function {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    boolean isSuspend();
}
