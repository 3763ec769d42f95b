package org.dortetec.audaters.network.models;

import com.google.android.material.timepicker.a_2;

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
        a_2.j(description, "description");
        this.description = description;
    }

    public final String getDescription ()
    {
        return description;
    }
}
