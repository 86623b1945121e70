/*
 * Builds a new Dependency from a fresh DependencyConfig on each get call.
 */
package app.platform;

import app.inject.Dependency;
import app.inject.DependencyFactory;

public final class DependencyProvider implements DependencyFactory {

    @Override
    public Dependency get() {
        return new Dependency(DependencyConfig.create());
    }

}
