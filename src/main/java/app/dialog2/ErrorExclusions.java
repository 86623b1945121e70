/*
 * Supplies the list of core errors that CoreErrorMapper.filterErrors removes from an error set.
 */
package app.dialog2;

import java.util.List;

public interface ErrorExclusions {
    List getExcludedErrors();
}
