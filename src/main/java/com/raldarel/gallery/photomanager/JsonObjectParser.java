/*
 * Contract for turning a JSONObject into a ParsedEntity within a ParseContext; malformed input
 * surfaces as JSONException.
 */
package com.raldarel.gallery.photomanager;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonObjectParser {
    ParsedEntity parseJson(ParseContext context, JSONObject json) throws JSONException;
}
