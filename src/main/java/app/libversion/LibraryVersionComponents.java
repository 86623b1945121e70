/*
 * Registers library name and version pairs as Firebase components that are collected into a set of
 * LibraryVersionInfo. libraryComponent adds a fixed pair. contextLibraryComponent declares a
 * required Android Context and, when the set is built, asks the resolver for the version from that
 * Context.
 */
package app.libversion;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

public abstract class LibraryVersionComponents {
  public static Component libraryComponent(String libraryName, String version) {
    return Component
        .intoSet(LibraryVersionInfo.create(libraryName, version), LibraryVersionInfo.class);
  }

  public static Component contextLibraryComponent(String libraryName, final LibraryVersionComponents.VersionResolver resolver) {
    return Component
        .intoSetBuilder(LibraryVersionInfo.class)
        .add(Dependency.required(Context.class))
        .factory(container -> resolveLibraryVersion(libraryName, resolver, container))
        .build();
  }

  public static LibraryVersionInfo resolveLibraryVersion(
          String libraryName, LibraryVersionComponents.VersionResolver resolver, ComponentContainer container) {
    // The version is resolved inside the factory when the component is created, so the Context
    // must be obtainable from the container at that point.
    return LibraryVersionInfo.create(libraryName, resolver.resolve(container.get(Context.class)));
  }

  public interface VersionResolver {
    String resolve(Object context);
  }
}
