/*
 * Opens a UsbDevice as a MIDIDevice, given the USB and interface sessions.
 */
package app.midi;

import android.hardware.usb.UsbDevice;

import app.connection3.MIDIDevice;

public interface UsbDeviceFactory {

    MIDIDevice openDevice(UsbDevice usbDevice, UsbSession usbSession, InterfaceSession midiSession);

}
