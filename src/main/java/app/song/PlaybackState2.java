package app.song;

public enum PlaybackState2 {
   Playing,
   Stopped,
   Paused;

   /**
    * Returns a new array on each call, in declaration order.
    */
   public static final PlaybackState2[] all() {
      return new PlaybackState2[]{Playing, Stopped, Paused};
   }

   /** Playback is under way, playing or paused. */
   public final boolean isActive() {
      return this != Stopped;
   }
}
