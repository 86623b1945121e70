/*
 * Stand-in for Realm's io.realm.RealmResults: the objects a query found, kept live. The results are
 * worked out again when the Realm's data has changed since they were last read; an iterator walks
 * a snapshot, so deleting objects while iterating is safe.
 */
package io.realm;


import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {
    final RealmQuery<E> query;
    private List<E> found;
    private long foundAt = -1;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
    }

    List<E> current() {
        query.realm.checkIfValid();
        long changes = query.table.getSharedRealm().getChangeCount();
        if (found == null || foundAt != changes) {
            found = query.evaluate();
            foundAt = changes;
        }
        return found;
    }

    @Override
    public E get(int location) {
        return current().get(location);
    }

    @Override
    public int size() {
        return current().size();
    }

    @Override
    public Iterator<E> iterator() {
        return new ArrayList<>(current()).iterator();
    }

    public boolean isValid() {
        return !query.realm.isClosed();
    }

    /**
     * Always true in this stub, whose queries are all worked out at once; in Realm an asynchronous
     * query's results report false here until the query has finished.
     */
    public boolean isLoaded() {
        return true;
    }

    public boolean load() {
        return true;
    }

    public boolean isManaged() {
        return true;
    }

    public RealmQuery<E> where() {
        query.realm.checkIfValid();
        return RealmQuery.fromResults(this);
    }

    /** where, under the name the obfuscated callers use. */
    public RealmQuery<E> i() {
        return where();
    }

    public RealmResults<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return where().sort(fieldName, sortOrder).findAll();
    }

    public RealmResults<E> sort(String fieldName1, Sort sortOrder1, String fieldName2, Sort sortOrder2) {
        return where().sort(fieldName1, sortOrder1, fieldName2, sortOrder2).findAll();
    }

    public RealmResults<E> sort(String[] fieldNames, Sort[] sortOrders) {
        return where().sort(fieldNames, sortOrders).findAll();
    }

    public E first() {
        if (isEmpty()) throw new IndexOutOfBoundsException("No results were found.");
        return get(0);
    }

    public E first(E defaultValue) {
        return isEmpty() ? defaultValue : get(0);
    }

    public E last() {
        if (isEmpty()) throw new IndexOutOfBoundsException("No results were found.");
        return get(size() - 1);
    }

    public boolean deleteAllFromRealm() {
        query.realm.checkIfInTransaction();
        List<E> all = new ArrayList<>(current());
        for (E e : all) query.table.getSharedRealm().delete(query.rowOf(e));
        return !all.isEmpty();
    }

    public void deleteFromRealm(int location) {
        query.realm.checkIfInTransaction();
        query.table.getSharedRealm().delete(query.rowOf(get(location)));
    }

    /** Objects of this result in the table, for RealmQuery.fromResults. */
    List<Object> rows() {
        List<Object> out = new ArrayList<>();
        for (E e : current()) out.add(query.rowOf(e));
        return out;
    }
}
