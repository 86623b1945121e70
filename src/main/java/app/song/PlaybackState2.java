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
}
