/*
 * Wraps an NsdServiceInfo as a value identified by service type and name, so the browser's set
 * holds one entry per service and can find it again from a new report.
 */
package jp.co.dalratix.smartpianist.media.nss;

import android.net.nsd.NsdServiceInfo;

import androidx.annotation.NonNull;

import java.net.InetAddress;

public class NetSoundServiceDescription implements Comparable<NetSoundServiceDescription> {

    private NsdServiceInfo mNsdServiceInfo;

    private int mHashCode;
    private boolean mHashCodeCached;

    public NetSoundServiceDescription(NsdServiceInfo nsdServiceInfo) {

        mNsdServiceInfo = nsdServiceInfo;
        mHashCodeCached = false;
    }

    @Override
    public boolean equals(Object obj) {

        if (this == obj) return true;

        // An NsdServiceInfo is compared with the wrapped info's own equals; another description
        // matches on trimmed type and name.
        if (obj instanceof NsdServiceInfo) {
            return mNsdServiceInfo.equals(obj);
        } else if (obj instanceof NetSoundServiceDescription) {
            NetSoundServiceDescription o = (NetSoundServiceDescription) obj;
            return getServiceType().equals(o.getServiceType())
                    && getServiceName().equals(o.getServiceName());
        }

        return false;
    }

    public InetAddress getHost() {
        return mNsdServiceInfo.getHost();
    }

    public byte[] getHostAddress() {
        return mNsdServiceInfo.getHost().getAddress();
    }

    public int getPort() {
        return mNsdServiceInfo.getPort();
    }

    public String getServiceName() {
        return mNsdServiceInfo.getServiceName();
    }

    public String getServiceType() {
        // Strips one leading and one trailing dot, so "._x._tcp." becomes "_x._tcp" and the same
        // type matches with or without them.
        return mNsdServiceInfo.getServiceType().replaceFirst("^\\.", "").replaceFirst("\\.$", "");
    }

    @Override
    public int hashCode() {

        // Computed from type plus name on first use and then reused, which relies on the wrapped
        // info's type and name staying unchanged.
        if (!mHashCodeCached) {

            mHashCode = (getServiceType() + getServiceName()).hashCode();
            mHashCodeCached = true;
        }

        return mHashCode;
    }

    @Override
    public String toString() {
        return mNsdServiceInfo.toString();
    }

    @Override
    public int compareTo(@NonNull NetSoundServiceDescription another) {
        // Orders by service name only; the type is not compared.
        return this.getServiceName().compareTo(another.getServiceName());
    }
}
