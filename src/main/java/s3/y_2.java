package s3;

/**
 * Named in CallbackHandler's implements list; the code calls nothing through it.
 */
public interface y_2 {
}
