package function;

/**
 * A value that is a function.
 */
public interface FunctionType extends kotlin.Function {
}
