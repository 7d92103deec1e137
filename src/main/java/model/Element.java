package model;

import java.util.Map;

import element.ElementSource;

import org.json.JSONObject;

/**
 * A named element whose field values are parsed from JSON objects keyed by name.
 */
public interface Element {

     String getName();
     Object parseFields(Map<String, JSONObject> fields);
     ElementSource getProvider();
}
