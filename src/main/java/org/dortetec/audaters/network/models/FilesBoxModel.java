package org.dortetec.audaters.network.models;

import com.google.android.material.timepicker.a_2;

import java.util.List;

import json.JsonKey;

public final class FilesBoxModel
{
    /**
     * Read from the download_files key of the meta_box object.
     */
    @JsonKey("download_files")
    private final List<FileModel> files;

    public FilesBoxModel (List<FileModel> files)
    {
        a_2.j(files, "files");
        this.files = files;
    }

    public final List<FileModel> getFiles ()
    {
        return files;
    }

}
