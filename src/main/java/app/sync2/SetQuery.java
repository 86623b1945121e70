package app.sync2;

import java.util.Set;

import app.state.PartKind;
import com.dalratix.kotlinutilitylib.Ratio;
import io.reactivex.Observable;

public interface SetQuery {
  Observable<Ratio> sync(Set<PartKind> categories);

  /**
   * sync under the name the registration load calls it by.
   */
  default Observable<Ratio> query(Set<PartKind> categories) {
    return sync(categories);
  }

}
