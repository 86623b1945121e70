package app.usecase3;

import ze.b_2;

/**
 * rename, delete and copy take names or paths as plain strings.
 */
public interface FileManager {
    b_2 load();
    b_2 unload();
    b_2 rename(String newName);
    b_2 delete(String name);
    b_2 setShared(boolean shared);
    b_2 copy(String sourcePath);
}
