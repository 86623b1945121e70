/*
 * Ties a TrackModel to an XObject built on the given context.
 */
package app.session;

import app.core.AppContext;
import app.core.PredictorParam;

import app.model.TrackModel;

import pdf.content.XObject;

public class TrackSession extends XObject {
   public final TrackModel model;

   public TrackSession(AppContext c, TrackModel m) {
      // Every session's base gets PredictorParam.V3, whatever the track.
      super(c, PredictorParam.V3);
      this.model = m;
   }
}
