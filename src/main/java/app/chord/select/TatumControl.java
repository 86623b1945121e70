/*
 * Offers start and placing a Tatum at a tick, each returning a Completable.
 */
package app.chord.select;

import com.dalratix.kotlinmusiccomponentlib.Tatum;

import io.reactivex.Completable;

public interface TatumControl {

    Completable start();

    Completable setTatumAt(long tick, Tatum tatum);
}
