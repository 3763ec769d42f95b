package results;

/**
 * A result that holds the exception a computation failed with.
 */
public final class FailureResult {

    public final Throwable exception;

    public FailureResult(Throwable exception) {
        this.exception = exception;
    }
}
