package org.dortetec.audaters.network.models;

import kotlin.jvm.internal.Intrinsics;

import json.JsonKey;

/**
 * Holds the rendered text of the content object in a post.
 */
public final class DescriptionModel
{
    @JsonKey("rendered")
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
