package app.metadata;

import function.FunctionType;

/**
 * Exposes the declaration modifiers of a callable as independent flags.
 */
public interface FunctionModifiers extends CallableDescriptor, FunctionType {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    boolean isSuspend();
}
