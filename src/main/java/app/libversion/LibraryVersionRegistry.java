/*
 * A process-wide holder of extra LibraryVersionInfo entries, created lazily and only once through
 * double-checked locking on the volatile instance field.
 */
package app.libversion;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class LibraryVersionRegistry {
    public final Set<LibraryVersionInfo> libraryVersions = new HashSet<>();
    public static volatile LibraryVersionRegistry instance;

    public static LibraryVersionRegistry getInstance() {
        LibraryVersionRegistry registry = instance;
        if (registry == null) {
            synchronized (LibraryVersionRegistry.class) {
                registry = instance;
                if (registry == null) {
                    registry = instance = new LibraryVersionRegistry();
                }
            }
        }
        return registry;
    }

    public Set<LibraryVersionInfo> getLibraryVersions() {
        synchronized (this.libraryVersions) {
            // The caller gets a read-only view, not a copy, so later additions to the set show
            // through it; the lock covers only the creation of the view.
            return Collections.unmodifiableSet(this.libraryVersions);
        }
    }
}
