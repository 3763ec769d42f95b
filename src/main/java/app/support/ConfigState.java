/*
 * Process-wide mutable settings kept in static fields: two flags, a file item, a mod item, and a
 * mod list that starts as Lists.EMPTY.
 */
package app.support;

import java.util.List;

import collections.Lists;
import model.ModFileItem;
import model.ModItem;

public abstract class ConfigState {
    public static boolean isDebug;
    public static boolean isEnabled;
    public static ModFileItem handler;
    public static ModItem listener;
    public static List<ModItem> mods = Lists.EMPTY;
}
