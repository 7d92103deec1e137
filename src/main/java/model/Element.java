/*
 * Named model element that turns JSON fields into a value and reports its node type.
 */
package model;

import java.util.Map;

import app.expr.type.NodeType;

import org.json.JSONObject;

public interface Element {

     String getName();
     Object parseFields(Map<String, JSONObject> fields);
     NodeType getProvider();
}
