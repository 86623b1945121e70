/*
 * Audio output endpoint type, told apart by instanceof; passes all four values unchanged to
 * UsbEndpointEntry.
 */
package jp.co.dalratix.emi.usbaudiomidilib;

import android.hardware.usb.UsbDevice;

public class AudioOutEndpoint extends UsbEndpointEntry 
{
    public AudioOutEndpoint(UsbDevice device, int groupId, int address, int maxPacketSize)
    {
        super(device, groupId, address, maxPacketSize);
    }
}
