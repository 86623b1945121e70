/*
 * Declares eight Completable item operations. Select, remove, add, rename and open take a string
 * key, while clear, refresh and sync take none.
 */
package app.usecase2;

import io.reactivex.Completable;

public interface TrackSelectionControls {
    Completable selectItem(String key);
    Completable removeItem(String key);
    Completable addItem(String key);
    Completable clearItems();
    Completable renameItem(String key);
    Completable refreshItems();
    Completable syncItems();
    Completable openItem(String key);
}
