/*
 * Four region scopes; all() returns a fresh array in declaration order, so changing it leaves
 * later calls unaffected.
 */
package app.song;

public enum RegionAvailability {
   OverseasOnly,
   JapanOnly,
   ChinaOnly,
   Anywhere;

   public static final RegionAvailability[] all() {
      return new RegionAvailability[]{OverseasOnly, JapanOnly, ChinaOnly, Anywhere};
   }
}
