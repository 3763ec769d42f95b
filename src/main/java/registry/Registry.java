package registry;

/**
 * Holds one shared value.
 */
public final class Registry {

    public final Object value;

    public Registry(Object value) {
        this.value = value;
    }
}
