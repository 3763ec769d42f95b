/*
 * Context element type whose index constant is fixed at zero.
 */
package coroutine.context;

public interface ZeroIndexElement extends ContextElement
{
   int INDEX = 0;
}
