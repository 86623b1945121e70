/*
 * Produces a user-agent string of name/version tokens separated by spaces. The Firebase component
 * collects every registered LibraryVersionInfo and formats them once at construction. getUserAgent
 * then appends any entries in the shared registry on each call.
 */
package app.libversion;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

public class UserAgentPublisher implements UserAgentProviding {
    public final String userAgent;
    public final LibraryVersionRegistry registry;

    public UserAgentPublisher(Set<LibraryVersionInfo> libraryVersions, LibraryVersionRegistry registry) {
        this.userAgent = formatLibraryVersions(libraryVersions);
        this.registry = registry;
    }

    public static Component buildComponent() {
        return Component.builder(UserAgentProviding.class)
                .add(Dependency.setOf(LibraryVersionInfo.class))
                .factory(container -> createPublisher(container))
                .build();
    }

    public static UserAgentProviding createPublisher(ComponentContainer container) {
        return new UserAgentPublisher(container.setOf(LibraryVersionInfo.class), LibraryVersionRegistry.getInstance());
    }

    /**
     * For example, entries (a, 1) and (b, 2) give "a/1 b/2" with no trailing space. The order
     * follows the set's iteration, and an empty set gives an empty string.
     */
    public static String formatLibraryVersions(Set<LibraryVersionInfo> libraryVersions) {
        StringBuilder userAgentBuilder = new StringBuilder();
        Iterator<LibraryVersionInfo> libVersion = libraryVersions.iterator();

        while (libVersion.hasNext()) {
            LibraryVersionInfo info = libVersion.next();
            userAgentBuilder.append(info.getLibraryName());
            userAgentBuilder.append('/');
            userAgentBuilder.append(info.getVersion());
            if (libVersion.hasNext())
                userAgentBuilder.append(' ');
        }

        return userAgentBuilder.toString();
    }

    @Override
    public String getUserAgent() {
        // When the registry is empty, the cached string is returned unchanged, so no trailing
        // space is added.
        if (this.registry.getLibraryVersions().isEmpty()) {
            return this.userAgent;
        } else {
            return this.userAgent + ' ' + formatLibraryVersions(this.registry.getLibraryVersions());
        }
    }
}
