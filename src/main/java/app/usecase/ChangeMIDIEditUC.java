package app.usecase;

import ze.k_2;

/**
 * Same simple name as app.sync2.ChangeMIDIEditUC; qualify one when importing both.
 */
public interface ChangeMIDIEditUC {

  k_2 observe();

}
