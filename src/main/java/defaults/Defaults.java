/*
 * Holds one shared Registry, built with a null argument when the interface is loaded.
 */
package defaults;

import registry.Registry;

public interface Defaults
{
   Registry DEFAULT_INSTANCE = new Registry(null);
}
