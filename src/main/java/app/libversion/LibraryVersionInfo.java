package app.libversion;

/**
 * A library's name and version, as the version components publish them.
 */
public abstract class LibraryVersionInfo {
  public static LibraryVersionInfo create(String libraryName, String version) {
    return new LibraryVersion(libraryName, version);
  }

  public abstract String getLibraryName();

  public abstract String getVersion();
}
