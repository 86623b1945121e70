package app.libversion;

import android.content.Context;

import i6.c_2;
import i6.d_2;
import i6.q_2;

public abstract class LibraryVersionComponents {
  /**
   * A component that supplies a fixed name and version as a LibraryVersionInfo.
   */
  public static c_2 libraryComponent(String libraryName, String version) {
    return c_2
        .l(LibraryVersionInfo.create(libraryName, version), LibraryVersionInfo.class);
  }

  /**
   * The version is computed by the resolver from the container's Context when this component is
   * created.
   */
  public static c_2 contextLibraryComponent(String libraryName, final LibraryVersionComponents.VersionResolver resolver) {
    return c_2
        .m(LibraryVersionInfo.class)
        .b(q_2.j(Context.class))
        .e(container -> resolveLibraryVersion(libraryName, resolver, container))
        .c();
  }

  public static LibraryVersionInfo resolveLibraryVersion(
          String libraryName, LibraryVersionComponents.VersionResolver resolver, d_2 container) {
    return LibraryVersionInfo.create(libraryName, resolver.resolve((Context) container.a(Context.class)));
  }

  /**
   * Maps a Context, passed as Object, to a version string.
   */
  public interface VersionResolver {
    String resolve(Object context);
  }
}
