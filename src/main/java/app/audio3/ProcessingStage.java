/*
 * Lists the analysis stages a song can have reached, from NothingIsDone to StyleAnalysisCompleted.
 */
package app.audio3;

public enum ProcessingStage {
   NothingIsDone,
   InitialMusicStructureCompleted,
   ChordAndKeyCorrectionCompleted,
   BarlineAnalysisCompleted,
   ChordSimplificationCompleted,
   SectionAnalysisCompleted,
   PatternAnalysisCompleted,
   StyleAnalysisCompleted;

   /**
    * Builds a new array on each call, in declaration order, matching the ordinals 0 to 7. Callers
    * can modify the result without affecting other calls.
    */
   public static final ProcessingStage[] allStages() {
      return new ProcessingStage[] { NothingIsDone, InitialMusicStructureCompleted, ChordAndKeyCorrectionCompleted, BarlineAnalysisCompleted, ChordSimplificationCompleted, SectionAnalysisCompleted, PatternAnalysisCompleted, StyleAnalysisCompleted };
   }
}
