package app.sync2;

import app.state.PartKind;
import java.util.Set;

import io.reactivex.Completable;

public interface ChangeStyleSectionSelectUseCase {

  Completable createSyncTask(Set<PartKind> categories);

}
