package app.midi;

import android.hardware.usb.UsbDevice;

import app.connection3.MidiDevice2;

public interface UsbDeviceFactory {

    /**
     * Needs both the UsbSession and the InterfaceSession to build a MidiDevice2 for one UsbDevice.
     */
    MidiDevice2 openDevice(UsbDevice usbDevice, UsbSession usbSession, InterfaceSession midiSession);

}
