package app.repository;

import io.realm.RealmQuery;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.Realm;

import java.io.Closeable;
import java.io.File;
import java.util.List;

/**
 * Extends Closeable, so callers can hold a store in try-with-resources and must close it when
 * done.
 */
public interface RealmStore extends Closeable {
    void addChangeListener(Realm.Transaction listener);

    <T extends RealmModel> List<T> copyFromRealm(Iterable<T> items);

    RealmModel copyToRealm(RealmModel object);

    /**
     * One object detached from the session, as copyToRealm gives it, under the name the song
     * repositories read it by.
     */
    @SuppressWarnings("unchecked")
    default <T extends RealmModel> T copyFromRealm(T item) {
        return (T) copyToRealm(item);
    }

    <T extends RealmObject> void deleteObject(T object);

    <T extends RealmObject> void insertOrUpdate(T object);

    <T extends RealmModel> RealmQuery<T> query(Class<T> cls);

    <T extends RealmObject> void removeObject(T object);

    <T extends RealmObject> void saveObject(T object);

    void writeFile(File file, byte[] data);

    // The session under Realm's own names, as the registration, backup and style repositories call it
    default <T extends RealmModel> RealmQuery<T> where(Class<T> cls) {
        return query(cls);
    }

    default void executeTransaction(Realm.Transaction transaction) {
        addChangeListener(transaction);
    }

    default void executeQuery(Realm.Transaction transaction) {
        addChangeListener(transaction);
    }

    default <T extends RealmObject> void delete(T object) {
        deleteObject(object);
    }

    default <T extends RealmObject> void insert(T object) {
        insertOrUpdate(object);
    }
}
