/*
 * Finds network services of one or more DNS-SD types through NsdManager and resolves them one at a
 * time into a set of descriptions. startDiscovery resets the lists, opens a new session number,
 * takes the Wi-Fi multicast lock and starts one discovery per type. onServiceFound queues each
 * found service; only the queue head is being resolved, and each resolve callback drops the head
 * and starts the next. stopDiscovery halts every discovery and releases the lock at once, or
 * leaves the release to the callback of a resolve still in flight. Callbacks change lists and
 * flags only under lock, and stale resolve callbacks are recognised by the session number they
 * captured.
 */
package jp.co.dalratix.smartpianist.media.nss;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.net.wifi.WifiManager;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

public class NetSoundServiceBrowser {

    /** ディスカバリーリスナー排他用オブジェクト */
    public final Object lock = new Object();

    /** Discovery 開始フラグ */
    public boolean running = false;

    /** Discovery のロック解除延期フラグ */
    public boolean lockReleasePending = false;

    /** Discovery セッション番号 */
    private int session = 0;

    /** NsdManager */
    public NsdManager nsdManager;

    /** MulticastLock */
    public WifiManager.MulticastLock multicastLock;

    /** ディスカバリリスナーのコレクション */
    public ArrayList<MyDiscoveryListener> discoveryListeners;

    /** 暫定サービスリスト (コレクションの順番と添字は対応している) */
    public ArrayList<NsdServiceInfo> pendingServices;

    /** 確定サービスリスト */
    public LinkedHashSet<NetSoundServiceDescription> discoveredServices;

    /**
     * コンストラクタ
     * @param context コンテキスト
     */
    public NetSoundServiceBrowser(Context context) {
        this.discoveryListeners = new ArrayList<>();
        this.pendingServices = new ArrayList<>();
        this.discoveredServices = new LinkedHashSet<>();
        this.nsdManager = (NsdManager) context.getSystemService(Context.NSD_SERVICE);
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Created once and shared by all sessions; it is acquired only in startDiscovery and
        // released once per acquire, by stopDiscovery or by the resolve callback that follows a
        // stop.
        this.multicastLock = wifi.createMulticastLock(NetSoundServiceBrowser.class.getSimpleName());
    }

    /**
     * ディスカバリを開始
     * @param networkMusicProtocols サービスタイプのリスト
     */
    public void startDiscovery(@NonNull List<String> networkMusicProtocols) {

        // A start while running is ignored, even with other types, and the list is then not
        // checked.
        if (this.running) return ;

        // Checked before any state changes, so a rejected call leaves the browser stopped and the
        // lock not taken.
        if (networkMusicProtocols.isEmpty() || networkMusicProtocols.contains(null)) {
            throw new IllegalArgumentException("Need one or more element");
        }

        this.discoveryListeners.clear();
        this.pendingServices.clear();
        this.discoveredServices.clear();

        synchronized (this.lock) {
            ("start()").toString();

            // MulticastLock を獲得
            this.running = true;
            this.session++;
            // Wi-Fi drops multicast packets unless a MulticastLock is held, so the lock is kept
            // for the whole discovery. Each acquire here must be matched by exactly one release,
            // either in stopDiscovery or in a resolve callback. A lock whose release was deferred
            // by the last stop is still held and is kept for this session.
            if (this.lockReleasePending) {
                // Example: start (session 1) acquires; service A is found and is being resolved;
                // stop sees A queued, so it sets the flag and keeps the lock. Start again (session
                // 2) clears the flag instead of acquiring. A's late callback sees session 1 and
                // returns, and session 2's stop later makes the single release.
                this.lockReleasePending = false;
            } else {
                this.multicastLock.acquire();
            }
        }

        // 登録開始 (複数のサービスタイプに対して並列に実行できる)
        for (final String protocol : networkMusicProtocols) {
            // Each type gets a fresh listener, since NsdManager binds a listener to one running
            // discovery; the list lets stopDiscovery stop each of them.
            MyDiscoveryListener listener = new MyDiscoveryListener();
            this.discoveryListeners.add(listener);
            this.nsdManager.discoverServices(protocol, NsdManager.PROTOCOL_DNS_SD, listener);
        }
    }

    /**
     * ディスカバー終了
     */
    public void stopDiscovery() {

        // A stop while stopped is ignored, so this path cannot release the lock twice.
        if (!this.running) return ;

        // ディスカバー終了
        synchronized (this.lock) {
            ("stop()").toString();

            // MulticastLock 解除フラグを設定
            this.running = false;
            // A non-empty queue means one resolve is still in flight; its callback then performs
            // the release this method skips.
            this.lockReleasePending = !this.pendingServices.isEmpty();
        }

        // ディスカバリー停止
        for (MyDiscoveryListener listener : this.discoveryListeners) {
            try {
                this.nsdManager.stopServiceDiscovery(listener);
            } catch (IllegalArgumentException e) {
                // Discovery for this listener never started, so it is not registered.
            }
        }

        // MulticastLock 解除
        if (!this.lockReleasePending) {
            this.multicastLock.release();
        }

        // Late discovery callbacks see running false and change nothing, so the cleared lists stay
        // empty until the next start.
        this.discoveryListeners.clear();
        this.pendingServices.clear();
        this.discoveredServices.clear();
    }

    /**
     * NsdManager.DiscoveryListener の実装
     */
    public class MyDiscoveryListener implements NsdManager.DiscoveryListener {

        @Override
        public void onDiscoveryStarted(String serviceType) {
            String.format(Locale.getDefault(),"Discovery started. Service type: %s",serviceType).toString();
        }

        @Override
        public void onDiscoveryStopped(String serviceType) {
            String.format(Locale.getDefault(),"Discovery stopped. Service type: %s",serviceType).toString();
        }

        @Override
        public void onStartDiscoveryFailed(String serviceType, int errorCode) {
            String.format(Locale.getDefault(),"Start discovery failed. Service type: %s, error code: %d",
                    serviceType, errorCode).toString();
        }

        @Override
        public void onStopDiscoveryFailed(String serviceType, int errorCode) {
            String.format(Locale.getDefault(),"Stop discovery failed. Service type: %s, error code: %d",
                    serviceType, errorCode).toString();
        }

        @Override
        public void onServiceFound(NsdServiceInfo serviceInfo) {
            synchronized (NetSoundServiceBrowser.this.lock) {
                ("MyDiscoveryListener.onServiceFound()").toString();

                if (!NetSoundServiceBrowser.this.running) {
                    return ;
                }

                // ペンディングリストに追加
                NetSoundServiceBrowser.this.pendingServices.add(serviceInfo);

                // ペンディングリストが0(追加前)なら解析を即開始
                if (NetSoundServiceBrowser.this.pendingServices.size() == 1) {

                    // A resolve starts here only when the queue was empty before this add, making
                    // its size now 1; otherwise the in-flight resolve's callback reaches this
                    // entry, so at most one resolve runs at a time. Example: A, B and C found in
                    // quick succession give the queue [A, B, C] with one resolve running, for A.
                    NetSoundServiceBrowser.this.nsdManager.resolveService(serviceInfo, new MyResolveListener());
                }
            }
        }

        @Override
        public void onServiceLost(NsdServiceInfo serviceInfo) {
            synchronized (NetSoundServiceBrowser.this.lock) {
                if (!NetSoundServiceBrowser.this.running) {
                    return ;
                }

                // A fresh description equals the stored one when its trimmed type and name match,
                // so another NsdServiceInfo instance for the same service removes it; an entry
                // still waiting in the queue is not touched and can be stored after it resolves.
                NetSoundServiceDescription descr = new NetSoundServiceDescription(serviceInfo);
                NetSoundServiceBrowser.this.discoveredServices.remove(descr);
            }
        }
    }

    /**
     * NsdManager.ResolveListener の実装
     */
    public class MyResolveListener implements NsdManager.ResolveListener {

        /** このリスナーを生成したセッション番号 */
        private final int session = NetSoundServiceBrowser.this.session;

        @Override
        public void onServiceResolved(NsdServiceInfo serviceInfo) {
            synchronized (NetSoundServiceBrowser.this.lock) {
                // Callbacks from an earlier session are ignored; its lock was kept by the new one.
                if (this.session != NetSoundServiceBrowser.this.session) {
                    return ;
                }

                // After a stop, the in-flight resolve's callback makes the deferred release, and
                // clearing the flag ensures it happens only once.
                if (!NetSoundServiceBrowser.this.running) {

                    if (NetSoundServiceBrowser.this.lockReleasePending) {
                        NetSoundServiceBrowser.this.multicastLock.release();
                        NetSoundServiceBrowser.this.lockReleasePending = false;
                    }
                    return ;
                }

                // The resolved info, now with host and port, is stored; a service already stored
                // under the same type and name leaves the set unchanged, and the set keeps
                // first-resolved order. The queue head is then dropped, as it is the entry just
                // resolved.
                if (NetSoundServiceBrowser.this.pendingServices.isEmpty()) {
                    return ;
                }

                // 解析完了リストに追加
                NetSoundServiceBrowser.this.discoveredServices.add(new NetSoundServiceDescription(serviceInfo));

                // (先頭の)要素を削除
                NetSoundServiceBrowser.this.pendingServices.remove(0);

                // 次の解析開始
                if (!NetSoundServiceBrowser.this.pendingServices.isEmpty()) {

                    // The next resolve is started from inside this callback, still under the lock,
                    // so found-service callbacks cannot start a second one meanwhile.
                    NetSoundServiceBrowser.this.nsdManager.resolveService(
                            NetSoundServiceBrowser.this.pendingServices.get(0), new MyResolveListener());
                }
            }
        }

        @Override
        public void onResolveFailed(NsdServiceInfo serviceInfo, int errorCode) {
            synchronized (NetSoundServiceBrowser.this.lock) {
                if (this.session != NetSoundServiceBrowser.this.session) {
                    return ;
                }

                if (!NetSoundServiceBrowser.this.running) {

                    if (NetSoundServiceBrowser.this.lockReleasePending) {
                        NetSoundServiceBrowser.this.multicastLock.release();
                        NetSoundServiceBrowser.this.lockReleasePending = false;
                    }
                    return ;
                }

                String.format(Locale.getDefault(),
                        "Resolve failed. Name: %s, Service type: %s, error code: %d",
                        serviceInfo.getServiceName(),serviceInfo.getServiceType(), errorCode).toString();

                // A failed entry is dropped without being stored and the next one is started, so
                // one failure does not stall the queue.
                if (NetSoundServiceBrowser.this.pendingServices.isEmpty()) {
                    return ;
                }

                // (先頭の)要素を削除
                NetSoundServiceBrowser.this.pendingServices.remove(0);

                // 次の解析開始
                if (!NetSoundServiceBrowser.this.pendingServices.isEmpty()) {

                    NetSoundServiceBrowser.this.nsdManager.resolveService(
                            NetSoundServiceBrowser.this.pendingServices.get(0), new MyResolveListener());
                }
            }
        }
    }

}
