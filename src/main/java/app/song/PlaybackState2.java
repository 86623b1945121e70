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

   /**
    * The song's transport takes a record start or stop: playing or stopped, not paused (the recording's transitions,
    * RecordingTransitions). A recording starts before its song plays, and a new recording's song never plays.
    */
   public final boolean isActive() {
      return this != Paused;
   }
}
