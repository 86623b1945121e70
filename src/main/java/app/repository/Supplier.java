/*
 * Declares a get method returning a raw RxJava Single.
 */
package app.repository;

import io.reactivex.Single;

public interface Supplier {
    Single get();
}
