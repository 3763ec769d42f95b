/*
 * A single static list, items, that holds Lists.EMPTY until a caller replaces it.
 */
package app.support;

import java.util.List;

import collections.Lists;

public abstract class DefaultLists {
    public static List items = Lists.EMPTY;
}
