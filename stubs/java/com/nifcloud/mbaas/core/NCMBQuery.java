// Stand-in for the NIFCLOUD mbaas SDK's query (see NCMB): the records of the class, read from
// <folder>/classes/<class name>.json, that hold each value asked for.
package com.nifcloud.mbaas.core;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class NCMBQuery<T extends NCMBObject> {
    private final String className;
    private final Map<String, Object> equalTo = new LinkedHashMap<>();

    public NCMBQuery(String className) {
        this.className = className;
    }

    public void whereEqualTo(String key, Object value) {
        equalTo.put(key, value);
    }

    public void findInBackground(FindCallback<T> callback) {
        NCMB.EXECUTOR.execute(() -> {
            try {
                callback.done(find(), null);
            } catch (NCMBException e) {
                callback.done(null, e);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private List<T> find() throws NCMBException {
        File folder = NCMB.folder();
        if (folder == null) {
            throw NCMB.offline();
        }
        File records = new File(new File(folder, "classes"), className + ".json");
        List<T> found = new ArrayList<>();
        if (!records.isFile()) {
            return found;
        }
        try {
            JSONArray array = new JSONArray(new String(Files.readAllBytes(records.toPath()), StandardCharsets.UTF_8));
            for (int i = 0; i < array.length(); i++) {
                JSONObject record = array.getJSONObject(i);
                boolean matches = true;
                for (Map.Entry<String, Object> condition : equalTo.entrySet()) {
                    Object value = record.opt(condition.getKey());
                    // Values match by their text in this stub, so the number 1 and the string "1"
                    // both meet a condition; the service compares values together with their JSON
                    // types.
                    matches &= value != null && String.valueOf(value).equals(String.valueOf(condition.getValue()));
                }
                if (matches) {
                    found.add((T) new NCMBObject(record));
                }
            }
            return found;
        } catch (IOException | JSONException e) {
            throw new NCMBException("E500001", e.getMessage());
        }
    }
}
