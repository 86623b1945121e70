/*
 * An immutable value that pairs a library name with its version string; both are required, and
 * equality compares only those two values.
 */
package app.libversion;

public final class LibraryVersion extends LibraryVersionInfo {
  public final String libraryName;
  public final String version;

  public LibraryVersion(String libraryName, String version) {
    if (libraryName == null) {
      throw new NullPointerException("Null libraryName");
    }
    this.libraryName = libraryName;
    if (version == null) {
      throw new NullPointerException("Null version");
    }
    this.version = version;
  }

  @Override
  public String getLibraryName() {
    return libraryName;
  }

  @Override
  public String getVersion() {
    return version;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LibraryVersionInfo) {
      LibraryVersionInfo other = (LibraryVersionInfo) o;
      // A LibraryVersion equals any LibraryVersionInfo with the same name and version, not only
      // another LibraryVersion.
      return libraryName.equals(other.getLibraryName()) && version.equals(other.getVersion());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash combines the name and version hash codes with XOR and a multiplier, so equal pairs
    // get equal hashes.
    int hash = (libraryName.hashCode() ^ 0xf4243) * 1000003;
    return version.hashCode() ^ hash;
  }

  @Override
  public String toString() {
    return "LibraryVersion{libraryName=" + libraryName + ", version=" + version + "}";
  }
}
