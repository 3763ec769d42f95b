package model;

/**
 * One downloadable file of a mod: its shown name and its URL.
 */
public final class ModFileItem {
    public final String name;
    public final String url;

    public ModFileItem(String name, String url) {
        this.name = name;
        this.url = url;
    }
}
