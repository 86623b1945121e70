/*
 * Plays one song, loaded by setup from a Uri, and reports its duration and rendered periods
 * synchronously. Position, the A-B repeat range and the playable range are observed as Double
 * values, but seek and both range setters take Ratio values. Callers therefore convert between the
 * two scales.
 */
package app.wifi;

import android.net.Uri;
import android.util.Range;

import com.dalratix.kotlinutilitylib.Ratio;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * Position, playing flag and ranges are exposed as Observable; commands return Completable, and playWithBlankTime
 * returns Single.
 */
public interface AudioPlayer extends Referenceable {
    Observable<java.util.Optional<app.util.DoubleRange>> getAbRepeatRange();

    double getDuration();

    Observable<Double> getPlayPosition();

    Observable<java.util.Optional<app.util.DoubleRange>> getPlayableRange();

    List<app.util.DoubleRange> getRenderedPeriods();

    Single play();

    Single<Completable> playWithBlankTime(double blankTime);

    /**
     * Seeks by a Ratio of the song, whereas getPlayPosition reports a Double.
     */
    Completable seek(Ratio progress);

    Completable setABRepeat(Range<Ratio> range);

    Completable setPlayableRange(Range<Ratio> range);

    Completable setup(Uri songURL);

    Completable stop();

    Completable stopImmediately();

    Observable<Boolean> isPlaying();
}
