/*
 * Holds a language list that Gson fills from the JSON keys default, tags and localizedNames, and
 * prints it for logs. The static block runs initStrings once when the class loads, so the labels
 * that toString uses are set before any instance can print.
 */
package com.netflix.mediaclient.service.webclient.model.leafs;

import text.ToStringHelper;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public final class NrmLanguagesData {
    static {
        initStrings(false);
    }

    static String defaultLabel;
    static String tagsLabel;
    static String suffixLabel;

    /**
     * Passing true only adds one nested call with false before the same three assignments. Either
     * argument therefore ends with every label assigned.
     */
    public static void initStrings(boolean locked) {
        if (locked) initStrings(false);
        defaultLabel = UserProfileImpl.decodeString("");
        tagsLabel = UserProfileImpl.decodeString("");
        suffixLabel = UserProfileImpl.decodeString("");
    }

    public NrmLanguagesData() {
    }

    @SerializedName("default")
    public String defaultLanguage;
    @SerializedName("tags")
    public String[] tags;
    @SerializedName("localizedNames")
    public String[] localizedNames;

    @Override
    public final String toString() {
        // Arrays.toString prints a null array as "null", so unset tags or localizedNames still
        // format. The last array and the closing '}' are handed to ToStringHelper.finish to
        // complete the text.
        return ToStringHelper.finish(new StringBuilder(defaultLabel)
                        .append(defaultLanguage)
                        .append(tagsLabel)
                        .append(Arrays.toString(tags))
                        .append(suffixLabel)
                , Arrays.toString(localizedNames), '}');
    }
}
