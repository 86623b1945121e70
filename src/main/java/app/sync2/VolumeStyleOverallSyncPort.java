/*
 * Creates a Completable task from a set of PartKind values via createSyncTask.
 */
package app.sync2;

import app.state.PartKind;
import java.util.Set;

import io.reactivex.Completable;

public interface VolumeStyleOverallSyncPort {

  Completable createSyncTask(Set<PartKind> categories);

}
