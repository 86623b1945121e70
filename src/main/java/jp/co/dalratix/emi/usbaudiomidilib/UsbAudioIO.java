package jp.co.dalratix.emi.usbaudiomidilib;

/**
 * Static wrappers over the native audio layer. UsbUtil.init calls nativeInit.
 */
public class UsbAudioIO 
{
    /**
     * @return Whether the output of the audio IO can set volume
     */
    public static boolean canSetOutputVolume()
    {
        // Asked on every call; the result is not cached here.
        return nativeCanSetOutputVolume();
    }

    /**
     * Initialize the audio IO in the native layer
     */
    public static native void nativeInit();

    /**
     * @return Whether the input of the audio IO is available
     */
    public static boolean isInputAvailable()
    {
        return nativeIsInputAvailable();
    }

    /**
     * @return Whether the output of the audio IO is available
     */
    public static boolean isOutputAvailable()
    {
        return nativeIsOutputAvailable();
    }

    /**
     * @return Whether the output of the audio IO can set volume
     */
    public static native boolean nativeCanSetOutputVolume();

    /**
     * @return Whether the input of the audio IO is available
     */
    public static native boolean nativeIsInputAvailable();

    /**  
     * @return Whether the output of the audio IO is available
     */
    public static native boolean nativeIsOutputAvailable();

    /**
     * Sends a volume setting to the native layer.
     */
    public static native void nativeSetOutputVolume(float volume);

    /**
     * Notifies the native layer to start the audio input IO.
     */
    public static native void nativeStartInput();

    /**
     * Notifies the native layer to start the audio output IO.
     */
    public static native void nativeStartOutput();

    /**
     * Notifies the native layer to stop the audio input IO.
     */
    public static native void nativeStopInput();

    /**
     * Notifies the native layer to stop the audio output IO.
     */
    public static native void nativeStopOutput();

    /**
     * Sends a volume setting to the native layer if the output supports it.
     */
    public static void setOutputVolume(float volume)
    {
        // When the output cannot set its volume, the request is dropped silently and nothing is
        // reported back.
        if ( !canSetOutputVolume() )
        {
            return;
        }
        // Reached only after canSetOutputVolume returned true.
        nativeSetOutputVolume( volume );
    }

    /**
     * Starts the audio input IO.
     */
    public static void startInput()
    {
        // A thin pass-through with no state kept on the Java side. The same holds for startOutput,
        // stopInput and stopOutput.
        nativeStartInput();
    }

    /**
     * Starts the audio output IO.
     */
    public static void startOutput()
    {
        nativeStartOutput();
    }

    /**
     * Stops the audio input IO.
     */
    public static void stopInput()
    {
        nativeStopInput();
    }

    /**
     * Stops the audio output IO.
     */
    public static void stopOutput()
    {
        nativeStopOutput();
    }
}
