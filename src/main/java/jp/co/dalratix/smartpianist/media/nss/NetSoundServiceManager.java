/*
 * Gives static access, under the class lock, to one shared NetSoundServiceBrowser and the Wi-Fi
 * manager. init must run first, because every other method dereferences what it creates; resolved
 * services are handed out as copies of the browser's set.
 */
package jp.co.dalratix.smartpianist.media.nss;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NetSoundServiceManager {

    private static NetSoundServiceBrowser mServiceBrowser;
    private static WifiManager mWifiManager;

    /**
     * Implemented natively; init calls both once, right after the shared objects exist.
     */
    private native static void onNSSMInitialized();
    private native static void setPackageName(@NonNull String packageName);

    public static synchronized boolean browserIsWorking() {
        return mServiceBrowser.running;
    }

    public static synchronized NetSoundServiceDescription[] getServiceInfoArray() {
        List<NetSoundServiceDescription> serviceInfoList = getServiceInfoList();
        return serviceInfoList.toArray(new NetSoundServiceDescription[serviceInfoList.size()]);
    }

    public static synchronized List<NetSoundServiceDescription> getServiceInfoList() {
        // 確定サービスリストのコピーを返す
        NetSoundServiceBrowser browser = mServiceBrowser;
        ArrayList<NetSoundServiceDescription> list = new ArrayList<>();
        // Copied under the browser's lock so callbacks cannot change the set mid-copy; the caller
        // gets its own list in first-resolved order.
        synchronized (browser.lock) {
            for (NetSoundServiceDescription description : browser.discoveredServices) {
                list.add(description);
            }
            return list;
        }
    }

    public static byte[] getWifiIpAddress() {
        int ipAddress = 0;
        if (mWifiManager.isWifiEnabled()) {
            WifiInfo wifiInfo = mWifiManager.getConnectionInfo();
            ipAddress = wifiInfo.getIpAddress();
        }

        return ByteBuffer.allocate(4).order(ByteOrder.nativeOrder()).putInt(ipAddress).array();
    }

    public static synchronized void init(@NonNull Context context) {

        // Later calls do nothing, so the browser and the native calls are set up once per process.
        if (mServiceBrowser == null) {
            mServiceBrowser = new NetSoundServiceBrowser(context.getApplicationContext());
            mWifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            NetSoundServiceManager.onNSSMInitialized();
            NetSoundServiceManager.setPackageName(context.getApplicationContext().getPackageName());
        }
    }

    public static synchronized boolean startBrowser(@NonNull String[] networkMusicProtocols) {
        // Any exception, such as the IllegalArgumentException for an empty array or a null
        // element, yields false; true also comes back when discovery was already running.
        try {
            mServiceBrowser.startDiscovery(Arrays.asList(networkMusicProtocols));
            return true;
        } catch(Exception e) {
            return false;
        }
    }

    public static synchronized void stopBrowser() {
        mServiceBrowser.stopDiscovery();
    }
}
