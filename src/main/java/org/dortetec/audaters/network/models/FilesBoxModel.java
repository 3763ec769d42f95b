/*
 * Gson model that maps the "download_files" JSON array to a list of FileModel entries. The
 * constructor rejects a null list.
 */
package org.dortetec.audaters.network.models;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class FilesBoxModel
{
    @SerializedName("download_files")
    private final List<FileModel> files;

    public FilesBoxModel (List<FileModel> files)
    {
        Intrinsics.checkNotNullParameter(files, "files");
        this.files = files;
    }

    public final List<FileModel> getFiles ()
    {
        return files;
    }

}
