package frames;

/**
 * A frame of a suspended call chain.
 */
public interface StackFrame {

    /** The frame of the caller, or null. */
    StackFrame getCallerFrame();
}
