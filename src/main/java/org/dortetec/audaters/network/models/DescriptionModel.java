/*
 * Gson model that reads the description text from a JSON object's "rendered" field. The
 * constructor rejects a null description.
 */
package org.dortetec.audaters.network.models;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class DescriptionModel
{
    @SerializedName("rendered")
    private final String description;

    public DescriptionModel (String description)
    {
        Intrinsics.checkNotNullParameter(description, "description");
        this.description = description;
    }

    public final String getDescription ()
    {
        return description;
    }
}
