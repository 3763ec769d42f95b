package org.dortetec.audaters.network.models;

import com.google.android.material.timepicker.a_2;

import json.JsonKey;

/**
 * One entry of meta_box.download_files: the file's name and URL.
 */
public final class FileModel
{
    @JsonKey("name")
    private final String name;

    @JsonKey("url")
    private final String url;

    public FileModel (String name, String url)
    {
        a_2.j(name, "name");
        a_2.j(url, "url");
        this.name = name;
        this.url = url;
    }

    public final String getName ()
    {
        return name;
    }

    public final String getUrl ()
    {
        return url;
    }
}
