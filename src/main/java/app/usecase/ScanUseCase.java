package app.usecase;

import io.reactivex.Completable;

/**
 * Three abstract methods, so a lambda cannot implement this interface.
 */
public interface ScanUseCase {

  Completable startScan();

  Completable startScanWhenInstrumentNotConnected();

  Completable stopScan();

  /**
   * Drops the materials the scans found so far.
   */
  Completable clearResults();

  /**
   * The scan the connection steps ask for: none while an instrument is connected.
   */
  default Completable scan() {
    return startScanWhenInstrumentNotConnected();
  }
}
