/*
 * Two recording states; all() builds a new array on each call, in declaration order.
 */
package app.song;

public enum RecordState {
   Recording,
   Stopped;

   public static final RecordState[] all() {
      return new RecordState[]{Recording, Stopped};
   }
}
