/*
 * Supplies a list of AudioAnalysisData values through getValues.
 */
package app.settings5;

import java.util.List;

public interface ValueListProvider {
    List<app.ralrerix.AudioAnalysisData> getValues();
}
