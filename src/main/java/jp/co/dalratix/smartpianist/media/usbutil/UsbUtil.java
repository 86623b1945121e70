/*
 * Connects the app to one USB device with a fixed vendor ID and hands its MIDI and audio endpoints
 * to native code. RegisterBroadcastReceiver must run first: it obtains the UsbManager and the
 * permission PendingIntent that the device methods use, and it connects a device that is already
 * plugged in and permitted. Attach and permission broadcasts then flow through requestUSB or
 * CheckUsb into setDevice, which scans the interfaces, opens the device and reports the file
 * descriptor and endpoints to native code. Detach broadcasts and unsetDevice close the connection
 * again. All state is static and shared: the connection is guarded by lock, and most methods are
 * synchronized on the class.
 */
package jp.co.dalratix.smartpianist.media.usbutil;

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

import java.util.Iterator;

public class UsbUtil {

	private static final String TAG = "UsbUtil";
	/**
	 * Holds the open connection, or null when disconnected; isConnected reads it, and setDevice
	 * and unsetDevice write it under lock.
	 */
	private static UsbDeviceConnection usb_connection = null;
	/**
	 * Set by CheckUsb and setDevice. CheckUsb resets it to null on every call, so it always
	 * reflects the latest scan or connection.
	 */
	private static UsbDevice usb_device = null;
	private static PendingIntent pending_intent = null;
	private static UsbManager usb_manager = null;
	private static final String ACTION_USB_PERMISSION = "YAMAHA.USB_PERMISSION";
	private static final Object lock = new Object();
	/**
	 * Vendor ID that CheckUsb, requestUSB and the registration methods match devices against.
	 */
	private static final int USB_VID = 0x499;
	/**
	 * Interface ID that holds an isochronous endpoint found by setDevice, or -1 when none was
	 * found; unsetDevice resets both fields to -1.
	 */
	private static int m_interface_no_iso_in = -1;
	private static int m_interface_no_iso_out = -1;

	/**
	 * Snapshot of which isochronous directions the last scan found, built by
	 * getDeviceSupportedUSBAudioType.
	 */
	public static class DeviceSupportedUSBAudioType {
		public boolean isoInSupported = false;
		public boolean isoOutSupported = false;
	}

	/**
	 * Handles permission results, attaches and detaches, and is registered by
	 * RegisterBroadcastReceiver.
	 */
	private static final BroadcastReceiver usb_receiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (ACTION_USB_PERMISSION.equals(action)) {
				// Locks the receiver object, not the UsbUtil class; the methods it calls take the
				// class lock themselves.
				synchronized (this) {
					UsbDevice device = intent
							.getParcelableExtra(UsbManager.EXTRA_DEVICE);
					// CheckUsb rescans the bus and stores the last matching device in usb_device,
					// which setDevice() below then uses. It returns 0 when no such device is
					// attached or permission is still missing, and then nothing is connected.
					if (CheckUsb(USB_VID) == 0) {
						//filterに登録されていないUSBの処理
						return;
					}
					if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
						setDevice();
					}
				}

			} else if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
				UsbDevice device = intent
						.getParcelableExtra(UsbManager.EXTRA_DEVICE);
				// Asks for permission, or connects at once when it is already granted.
				requestUSB(device);

			} else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
				UsbDevice device = intent
						.getParcelableExtra(UsbManager.EXTRA_DEVICE);
				// Teardown runs only when the connected device itself detaches, so other devices
				// leave the connection open. Native code is notified after the connection has
				// closed.
				if (isConnected() == true && device != null && device.equals(usb_device)) {
					unsetDevice();
					UsbUtil_UsbNotifyDetach();
				}

			}
		}
	};

	/**
	 * True exactly when usb_connection is non-null; the field is read under lock so that writes
	 * from setDevice and unsetDevice are seen.
	 */
	public synchronized static boolean isConnected() {
		boolean ret = true;
		synchronized (lock) {
			if (usb_connection == null) {
				ret = false;
			}
		}
		return ret;
	}

	
	/**
	 * Connects whatever device the last CheckUsb or setDevice stored, so callers run CheckUsb
	 * first to make the field current.
	 */
	public synchronized static int setDevice() {

		return setDevice(usb_device);
	}
	
	/**
	 * Does nothing when no connection is open. The native audio device is released before the
	 * connection closes, and the isochronous interface numbers are reset, so
	 * getDeviceSupportedUSBAudioType then reports neither direction. Always returns 0.
	 */
	public synchronized static int unsetDevice() {
		synchronized (lock) {
			if (usb_connection != null) {
				UsbUtil_UsbUnsetAudioDevice();
				usb_connection.close();
				usb_connection = null;
				m_interface_no_iso_out = -1;
				m_interface_no_iso_in = -1;
			}
		}
		return 0;
	}

	// Request permission to access the USB device
	public static void requestUSB(UsbDevice usb_device) {
		// Without permission, the system asks the user and later delivers ACTION_USB_PERMISSION to
		// usb_receiver through pending_intent. With permission, only a device with the expected
		// vendor ID connects, and only when none is connected already. Relies on usb_manager,
		// which RegisterBroadcastReceiver sets.
		if (!usb_manager.hasPermission(usb_device)) {

			usb_manager.requestPermission(usb_device,
					pending_intent);
		} else if (usb_device.getVendorId() == USB_VID && !isConnected()) {
			setDevice(usb_device);
		}
	}

	// Find the last device with the given vendor ID; returns 1 only if permission is already granted
	synchronized public static int CheckUsb(int vid) {

		// Walks every attached device. When several share the vendor ID, each later one overwrites
		// the earlier, so the last match in iteration order wins.
		Iterator<UsbDevice> iterator = usb_manager.getDeviceList().values()
				.iterator();
		// Cleared first, so a scan with no match leaves usb_device null.
		usb_device = null;

		while (iterator.hasNext()) {
			UsbDevice tmpusb_device = iterator.next();
			int tmpvid = tmpusb_device.getVendorId();
			tmpusb_device.getDeviceName();
			String.format("VendorID : %04x", tmpvid);

			if (tmpvid == vid) {
				usb_device = tmpusb_device;
			}
		}

		if (usb_device != null) {
			// Check permission to access the USB device
			usb_manager.hasPermission(usb_device);
			if (usb_manager.hasPermission(usb_device) == false) {

				return 0;

			} else {
					return 1;
			}

		}
		return 0;
	}

	synchronized public static int RegisterBroadcastReceiver(Context context) {

		usb_manager = (UsbManager) context
				.getSystemService(Context.USB_SERVICE);
		
		// From Android 12 a mutability flag is required; FLAG_MUTABLE lets the system add the
		// device and the granted flag as extras. The explicit package keeps the permission
		// broadcast inside the app.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
			pending_intent = PendingIntent.getBroadcast(
					context.getApplicationContext(), 0, new Intent(
							ACTION_USB_PERMISSION).setPackage(context.getPackageName()),
					PendingIntent.FLAG_MUTABLE);
		else
			pending_intent = PendingIntent.getBroadcast(
					context.getApplicationContext(), 0, new Intent(
							ACTION_USB_PERMISSION), 0);
		IntentFilter filter = new IntentFilter();
		filter.addAction(ACTION_USB_PERMISSION);
		filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
		filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
		// From API 33, runtime receivers must state whether they are exported; NOT_EXPORTED keeps
		// other apps from sending to this one.
		if (Build.VERSION.SDK_INT >= 33)
			context.registerReceiver(usb_receiver, filter, Context.RECEIVER_NOT_EXPORTED);
		else
			context.registerReceiver(usb_receiver, filter);
		
		// Drops any connection left from an earlier registration before looking for an already
		// attached device, since no attach broadcast arrives for that device.
		unsetDevice();
		
		if (CheckUsb(USB_VID) != 0) {
			if(usb_manager.hasPermission(usb_device))setDevice();
			else unsetDevice();
		}
		
		return 0;

	}

	/**
	 * Closes the connection only when a permitted matching device is still attached, then stops
	 * receiving broadcasts.
	 */
	synchronized public static int UnRegisterBroadcastReceiver(Context context) {
		if (CheckUsb(USB_VID) != 0) {
			unsetDevice();
		}
		context.unregisterReceiver(usb_receiver);

		return 0;

	}

	/**
	 * Throws RuntimeException when the native init reports false; otherwise returns 0.
	 */
	public synchronized static int init() {
		int result = 0;
		if (!UsbUtil_native_init()) {
			throw new RuntimeException("UsbUtil native init failed");
		}
		result = 0;
		return result;
	}


	synchronized private static int UsbNotifyAttach(int fileDescriptor) {
		return UsbUtil_UsbNotifyAttach(fileDescriptor);
	}

	synchronized private static int UsbNotifyDetach() {
		return UsbUtil_UsbNotifyDetach();
	}

	synchronized private static int UsbSetAudioDevice(int fileDescriptor) {
		return UsbUtil_UsbSetAudioDevice();
	}

	synchronized private static int UsbSetMidiInInterface(int interface_no,
			int bEndpointAddress, int wMaxPacketSize) {
		return UsbUtil_UsbSetMidiInInterface(interface_no, bEndpointAddress,
				wMaxPacketSize);
	}

	synchronized private static int UsbSetMidiOutInterface(int interface_no,
			int bEndpointAddress, int wMaxPacketSize) {
		return UsbUtil_UsbSetMidiOutInterface(interface_no, bEndpointAddress,
				wMaxPacketSize);
	}

	synchronized private static int UsbSetAudioOutInterface(int interface_no,
			int bEndpointAddress, int wMaxPacketSize) {
		return UsbUtil_UsbSetAudioOutInterface(interface_no, bEndpointAddress,
				wMaxPacketSize);
	}
	synchronized private static int UsbSetAudioInInterface(int interface_no,
			int bEndpointAddress, int wMaxPacketSize) {
		return UsbUtil_UsbSetAudioInInterface(interface_no, bEndpointAddress,
				wMaxPacketSize);
	}

	private static void showEp(int i, int n, UsbEndpoint ep) {
		String.valueOf(i);
		String.valueOf(n);
		String.valueOf(ep.getAddress());
		String.valueOf(ep.getAttributes());
		String.valueOf(ep.getDirection());
		String.valueOf(ep.getEndpointNumber());
		String.valueOf(ep.getInterval());
		String.valueOf(ep.getMaxPacketSize());
		String.valueOf(ep.getType());
	}

	/**
	 * Returns 1 when the device opened and its endpoints were passed to native code, and 0
	 * otherwise. Only interfaces of class audio are scanned. Within one interface, the loop stops
	 * at the first isochronous endpoint, so bulk endpoints listed after it are skipped. Bulk
	 * endpoints seen before it become the MIDI pair, and a later interface overwrites an earlier
	 * one. Example: the endpoints [bulk IN, bulk OUT, iso OUT] in one interface give both MIDI
	 * endpoints and audio out, while [iso IN, bulk IN] gives only audio in.
	 */
	synchronized private static int setDevice(UsbDevice usb_device) {
		
		
		int i = 0, n, m;
		int nIntf = usb_device.getInterfaceCount();
		int MidiInIntf = -1;
		int MidiOutIntf = -1;
		UsbEndpoint MidiInEp = null;
		UsbEndpoint MidiOutEp = null;
		UsbEndpoint AudioInEp = null;
		UsbEndpoint AudioOutEp = null;
		
		// Close any previous connection before scanning the new device
		unsetDevice();
		
		// A device with no interfaces stays unconnected, and usb_device is left unchanged.
		if (nIntf == 0) {
			return 0;
		}
		UsbInterface[] intf = new UsbInterface[nIntf];

		for (i = 0; i < nIntf; i++) {
			intf[i] = usb_device.getInterface(i);
			
			n = intf[i].getEndpointCount();
			if (intf[i].getInterfaceClass() == UsbConstants.USB_CLASS_AUDIO) {
				for (m = 0; m < n; m++) {

					UsbEndpoint ep = intf[i].getEndpoint(m);

					if (ep.getDirection() == UsbConstants.USB_DIR_IN
							&& ep.getType() == UsbConstants.USB_ENDPOINT_XFER_ISOC) {

						showEp(i, m, ep);
						AudioInEp = ep;
						m_interface_no_iso_in = intf[i].getId();
						break;
					}
					if (ep.getDirection() == UsbConstants.USB_DIR_OUT
							&& ep.getType() == UsbConstants.USB_ENDPOINT_XFER_ISOC) {

						showEp(i, m, ep);
						AudioOutEp = ep;
						m_interface_no_iso_out = intf[i].getId();
						break;
					}

					// MIDI IN
					if (ep.getDirection() == UsbConstants.USB_DIR_IN
							&& ep.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {

						showEp(i, m, ep);
						MidiInIntf = intf[i].getId();
						MidiInEp = ep;
					}

					// MIDI OUT
					else if (ep.getDirection() == UsbConstants.USB_DIR_OUT
							&& ep.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {

						showEp(i, m, ep);
						MidiOutIntf = intf[i].getId();
						MidiOutEp = ep;
					}

				}
			}
			
		}

		// Both MIDI directions are required. Audio endpoints alone do not connect the device, and
		// usb_device then keeps its previous value.
		if (MidiInEp == null || MidiOutEp == null) {
			return 0;
		}

		UsbDeviceConnection connection = null;

		// Stored even when openDevice then returns null.
		UsbUtil.usb_device = usb_device;
		connection = usb_manager.openDevice(UsbUtil.usb_device);
		if (connection != null) {
			synchronized (lock) {
				usb_connection = connection;
			}

			// The file descriptor goes to native code first, then the MIDI OUT and IN endpoints,
			// then whichever audio endpoints were found. Each call passes the interface ID,
			// endpoint address and max packet size.
			UsbNotifyAttach(connection.getFileDescriptor());
			UsbSetMidiOutInterface(MidiOutIntf,
					MidiOutEp.getAddress(), MidiOutEp.getMaxPacketSize());
			UsbSetMidiInInterface(MidiInIntf, MidiInEp.getAddress(),
					MidiInEp.getMaxPacketSize());
			if (AudioOutEp != null) {
				UsbSetAudioOutInterface(m_interface_no_iso_out,
						AudioOutEp.getAddress(),
						AudioOutEp.getMaxPacketSize());
			}
			if (AudioInEp != null) {
				UsbSetAudioInInterface(m_interface_no_iso_in,
						AudioInEp.getAddress(),
						AudioInEp.getMaxPacketSize());
			}

		} else {
			return 0;

		}

		return 1;		
		
		
		
	}

	/**
	 * Reads the isochronous interface numbers set by the last setDevice. Both flags stay false
	 * after unsetDevice or when the scan found no isochronous endpoint.
	 */
	public synchronized static DeviceSupportedUSBAudioType getDeviceSupportedUSBAudioType() {
		DeviceSupportedUSBAudioType ret = new DeviceSupportedUSBAudioType();
		synchronized (lock) {
			if (m_interface_no_iso_in != -1) {
				ret.isoInSupported = true;
			}
			if (m_interface_no_iso_out != -1) {
				ret.isoOutSupported = true;
			}
		}
		return ret;
	}

	//USBからのボリューム制御がサポートされているかをnativeから取得
	public static final int USB_VOLUME_NO_SUPPORT = 0;
	public static final int USB_VOLUME_SUPPORT = 1;
	public static final int USB_VOLUME_NOT_READY = -1;
	/**
	 * Passes the native result through unmapped; callers compare it with the constants above.
	 */
	public synchronized static int getVolumeSupportInfo() {
		return UsbUtil_UsbGetIsVolume();
	}
	
	//Setして成功の場合true
	public synchronized static boolean setVolume(int vol) {
		// Any negative native result counts as failure: -1 gives false, while 0 or 1 gives true.
		int ret = UsbUtil_UsbSetVolume(vol);
		return ret < 0 ? false : true;
	}
	
	/**
	 * Implemented in native code; most calls reach these from synchronized methods of this class.
	 */
	private static native boolean UsbUtil_native_init();

	private static native int UsbUtil_UsbNotifyAttach(int fileDescriptor);

	private static native int UsbUtil_UsbNotifyDetach();

	private static native int UsbUtil_UsbSetAudioDevice();

	private static native int UsbUtil_UsbUnsetAudioDevice();

	private static native int UsbUtil_UsbSetMidiInInterface(int interface_no,
			int bEndpointAddress, int wMaxPacketSize);

	private static native int UsbUtil_UsbSetMidiOutInterface(int interface_no,
			int bEndpointAddress, int wMaxPacketSize);

	private static native int UsbUtil_UsbSetAudioInInterface(int interface_no,
			int bEndpointAddress, int wMaxPacketSize);

	private static native int UsbUtil_UsbSetAudioOutInterface(int interface_no,
			int bEndpointAddress, int wMaxPacketSize);
	
	private static native int UsbUtil_UsbGetIsVolume();
	private static native int UsbUtil_UsbSetVolume(int vol);
}
