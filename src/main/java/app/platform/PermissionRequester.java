/*
 * Requests the permissions of one group and signals completion through an RxJava Completable.
 */
package app.platform;

import io.reactivex.Completable;

public interface PermissionRequester {

    Completable requestPermission(PermissionGroup group);
}
