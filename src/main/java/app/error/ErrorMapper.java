/*
 * Turns a CoreError into a Completable for the error path.
 */
package app.error;

import com.dalratix.sp_front.core.error.CoreError;
import io.reactivex.Completable;

public interface ErrorMapper {
    Completable mapError(CoreError error);
}
