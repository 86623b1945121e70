package app.navigation;

import app.model3.AppMode;
import ze.b_2;

/**
 * Observables for when a detail mode becomes enabled or disabled.
 */
public interface EnableStateObservables {
    b_2 observeEnabled(AppMode detailMode);

    b_2 observeDisabled(AppMode detailMode);
}
