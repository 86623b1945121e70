/*
 * Supplies a list of VocalHarmony values asynchronously through one RxJava Single.
 */
package app.firmware2;

import app.state.VocalHarmony;
import io.reactivex.Single;
import java.util.List;

public interface Supplier {
    Single<List<VocalHarmony>> supply();
}
