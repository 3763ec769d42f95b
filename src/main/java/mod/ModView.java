package mod;

/**
 * The mod screen as its presenter sees it; ModFragment is the one.
 */
public interface ModView {
}
