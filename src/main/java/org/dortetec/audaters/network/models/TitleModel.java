package org.dortetec.audaters.network.models;

import com.google.android.material.timepicker.a_2;

import json.JsonKey;

/**
 * Holds the rendered string of the title object in a post.
 */
public final class TitleModel
{
    @JsonKey("rendered")
    private final String title;

    public TitleModel(String title)
    {
        a_2.j(title, "title");
        this.title = title;
    }

    public final String getTitle ()
    {
        return title;
    }
}
