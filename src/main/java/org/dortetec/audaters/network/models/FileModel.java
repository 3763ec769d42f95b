/*
 * Holds one downloadable file's name and URL. Gson maps the JSON keys name and url onto the
 * fields, and a constructor call throws on a null for either.
 */
package org.dortetec.audaters.network.models;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of meta_box.download_files: the file's name and URL.
 */
public final class FileModel
{
    @SerializedName("name")
    private final String name;

    @SerializedName("url")
    private final String url;

    public FileModel (String name, String url)
    {
        // Throws with the parameter's name when it is null.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(url, "url");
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
