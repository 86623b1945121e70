/*
 * A setting whose value lives in a Storage seeded with the given Boolean.
 */
package app.settings;

import app.storage.Storage;

public class BooleanSetting implements Setting {
    public final Storage storage;

    public BooleanSetting(Boolean bool) {
        this.storage = new Storage(bool);
    }
}
