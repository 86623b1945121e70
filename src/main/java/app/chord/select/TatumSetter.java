/*
 * Sets a single Tatum value, returning a Completable that signals completion.
 */
package app.chord.select;

import com.dalratix.kotlinmusiccomponentlib.Tatum;

import io.reactivex.Completable;

public interface TatumSetter {

    Completable setTatum(Tatum tatum);
}
