package jp.co.dalratix.emi.usbaudiomidilib;

import android.hardware.usb.UsbDevice;

/**
 * One endpoint of an attached USB device, as UsbUtil.scanEndpoints finds it: the device, the ID of
 * the interface it belongs to (its group), its address and its largest packet size.
 */
public class UsbEndpointEntry {

    public final UsbDevice device;

    public final int groupId;

    public final int address;

    public final int maxPacketSize;

    public UsbEndpointEntry(UsbDevice device, int groupId, int address, int maxPacketSize)
    {
        this.device = device;
        this.groupId = groupId;
        this.address = address;
        this.maxPacketSize = maxPacketSize;
    }

}
