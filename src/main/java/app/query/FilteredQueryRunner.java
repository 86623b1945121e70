/*
 * Runs a query filtered by a StyleMainCategory and an InstrumentType, and returns the matching
 * StyleSubCategory entries as a list.
 */
package app.query;

import app.style.StyleMainCategory;
import app.style.StyleSubCategory;

import java.util.List;

import app.model3.InstrumentType;

public interface FilteredQueryRunner {

  List<StyleSubCategory> run(StyleMainCategory filterCondition, InstrumentType type);

}
