/*
 * Manages one attached USB audio/MIDI device through static shared state and hands its endpoints
 * to native code. A broadcast receiver requests permission on attach, connects on a granted
 * permission result and disconnects when the current device is detached; registerUsbReceiver also
 * connects a device that already has permission. Connecting scans audio-class interfaces into
 * endpointGroups and an EndpointSelection, opens the device and passes its file descriptor and
 * endpoint triples to the native layer; MIDI endpoints may instead be connected one at a time
 * later. init must run first, because usbManager and the permission intent are set there.
 * Connection and scanning methods are synchronized on the class object.
 */
package jp.co.dalratix.emi.usbaudiomidilib;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class UsbUtil
{
    /*
     * 接続可能なUSB機器が変化した場合のコールバック
     */
    public interface IConnectableDeviceChangeCallback
    {
        /**
         * Fired after a successful open in connectDevice and at the end of each disconnectDevice;
         * registering one also makes connectDevice leave MIDI unattached.
         */
        void onConnectableDeviceChange();
    }

    /*
     * USB機器の接続/切断のコールバック
     */
    public interface IStateChangeCallback
    {
        /**
         * onAttachDevice fires only after the native attach; onDetachDevice fires on every
         * disconnectDevice call, possibly with a null device.
         */
        void onAttachDevice(UsbDevice device);	// USB機器の接続を検知
        void onDetachDevice(UsbDevice device);	// USB機器の切断を検知
    }

    /*
     * trueの場合、ベンダーID 1177 のUSB機器のみ許可する
     */
    static public boolean restrictToTestDevice = false;
    /**
     * Delegates to isVendorIdAllowed; the receiver uses it to filter permission results.
     */
    static public boolean isVendorAllowed(int vendorId)
    {
        return isVendorIdAllowed(vendorId);
    }

    /**
     * With restrictToTestDevice false every vendor passes; with it true only 1177 does, e.g. 1177
     * gives true and 1234 gives false.
     */
    static public boolean isVendorIdAllowed(int vendorId)
    {
        if( !restrictToTestDevice )
        {
            return true;
        }
        if( vendorId == 1177 )
        {
            return true;
        }
        return false;
    }

    /*
     * USB機器のエンドポイントを調べて接続する
     */
    static public synchronized void connectDevice(UsbDevice device)
    {
        if( device == null )
        {
            return;
        }

        // scanEndpoints has side effects: for a device with an audio-class interface it closes any
        // open connection, detaches the native side and rebuilds endpointGroups before this check.
        EndpointSelection endpointSelection = scanEndpoints(device);
        // All four ids stay -1 when no isochronous or bulk endpoint was found; by then the scan
        // may already have closed the previous connection.
        if( endpointSelection.hasNoInterfaces() )
        {
            return;
        }
        // currentDevice is set before openDevice, so if opening fails it stays set while
        // connection is null and isConnected reports false.
        currentDevice = device;
        connection = usbManager.openDevice(device);
        // USB機器が使用中の場合
        if( connection == null )
        {
            return;
        }

        // The connectable callback runs before the native attach.
        if( connectableCallback != null )
        {
            connectableCallback.onConnectableDeviceChange();
        }

        // With no connectable callback all four endpoint triples go to native at once; a missing
        // endpoint arrives as id, address and size -1 through addressOf and maxPacketSizeOf.
        if( connectableCallback == null)
        {
            nativeAttachUsbDevice(
                    connection.getFileDescriptor(),
                    endpointSelection.audioInId,
                    endpointSelection.addressOf(endpointSelection.audioInEndpoint),
                    endpointSelection.maxPacketSizeOf(endpointSelection.audioInEndpoint),
                    endpointSelection.audioOutId,
                    endpointSelection.addressOf(endpointSelection.audioOutEndpoint),
                    endpointSelection.maxPacketSizeOf(endpointSelection.audioOutEndpoint),
                    endpointSelection.midiInId,
                    endpointSelection.addressOf(endpointSelection.midiInEndpoint),
                    endpointSelection.maxPacketSizeOf(endpointSelection.midiInEndpoint),
                    endpointSelection.midiOutId,
                    endpointSelection.addressOf(endpointSelection.midiOutEndpoint),
                    endpointSelection.maxPacketSizeOf(endpointSelection.midiOutEndpoint)
            );
        }
        else
        {
            // With a callback registered only audio is attached; MIDI ids are -1 with address and
            // size 0, leaving MIDI to connectMIDIInEndpoint and connectMIDIOutEndpoint.
            nativeAttachUsbDevice(
                    connection.getFileDescriptor(),
                    endpointSelection.audioInId,
                    endpointSelection.addressOf(endpointSelection.audioInEndpoint),
                    endpointSelection.maxPacketSizeOf(endpointSelection.audioInEndpoint),
                    endpointSelection.audioOutId,
                    endpointSelection.addressOf(endpointSelection.audioOutEndpoint),
                    endpointSelection.maxPacketSizeOf(endpointSelection.audioOutEndpoint),
                    -1,0,0,
                    -1,0,0
            );
        }

        // The state callback sees the device only after the native attach.
        if( stateCallback != null )
        {
            stateCallback.onAttachDevice(device);
        }
    }

    /*
     * 接続中のUSB機器を切断する
     */
    static public synchronized void disconnectDevice()
    {
        // The native detach runs only when a connection was open.
        if( connection != null )
        {
            connection.close();
            connection = null;
            nativeDetachUsbDevice();
        }
        // Runs even when nothing was connected and receives currentDevice as it stands, which may
        // be null.
        if( stateCallback != null )
        {
            stateCallback.onDetachDevice(currentDevice);
        }

        // Groups are matched against currentDevice by reference, so this must run before
        // currentDevice is cleared below, or no group would be removed.
        endpointGroups.removeIf(UsbUtil::belongsToCurrentDevice);

        // The connectable callback still sees currentDevice set at this point.
        if( connectableCallback != null )
        {
            connectableCallback.onConnectableDeviceChange();
        }

        currentDevice = null;
    }

    /*
     * Find current usb device
     */
    static public boolean isCurrentDevice(UsbDevice device)
    {
        // Compares references, so a separately obtained UsbDevice object for the same device need
        // not match; the detach branch of the receiver compares device IDs instead.
        return device == currentDevice;
    }

    static public UsbManager getUsbManager()
    {
        return usbManager;
    }

    static public PendingIntent getPermissionIntent()
    {
        return permissionIntent;
    }

    static public List<UsbEndpointGroup> getEndpointGroups()
    {
        // Returns the shared list itself, so later scans and disconnects change what the caller
        // holds.
        return endpointGroups;
    }

    /*
     * USBマネージャ
     */
    static public UsbManager usbManager = null;

    /*
     * 接続したUSB機器
     */
    static public UsbDevice currentDevice = null;

    /*
     * 接続したUSB機器の接続情報
     */
    static public UsbDeviceConnection connection = null;

    /*
     * オーディオクラスのエンドポイントグループ一覧
     */
    static public final List<UsbEndpointGroup> endpointGroups = new ArrayList<>();

    /*
     * USBパーミッション用リクエスト
     */
    static public PendingIntent permissionIntent;

    /*
     * ブロードキャスト用意
     */
    static public final BroadcastReceiver usbEventReceiver = new BroadcastReceiver()
    {
        // A delivery without EXTRA_DEVICE is ignored for every action.
        @Override
        public void onReceive(Context context, Intent intent)
        {
            String action = intent.getAction();
            UsbDevice deviceTmp = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
            if( deviceTmp == null )
            {
                return;
            }

            // USB機器のパーミッション結果を受信した場合
            if( "YAMAHA.USB_PERMISSION".equals(action) )
            {
                // The vendor filter applies when the permission result arrives; the attach branch
                // requests permission without checking the vendor.
                if( !isVendorAllowed(deviceTmp.getVendorId()) )
                {
                    return;
                }
                // Both the granted extra and a fresh hasPermission check must hold before
                // connecting.
                if( intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false) &&
                    getUsbManager().hasPermission(deviceTmp) )
                {
                    new StringBuilder().append("permission granted. device: ").append(deviceTmp);
                    onPermissionGranted( deviceTmp );
                }
                else
                {
                    new StringBuilder().append("permission denied. device: ").append(deviceTmp);
                }
            }
            // USB機器が接続された場合
            else if( UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action) )
            {
                // An attach of a device that already has permission does nothing here; this branch
                // never connects.
                if( !getUsbManager().hasPermission(deviceTmp) )
                {
                    getUsbManager().requestPermission(deviceTmp, getPermissionIntent());
                }
            }
            // USB機器が切断された場合
            else if( UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action) )
            {
                // Only a detach of the current device disconnects it, matched by device ID.
                if( currentDevice != null && currentDevice.getDeviceId() == deviceTmp.getDeviceId() )
                {
                    onDeviceDetached();
                }
            }
        }
    };

    /**
     * Each endpoint goes as an id, address and max-packet-size triple; connectDevice passes -1 ids
     * for endpoints it leaves out.
     */
    private static native int nativeAttachUsbDevice(
        int fd,
        int audioInId,
        int audioInAddress,
        int audioInPacketSize,
        int audioOutId,
        int audioOutAddress,
        int audioOutPacketSize,
        int midiInId,
        int midiInAddress,
        int midiInPacketSize,
        int midiOutId,
        int midiOutAddress,
        int midiOutPacketSize
    );

    /**
     * Called from disconnectDevice and from scanEndpoints when it replaces an open connection.
     */
    static private native int nativeDetachUsbDevice();

    /**
     * The disconnect methods release the endpoint by passing (-1, 0, 0).
     */
    static private native int nativeConnectMIDIInEndpoint(
        int midiInID,
        int midiInAddress,
        int midiInPacketSize
    );

    static private native int nativeConnectMIDIOutEndpoint(
        int midiOutID,
        int midiOutAddress,
        int midiOutPacketSize
    );

    /*
     * 接続中のMIDI Inエンドポイント
     */
    static public MidiInEndpoint connectedMidiIn = null;

    /*
     * 接続中のMIDI Outエンドポイント
     */
    static public MidiOutEndpoint connectedMidiOut = null;

    /**
     * The endpoint's device must match currentDevice by device ID, else an Exception is thrown;
     * the field is set before the native call, and connecting another endpoint simply overwrites
     * it.
     */
    static public synchronized void connectMIDIInEndpoint(MidiInEndpoint endpoint) throws Exception
    {
        if(currentDevice == null || currentDevice.getDeviceId() != endpoint.device.getDeviceId())
        {
            throw new Exception("The device is not attached.");
        }
        connectedMidiIn = endpoint;
        nativeConnectMIDIInEndpoint( endpoint.groupId, endpoint.address, endpoint.maxPacketSize );
    }

    /**
     * Same rules as connectMIDIInEndpoint, for the output side.
     */
    static public synchronized void connectMIDIOutEndpoint(MidiOutEndpoint endpoint) throws Exception
    {
        if(currentDevice == null || currentDevice.getDeviceId() != endpoint.device.getDeviceId())
        {
            throw new Exception("The device is not attached.");
        }
        connectedMidiOut = endpoint;
        nativeConnectMIDIOutEndpoint( endpoint.groupId, endpoint.address, endpoint.maxPacketSize );
    }

    /**
     * Besides the device check, the endpoint must equal connectedMidiIn under Objects.equals; the
     * native side is released with (-1, 0, 0) before the field is cleared.
     */
    static public synchronized void disconnectMIDIInEndpoint(MidiInEndpoint endpoint) throws Exception
    {
        if(currentDevice == null || currentDevice.getDeviceId() != endpoint.device.getDeviceId())
        {
            throw new Exception("The device is not attached.");
        }
        if ( !Objects.equals(connectedMidiIn, endpoint) )
        {
            throw new Exception("The endpoint is not connected.");
        }
        nativeConnectMIDIInEndpoint( -1, 0, 0 );
        connectedMidiIn = null;
    }

    /**
     * Mirror of disconnectMIDIInEndpoint for the output side.
     */
    static public synchronized void disconnectMIDIOutEndpoint(MidiOutEndpoint endpoint) throws Exception
    {
        if(currentDevice == null || currentDevice.getDeviceId() != endpoint.device.getDeviceId())
        {
            throw new Exception("The device is not attached.");
        }
        if ( !Objects.equals(connectedMidiOut, endpoint) )
        {
            throw new Exception("The endpoint is not connected.");
        }
        nativeConnectMIDIOutEndpoint( -1, 0, 0 );
        connectedMidiOut = null;
    }

    /*
     * オーディオクラスの規格Endpoint情報を格納しておくクラス
     */
    static public class EndpointSelection
    {
        /**
         * Each id holds UsbInterface.getId() of the interface where that kind was found, -1 when
         * none; a later match overwrites, so the last one across interfaces wins.
         */
        public int audioInId = -1;
        public int audioOutId = -1;
        public int midiInId = -1;
        public int midiOutId = -1;
        /**
         * Endpoint objects paired with the ids above; null means none was found.
         */
        public UsbEndpoint audioInEndpoint = null;
        public UsbEndpoint audioOutEndpoint = null;
        public UsbEndpoint midiInEndpoint = null;
        public UsbEndpoint midiOutEndpoint = null;

        /**
         * Private, so only code inside UsbUtil can create a selection.
         */
        private EndpointSelection()
        {
        }

        /**
         * Gives -1 for an absent endpoint, the value connectDevice then passes to native.
         */
        public int addressOf(UsbEndpoint endpoint)
        {
            return endpoint != null ? endpoint.getAddress() : -1;
        }

        public int maxPacketSizeOf(UsbEndpoint endpoint)
        {
            return endpoint != null ? endpoint.getMaxPacketSize() : -1;
        }

        /**
         * True only when no endpoint of any kind matched, because scanEndpoints sets each id
         * together with its endpoint.
         */
        public boolean hasNoInterfaces()
        {
            return audioInId < 0 && audioOutId < 0 && midiInId < 0 && midiOutId < 0;
        }
    }

    /**
     * Called by the receiver on a granted permission; connects through connectDevice.
     */
    static public void onPermissionGranted( UsbDevice device )
    {
        connectDevice( device );
    }

    /**
     * Called by the receiver when the current device is detached.
     */
    static public void onDeviceDetached()
    {
        disconnectDevice();
    }

    /*
     * USB機器接続クラスのInstance作成
     */
    static synchronized public void init(Context context, boolean vendorCheckEnabled, int midiThreadPriority)
    {
        // This flag also decides which device registerUsbReceiver and requestUsbPermission look
        // up.
        restrictToTestDevice = vendorCheckEnabled;

        // USB機器のパーミッションリクエスト用PendingIntent作成
        if( Build.VERSION.SDK_INT >= 31 )
        {   // Android12対応
            // From API 31 a PendingIntent must state its mutability; FLAG_MUTABLE lets the system
            // add the device and granted extras the receiver reads, and setPackage limits delivery
            // to this app.
            permissionIntent = PendingIntent.getBroadcast(
                    context, 0, new Intent("YAMAHA.USB_PERMISSION").setPackage(context.getPackageName()),
                    PendingIntent.FLAG_MUTABLE);
        }
        else
        {
            // Older releases need no mutability flag, and here the intent is left without a
            // package.
            permissionIntent = PendingIntent.getBroadcast(
                    context, 0, new Intent("YAMAHA.USB_PERMISSION"),
                    0);
        }

        // USB管理のInstance作成
        usbManager = (UsbManager)context.getSystemService(Context.USB_SERVICE);

        // USB MIDI入出力の初期化
        UsbMidiIO.nativeInit(midiThreadPriority);

        // USBオーディオ入出力の初期化
        UsbAudioIO.nativeInit();
    }

    /*
     * USB機器接続の開放依頼
     */
    static synchronized public void deinit(Context context)
    {
        // unregisterUsbReceiver already disconnects, so the next call finds connection null and
        // only repeats the callbacks and the group removal.
        unregisterUsbReceiver(context);
        disconnectDevice();
    }

    /*
     * 最初のUSB機器を取得
     */
    static public synchronized UsbDevice findFirstDevice()
    {
        // -1 selects the first device the manager lists.
        return findDevice(-1);
    }

    /*
     *  Vendor ID で指定したUSB機器を取得 (負の値の場合は最初のUSB機器)
     */
    static public synchronized UsbDevice findDevice(int vendorId)
    {
        // getDeviceList returns a map keyed by device name, so "first" follows the map's iteration
        // order, not attach order.
        Iterator<UsbDevice> iterator = getUsbManager().getDeviceList().values().iterator();
        UsbDevice device = null;
        while( iterator.hasNext() )
        {
            device = iterator.next();
            int deviceVid = device.getVendorId();
            String deviceName = device.getDeviceName();
            String msgVendorIdDec = String.format("VendorID : %04x", deviceVid);
            // A negative vendorId matches any device; e.g. findDevice(1177) returns the first
            // device with vendor 1177, or null if there is none.
            if( vendorId == deviceVid || vendorId < 0 )
            {
                return device;
            }
        }
        return null;
    }

    /*
     * Scan usb device endpoint
     */
    static public synchronized EndpointSelection scanEndpoints(UsbDevice device)
    {
        // A null device or one with no audio-class interface returns an all -1 selection and
        // leaves the current state untouched.
        EndpointSelection endpointSelection = new EndpointSelection();
        if( device == null )
        {
            return endpointSelection;
        }

        int usbInterfaceSize = device.getInterfaceCount();
        if( usbInterfaceSize == 0 )
        {
            return endpointSelection;
        }
        boolean hasAudioInterface = false;
        for( int i = 0; i < usbInterfaceSize; ++i )
        {
            if( device.getInterface(i).getInterfaceClass() == 1 )
            {
                hasAudioInterface = true;
            }
        }
        if( !hasAudioInterface )
        {
            return endpointSelection;
        }

        // Any other device closes and detaches an open connection, then clears the previous
        // device state and groups before scanning.
        if( connection != null )
        {
            connection.close();
            nativeDetachUsbDevice();
        }
        // Cleared even when no connection was open, so scanning an audio device always drops the
        // previous groups.
        currentDevice = null;
        connection = null;
        endpointGroups.clear();

        for( int i = 0; i < usbInterfaceSize; ++i )
        {
            UsbInterface usbInterface = device.getInterface(i);
            int endpointCount = usbInterface.getEndpointCount();

            // Support audio class only.
            if( usbInterface.getInterfaceClass() != 1 )
            {
                continue;
            }
            // One group per audio-class interface, kept only if it receives an endpoint.
            UsbEndpointGroup group = new UsbEndpointGroup();

            for( int j = 0; j < endpointCount; ++j )
            {
                UsbEndpoint usbEndpoint = usbInterface.getEndpoint(j);
                // Isochronous endpoints are taken as audio and bulk endpoints as MIDI; USB_DIR_IN
                // means device to host.
                if( usbEndpoint.getDirection() == UsbConstants.USB_DIR_IN &&
                    usbEndpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_ISOC )
                {
                    logEndpoint(i, j, usbEndpoint);
                    endpointSelection.audioInEndpoint = usbEndpoint;
                    endpointSelection.audioInId = usbInterface.getId();
                    group.endpoints.add(new AudioInEndpoint(
                            device,
                            endpointSelection.audioInId,
                            endpointSelection.addressOf(endpointSelection.audioInEndpoint),
                            endpointSelection.maxPacketSizeOf(endpointSelection.audioInEndpoint)
                    ));
                    // The break stops at the first isochronous IN endpoint, so the rest of this
                    // interface, including any bulk endpoints after it, is not scanned.
                    break;
                }
                else if( usbEndpoint.getDirection() == UsbConstants.USB_DIR_OUT &&
                         usbEndpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_ISOC )
                {
                    logEndpoint(i, j, usbEndpoint);
                    endpointSelection.audioOutEndpoint = usbEndpoint;
                    endpointSelection.audioOutId = usbInterface.getId();
                    group.endpoints.add(new AudioOutEndpoint(
                            device,
                            endpointSelection.audioOutId,
                            endpointSelection.addressOf(endpointSelection.audioOutEndpoint),
                            endpointSelection.maxPacketSizeOf(endpointSelection.audioOutEndpoint)
                    ));
                    break;
                }
                else if( usbEndpoint.getDirection() == UsbConstants.USB_DIR_IN &&
                        usbEndpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK )
                {
                    // The MIDI branches do not break, so every bulk endpoint of the interface
                    // joins the group while the selection keeps only the last one.
                    logEndpoint(i, j, usbEndpoint);
                    endpointSelection.midiInEndpoint = usbEndpoint;
                    endpointSelection.midiInId = usbInterface.getId();
                    group.endpoints.add(new MidiInEndpoint(
                            device,
                            endpointSelection.midiInId,
                            endpointSelection.addressOf(endpointSelection.midiInEndpoint),
                            endpointSelection.maxPacketSizeOf(endpointSelection.midiInEndpoint)
                    ));
                }
                else if( usbEndpoint.getDirection() == UsbConstants.USB_DIR_OUT &&
                         usbEndpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK )
                {
                    logEndpoint(i, j, usbEndpoint);
                    endpointSelection.midiOutEndpoint = usbEndpoint;
                    endpointSelection.midiOutId = usbInterface.getId();
                    group.endpoints.add(new MidiOutEndpoint(
                            device,
                            endpointSelection.midiOutId,
                            endpointSelection.addressOf(endpointSelection.midiOutEndpoint),
                            endpointSelection.maxPacketSizeOf(endpointSelection.midiOutEndpoint)
                    ));
                }
            }
            if( !group.endpoints.isEmpty() )
            {
                endpointGroups.add(group);
            }
        }
        return endpointSelection;
    }

    /*
     * コネクションを取ることができるデバイスが変化した場合に呼び出されるコールバック
     */
    static public IConnectableDeviceChangeCallback connectableCallback = null;

    /*
     * コールバックの設定
     */
    static public void setConnectableDeviceChangeCallback(IConnectableDeviceChangeCallback callback)
    {
        // A non-null callback changes connectDevice so that it leaves MIDI endpoints to the
        // connect methods.
        connectableCallback = callback;
    }

    /*
     * USB機器の接続/切断時に呼び出されるコールバック
     */
    static public IStateChangeCallback stateCallback = null;

    /*
     * USB機器の接続/切断時に呼び出されるコールバックの設定
     */
    static public void setStateChangeCallback(IStateChangeCallback callback)
    {
        stateCallback = callback;
    }

    /*
     * USB機器が接続されているかを取得
     */
    static public boolean isConnected()
    {
        // True only while an opened connection is held; after a failed open currentDevice can be
        // set while this is false.
        return connection != null;
    }

    /*
     * Whether the group belongs to the current usb device
     */
    static public boolean belongsToCurrentDevice(UsbEndpointGroup group)
    {
        // Looks only at the first entry's device, so an empty group never matches.
        return group.getDevice().filter(UsbUtil::isCurrentDevice).isPresent();
    }

    /*
     * Activity.onStart
     */
    static public synchronized void onStart(Context ctx) 
    {
        // Registers the receiver and may connect a device that already has permission.
        registerUsbReceiver(ctx);
    }

    /*
     * Activity.onStop
     */
    static public synchronized void onStop(Context ctx) 
    {
        // Goes through unregisterUsbReceiver, so the device is disconnected as well.
        unregisterUsbReceiver(ctx);
    }

    static public void logEndpoint(int i, int j, UsbEndpoint usbEndpoint)
    {
        usbEndpoint.getAddress();
        usbEndpoint.getAttributes();
        usbEndpoint.getDirection();
        usbEndpoint.getEndpointNumber();
        usbEndpoint.getInterval();
        usbEndpoint.getMaxPacketSize();
        usbEndpoint.getType();
    }

    /*
     * USB機器の接続/切断とUSB機器のパーミッション認証状態のブロードキャスト受信を開始
     */
    static public synchronized void registerUsbReceiver(Context context)
    {
        final IntentFilter filter = new IntentFilter();
        filter.addAction("YAMAHA.USB_PERMISSION");
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        // From API 33 registration must state export status; RECEIVER_NOT_EXPORTED keeps other
        // apps from delivering to this receiver.
        if( Build.VERSION.SDK_INT >= 33 )
        {
            context.registerReceiver(usbEventReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        }
        else
        {
            context.registerReceiver(usbEventReceiver, filter);
        }

        // すでにパーミッションがある場合、接続する
        UsbDevice usbDeviceTmp = restrictToTestDevice ? findDevice(1177) : findFirstDevice();
        if( usbDeviceTmp == null )
        {
            return;
        }
        if( getUsbManager().hasPermission(usbDeviceTmp) )
        {
            connectDevice(usbDeviceTmp);
        }
    }

    /*
     * USB機器の接続/切断とUSB機器のパーミッション認証のブロードキャスト受信を終了
     */
    static public synchronized void unregisterUsbReceiver(Context context)
    {
        // Disconnecting first means onStop also tears down the device.
        disconnectDevice();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; the catch lets repeated calls, such as deinit after onStop, pass.
        try
        {
            context.unregisterReceiver(usbEventReceiver);
        }
        catch( Exception e )
        {
            e.toString();
        }
    }

    /*
     * USB機器のパーミッションの認証をリクエスト
     */
    static public boolean requestUsbPermission()
    {
        // Returns true only when a permission request was sent; it returns false when no device is
        // found or permission is already held.
        synchronized (UsbUtil.class)
        {
            // USB機器のパーミッション認証リクエスト
            UsbDevice usbDeviceTmp = restrictToTestDevice ? findDevice(1177) : findFirstDevice();
            if( usbDeviceTmp != null )
            {
                if( getUsbManager().hasPermission(usbDeviceTmp) )
                {
                    return false;
                }
                else
                {
                    getUsbManager().requestPermission(usbDeviceTmp, getPermissionIntent());
                    return true;
                }

            }
        }
        return false;
    }
}
