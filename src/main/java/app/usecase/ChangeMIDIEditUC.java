package app.usecase;

import io.reactivex.Observable;

/**
 * Same simple name as app.sync2.ChangeMIDIEditUC; qualify one when importing both.
 */
public interface ChangeMIDIEditUC {

  Observable observe();

}
