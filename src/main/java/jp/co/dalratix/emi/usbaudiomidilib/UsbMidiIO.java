package jp.co.dalratix.emi.usbaudiomidilib;

/*
 * MIDI IO Manager
 */
public class UsbMidiIO
{
    /**
     * Interface for receiving MIDI messages
     */
    public interface IMidiReceiving
    {
        /**
         * Method to receive MIDI messages
         * @param data The received MIDI data.
         * @param len  The number of bytes of the received MIDI data.
         * @param nTimestamp The timestamp passed by the native layer.
         */
        void onReceiveMidiMessage(final byte[] data, final int len, final long nTimestamp);
    }

    /**
     * Initialize the MIDI interface in the native layer
     * @param index The value passed on to the native layer.
     */
    public static native void nativeInit(int index);

    /**
     * Native function to send midi data to midi out port
     * @param data The MIDI data to send.
     */
    public static native void nativeSendMidiMessage(final byte[] data);

    /**
     * Native function to register callback
     * @param midiReceiving Object to receive the MIDI messages
     */
    public static native void nativeSetMidiReceiveCallback(IMidiReceiving midiReceiving);

    /**
     * function to send midi data to midi out port
     * @param data The MIDI data to send.
     */
    public static void sendMidiMessage(final byte[] data)
    {
        // The bytes go to the native layer unchanged, with no length or content checks here.
        nativeSendMidiMessage(data);
    }

    /**
     * Method to register callback
     * @param midiReceiving Object to receive the MIDI message callback
     */
    public static void setMidiReceiveCallback(IMidiReceiving midiReceiving)
    {
        // The native layer keeps this object and calls onReceiveMidiMessage on it; passing another
        // object replaces the target.
        nativeSetMidiReceiveCallback(midiReceiving);
    }
}
