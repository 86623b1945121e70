/*
 * A referenceable effect node that takes another node as input and is enabled or disabled
 * asynchronously.
 */
package app.wifi;

import io.reactivex.Completable;

public interface AudioEffect extends Referenceable {
    void setInput(Referenceable relay);

    Completable setIsEnabled(boolean enabled);
}
