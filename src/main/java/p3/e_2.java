package p3;

/**
 * The UTF-8 codec shared by the flat-buffer tables; Table creates it on first use.
 */
public final class e_2 {

    public static e_2 a;
}
