/*
 * Adds nothing to TrackSession; its constructor passes the context and track straight up.
 */
package app.session;

import app.core.AppContext;

import app.model.TrackModel;

public class DefaultTrackSession extends TrackSession {
   public DefaultTrackSession(AppContext c, TrackModel track) {
      super(c, track);
   }
}
