/*
 * Runs a query for one InstrumentType and returns the results as a raw, untyped List.
 */
package app.query;

import java.util.List;

import app.model3.InstrumentType;

public interface QueryRunner {

  List run(InstrumentType input);

}
