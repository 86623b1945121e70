/*
 * Groups ten editing operations, from undo and redo to tagging, selection, renaming, search,
 * filter and sort. Each returns a Completable that carries no value.
 */
package app.usecase2;

import io.reactivex.Completable;

public interface EditControls {
    Completable undo();

    Completable redo(); 
    Completable addTag(String tag);
    Completable removeTag(String tag);
    Completable selectAll();
    Completable deselectAll();
    Completable rename(String name);

    Completable search(String query);
    Completable filter(String query);
    Completable sort(String key);
}
