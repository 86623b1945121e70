/*
 * Stand-in for Realm's io.realm.RealmList: the list type of a model's list field. Unmanaged it is a
 * plain list; the list of a stored object is part of its row, rolled back with it when a
 * transaction is cancelled.
 */
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;

public class RealmList<E> extends ArrayList<E> {
    public RealmList() {
    }

    /** The list of a list field of a stored object, as a proxy's getter makes it. */
    @SuppressWarnings("unchecked")
    public RealmList(Class<E> clazz, io.realm.internal.OsList osList, BaseRealm realm) {
        super((java.util.List<E>) osList.getValues());
    }

    @SafeVarargs
    public RealmList(E... objects) {
        super(Arrays.asList(objects));
    }
}
