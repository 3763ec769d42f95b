package state;

/**
 * The toggles ModsCallback flips to mark mods as premium.
 */
public final class LifecycleOwnerKt {
    public static boolean useFirstToggle;
    public static boolean firstToggle;
    public static boolean secondToggle;
}
