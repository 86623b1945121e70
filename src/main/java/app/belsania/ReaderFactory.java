/*
 * Declares creating an Observable from a stereo PCM reader plus four raw energy and offset lists,
 * and a Completable cancel.
 */
package app.belsania;

import com.dalratix.kotlinutilitylib.StereoPCMReaderProtocol;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Observable;

public interface ReaderFactory {
    Observable createReader(StereoPCMReaderProtocol wavReader, List tempoSeqEnergy, List tempoSeqOfs, List audioSeqEnergy, List audioSeqOfs);

    Completable cancel();
}
