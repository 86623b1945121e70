/*
 * Stand-in for Realm's io.realm.RealmObject, the base class of the stored models. An object is
 * managed once a Realm has stored it (it is then the object of its row), and stays valid until it
 * is deleted or the transaction that made it is cancelled.
 */
package io.realm;

import io.realm.internal.Table;

public abstract class RealmObject implements RealmModel {

    public final void deleteFromRealm() {
        deleteFromRealm(this);
    }

    public static <E extends RealmModel> void deleteFromRealm(E object) {
        Table t = Table.ownerOf(object);
        if (t == null) throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        t.getSharedRealm().delete(object);
    }

    public final boolean isValid() {
        return isValid(this);
    }

    /** An unmanaged object is always valid; a managed one while its row exists. */
    public static <E extends RealmModel> boolean isValid(E object) {
        Table t = Table.ownerOf(object);
        return t == null ? object != null : t.contains(object);
    }

    public final boolean isManaged() {
        return isManaged(this);
    }

    public static <E extends RealmModel> boolean isManaged(E object) {
        return Table.ownerOf(object) != null;
    }

    public final boolean isFrozen() {
        return isFrozen(this);
    }

    public static <E extends RealmModel> boolean isFrozen(E object) {
        return false;
    }

    public final boolean isLoaded() {
        return true;
    }

    public final boolean load() {
        return true;
    }
}
