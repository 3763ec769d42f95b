package app.metadata;

/**
 * A declaration that can be called.
 */
public interface CallableDescriptor {
}
