package app.source;

import ze.q_2;

public interface NameResolver {
    /**
     * The only input is the name. No context narrows the lookup.
     */
    q_2 resolveName(String name);
}
