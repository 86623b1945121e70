/*
 * Groups load and unload, rename and delete by name, a shared flag, and copy from a source path,
 * each returning a Completable.
 */
package app.usecase3;

import io.reactivex.Completable;

public interface FileManager {
    Completable load();
    Completable unload();
    Completable rename(String newName);
    Completable delete(String name);
    Completable setShared(boolean shared);
    Completable copy(String sourcePath);
}
