package app.belsania;

import com.dalratix.kotlinutilitylib.StereoPCMReaderProtocol;

import java.util.List;

import ze.b_2;
import ze.k_2;

public interface ReaderFactory {
    /**
     * cancel takes no argument, so it cannot say which created reader it applies to.
     */
    k_2 createReader(StereoPCMReaderProtocol wavReader, List tempoSeqEnergy, List tempoSeqOfs, List audioSeqEnergy, List audioSeqOfs);

    b_2 cancel();
}
