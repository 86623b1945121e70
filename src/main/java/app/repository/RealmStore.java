package app.repository;

import io.realm.RealmQuery;
import io.realm.m2_2;
import io.realm.s2_2;
import io.realm.w1_2;

import java.io.Closeable;
import java.io.File;
import java.util.List;

/**
 * Extends Closeable, so callers can hold a store in try-with-resources and must close it when
 * done.
 */
public interface RealmStore extends Closeable {
    void addChangeListener(w1_2.a_2 listener);

    List copyFromRealm(Iterable items);

    m2_2 copyToRealm(m2_2 object);

    void deleteObject(s2_2 object);

    void insertOrUpdate(s2_2 object);

    RealmQuery query(Class cls);

    void removeObject(s2_2 object);

    void saveObject(s2_2 object);

    void writeFile(File file, byte[] data);
}
