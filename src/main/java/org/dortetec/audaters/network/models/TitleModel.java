/*
 * Gson model that reads the title text from a JSON object's "rendered" field. The constructor
 * rejects a null title.
 */
package org.dortetec.audaters.network.models;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class TitleModel
{
    @SerializedName("rendered")
    private final String title;

    public TitleModel(String title)
    {
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
    }

    public final String getTitle ()
    {
        return title;
    }
}
