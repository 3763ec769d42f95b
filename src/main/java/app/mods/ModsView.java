package app.mods;

/**
 * The screen that ModsPresenter serves (MainFragment).
 */
public interface ModsView {
}
