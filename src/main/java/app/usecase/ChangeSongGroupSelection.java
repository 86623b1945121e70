/*
 * Offers a no-argument update and a select that takes AccessPointInformation, both returning
 * Completable.
 */
package app.usecase;

import app.wifi2.AccessPointInformation;

import io.reactivex.Completable;

public interface ChangeSongGroupSelection {

  Completable update();

  Completable select(AccessPointInformation info);

}
