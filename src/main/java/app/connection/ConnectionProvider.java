package app.connection;

import io.reactivex.Observable;

/**
 * Supplies the current Observable connection.
 */
public interface ConnectionProvider {
    Observable<java.util.List<NetworkPortInfo>> search();

    /** The searched ports under the name the RTP device manager reads them by. */
    default Observable<java.util.List<NetworkPortInfo>> getConnection() {
        return search();
    }
}
