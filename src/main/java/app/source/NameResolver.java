/*
 * Declares looking up an optional VoiceInfo by name, delivered as a Single.
 */
package app.source;

import io.reactivex.Single;

public interface NameResolver {
    Single<java.util.Optional<app.entity2.VoiceInfo>> resolveName(String name);
}
