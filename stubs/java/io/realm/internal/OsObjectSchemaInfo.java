/*
 * Stand-in for Realm's io.realm.internal.OsObjectSchemaInfo: the columns of one class, as a
 * generated proxy declares them (its getExpectedObjectSchemaInfo).
 */
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds one class's columns by internal name, built through Builder in the order they are added;
 * getProperty throws IllegalStateException for a name that was never added.
 */
public class OsObjectSchemaInfo {
    private final String className;
    private final Map<String, Property> properties;

    OsObjectSchemaInfo(String className, Map<String, Property> properties) {
        this.className = className;
        this.properties = properties;
    }

    public String getClassName() {
        return className;
    }

    public Property getProperty(String propertyName) {
        Property p = properties.get(propertyName);
        if (p == null) throw new IllegalStateException("Property '" + propertyName + "' cannot be found in " + className);
        return p;
    }

    public static class Builder {
        private final String className;
        private final Map<String, Property> properties = new LinkedHashMap<>();

        public Builder(String publicClassName, String internalClassName, boolean embedded, int persistedPropertyCapacity, int computedPropertyCapacity) {
            this.className = internalClassName;
        }

        /**
         * This stub keeps only the internal name, ignoring type and the primary key, index and
         * required flags, unlike Realm, whose schema records them.
         */
        public Builder addPersistedProperty(String publicName, String internalName, RealmFieldType type, boolean isPrimaryKey, boolean isIndexed, boolean isRequired) {
            properties.put(internalName, new Property(internalName));
            return this;
        }

        public Builder addPersistedLinkProperty(String publicName, String internalName, RealmFieldType type, String linkedClassName) {
            properties.put(internalName, new Property(internalName));
            return this;
        }

        public Builder addPersistedValueListProperty(String publicName, String internalName, RealmFieldType type, boolean required) {
            properties.put(internalName, new Property(internalName));
            return this;
        }

        public OsObjectSchemaInfo build() {
            return new OsObjectSchemaInfo(className, new LinkedHashMap<>(properties));
        }

        // The names the obfuscated callers use.

        public Builder a(String publicName, String internalName, RealmFieldType type, String linkedClassName) {
            return addPersistedLinkProperty(publicName, internalName, type, linkedClassName);
        }

        public Builder b(String publicName, String internalName, RealmFieldType type, boolean isPrimaryKey, boolean isIndexed, boolean isRequired) {
            return addPersistedProperty(publicName, internalName, type, isPrimaryKey, isIndexed, isRequired);
        }

        public Builder c(String publicName, String internalName, RealmFieldType type, boolean required) {
            return addPersistedValueListProperty(publicName, internalName, type, required);
        }

        public OsObjectSchemaInfo d() {
            return build();
        }
    }
}
