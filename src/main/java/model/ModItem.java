package model;

import java.util.List;

/**
 * One mod of the list: the post's title, HTML description, picture URL, its files and whether it
 * is shown as premium.
 */
public final class ModItem {
    public final String name;
    public final String description;
    public final String imageUrl;
    public final List<ModFileItem> files;
    public final boolean showBadge;

    public ModItem(String name, String description, String imageUrl, List<ModFileItem> files, boolean showBadge) {
        this.name = name;
        this.description = description;
        this.imageUrl = imageUrl;
        this.files = files;
        this.showBadge = showBadge;
    }

    /** The premium flag, which the list shows as the badge; Kotlin reads it as isPremium. */
    public final boolean isPremium() {
        return this.showBadge;
    }
}
