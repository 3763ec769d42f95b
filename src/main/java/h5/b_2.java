package h5;

/**
 * Named in CallbackHandler's implements list; the code calls nothing through it.
 */
public interface b_2 {
}
