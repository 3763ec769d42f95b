/*
 * Gson model for one mod entry. It maps the JSON keys id, title, content,
 * jetpack_featured_media_url and meta_box to fields, and nests TitleModel, DescriptionModel and
 * FilesBoxModel for the wrapped title, the body text and the download list. The constructor
 * rejects null for every reference argument. When parsing, Gson fills the fields by reflection
 * without calling that constructor.
 */
package org.dortetec.audaters.network.models;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ModModel
{
    @SerializedName("id")
    private final int id;

    @SerializedName("title")
    private final TitleModel titleModel;

    @SerializedName("content")
    private final DescriptionModel descriptionModel;

    /**
     * Holds the image address from the featured-media key as a plain string.
     */
    @SerializedName("jetpack_featured_media_url")
    private final String imageUrl;

    /**
     * The download list sits inside this meta box object, under its download_files key.
     */
    @SerializedName("meta_box")
    private final FilesBoxModel filesBoxModel;

    public ModModel(int id, TitleModel titleModel, DescriptionModel descriptionModel, String imageUrl, FilesBoxModel filesBoxModel)
    {
        Intrinsics.checkNotNullParameter(titleModel, "titleModel");
        Intrinsics.checkNotNullParameter(descriptionModel, "descriptionModel");
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(filesBoxModel, "filesBoxModel");
        this.id = id;
        this.titleModel = titleModel;
        this.descriptionModel = descriptionModel;
        this.imageUrl = imageUrl;
        this.filesBoxModel = filesBoxModel;
    }

    public final DescriptionModel getDescriptionModel ()
    {
        return descriptionModel;
    }

    public final FilesBoxModel getFilesBoxModel ()
    {
        return filesBoxModel;
    }

    public final int getId ()
    {
        return id;
    }

    public final String getImageUrl ()
    {
        return imageUrl;
    }

    public final TitleModel getTitleModel ()
    {
        return titleModel;
    }
}
