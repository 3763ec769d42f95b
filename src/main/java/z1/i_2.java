package z1;

/**
 * A one-argument function, as the event store's row mappers implement it.
 */
public interface i_2 {
    Object apply(Object input);
}
