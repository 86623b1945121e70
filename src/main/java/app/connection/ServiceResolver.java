/*
 * Turns a discovered NsdServiceInfo into the NetworkPortInfo it describes.
 */
package app.connection;

import android.net.nsd.NsdServiceInfo;

public interface ServiceResolver {
    NetworkPortInfo resolve(NsdServiceInfo info);
}
