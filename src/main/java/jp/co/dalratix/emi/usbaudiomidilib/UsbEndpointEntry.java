package jp.co.dalratix.emi.usbaudiomidilib;

import android.hardware.usb.UsbDevice;

/**
 * One endpoint found by UsbUtil.scanEndpoints: the device it belongs to, its interface ID
 * (groupId), its address and its largest packet. The subclass tells its role (audio or MIDI, in
 * or out).
 */
public class UsbEndpointEntry
{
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
