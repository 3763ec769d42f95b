package lang;

/**
 * Stands for the class of kotlin.Result; reading classInit only makes sure the class is loaded.
 */
public final class Result {
    public static int classInit;
}
