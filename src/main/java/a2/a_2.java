package a2;

/**
 * Thrown when the event store's database can't be opened or locked in time.
 */
public final class a_2 extends RuntimeException {
    public a_2(String message, Throwable cause) {
        super(message, cause);
    }
}
