/*
 * Three repeat modes; all() returns a fresh array on each call, in declaration order.
 */
package app.song;

public enum RepeatMode {
   All,
   Shuffle,
   One;

   public static final RepeatMode[] all() {
      return new RepeatMode[]{All, Shuffle, One};
   }
}
