/*
 * Stand-in for Realm's io.realm.internal.OsObject: makes rows of a table, and the listener pair of
 * an object.
 */
package io.realm.internal;

import io.realm.RealmModel;

public class OsObject {
    /** Creates a row with primaryKeyValue in the primary key column; returns its object key. */
    public static long createRowWithPrimaryKey(Table table, long primaryKeyColumnKey, Object primaryKeyValue) {
        return table.keyOf(table.createObject(primaryKeyValue));
    }

    /** A listener of one object; a is what calls it with the object (and no changeset). */
    public static class ObjectObserverPair<T extends RealmModel> extends ObserverPairList.ObserverPair<T, java.util.function.Consumer<T>> {
        public ObjectObserverPair(T observer, java.util.function.Consumer<T> listener) {
            super(observer, listener);
        }

        public void a(T object, Object changeSet) {
            listener.accept(object);
        }
    }
}
