/*
 * Takes an Observable and a name string and returns an Observable of the same element type.
 */
package app.rx;

import io.reactivex.Observable;

public interface Transformer {
    <T> Observable<T> enhance(Observable<T> process, String ucName);
}
