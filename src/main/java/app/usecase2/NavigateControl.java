/*
 * Navigates by a Sign value and returns a Completable that carries no result.
 */
package app.usecase2;

import app.settings7.Sign;
import io.reactivex.Completable;

public interface NavigateControl {
    Completable navigate(Sign sign);
}
