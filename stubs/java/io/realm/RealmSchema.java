/*
 * Stand-in for Realm's io.realm.RealmSchema: the classes of a Realm, by name. A DynamicRealm's
 * schema can be changed (as in a migration); a Realm's can only be read.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Table;

import java.util.ArrayList;

public class RealmSchema {
    final BaseRealm realm;
    final boolean mutable;

    RealmSchema(BaseRealm realm, boolean mutable) {
        this.realm = realm;
        this.mutable = mutable;
    }

    Table table(String className) {
        return realm.sharedRealm.table(className, new ArrayList<>(realm.configuration.getRealmObjectClasses()));
    }

    void checkMutable() {
        if (!mutable) throw new UnsupportedOperationException("This 'RealmSchema' is immutable. Please use 'DynamicRealm.getSchema() to get a mutable instance.");
        realm.checkIfInTransaction();
    }

    /** The schema of a class, or null if the Realm has no class of that name. */
    public RealmObjectSchema get(String className) {
        realm.checkIfValid();
        Table t = table(className);
        return t == null ? null : new RealmObjectSchema(this, t);
    }

    /**
     * The column keys of a model class as its generated proxy holds them. The in-memory stand-in
     * stores model objects directly and has no generated proxies (nor their module mediator) to
     * make them.
     */
    public ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        throw new io.realm.exceptions.RealmException("No column info for " + clazz.getName()
                + ": the in-memory Realm stores model objects directly, without generated proxies.");
    }

    /** getColumnInfo, under the name the obfuscated proxies use. */
    public ColumnInfo f(Class<? extends RealmModel> clazz) {
        return getColumnInfo(clazz);
    }

    /** get, under the name the obfuscated callers use. */
    public RealmObjectSchema e(String className) {
        return get(className);
    }

    /** get, under the name the migrations (app.settings5) call it by. */
    public RealmObjectSchema andThen(String className) {
        return get(className);
    }

    public RealmObjectSchema create(String className) {
        checkMutable();
        return new RealmObjectSchema(this, realm.sharedRealm.createTable(className, new ArrayList<>(realm.configuration.getRealmObjectClasses())));
    }

}
