// Stand-in for the NIFCLOUD mbaas SDK's record (see NCMB): one JSON object of a class's records.
package com.nifcloud.mbaas.core;

import org.json.JSONObject;

public class NCMBObject {
    final JSONObject fields;

    NCMBObject(JSONObject fields) {
        this.fields = fields;
    }

    /** The field's value as text, or null when the record has no such field. */
    public String getString(String key) {
        Object value = fields.opt(key);
        return value == null || value == JSONObject.NULL ? null : value.toString();
    }

    /** The field's value as its JSON type (a Boolean, a String, a number, ...), or null when there is none. */
    public Object get(String key) {
        Object value = fields.opt(key);
        return value == JSONObject.NULL ? null : value;
    }
}
