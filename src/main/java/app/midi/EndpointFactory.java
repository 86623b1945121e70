/*
 * Builds a MIDIIOGroup for a USB endpoint group from both sessions and a manufacturer id.
 */
package app.midi;

import jp.co.dalratix.emi.usbaudiomidilib.UsbEndpointGroup;

import app.connection3.MIDIIOGroup;

public interface EndpointFactory {

    MIDIIOGroup createEndpoint(UsbEndpointGroup endpoint, UsbSession usbSession, InterfaceSession midiSession, String manufacturerId);

}
