/*
 * Root object that Gson maps the history file to. Gson also writes _comment_names as a field, so
 * that note appears inside the saved JSON.
 */
package com.galrifen;

import java.util.ArrayList;
import java.util.List;

public class NamesConfigData {
    public String _comment_names = "Stores current and previous nametags for entities. " +
            "Previous names are used to detect old entities. You can delete this file if it becomes too large, " +
            "it will recreate itself. Only thing safe to edit is previousNameTags: [].";

    public List<NameEntry> names = new ArrayList<>();
}
