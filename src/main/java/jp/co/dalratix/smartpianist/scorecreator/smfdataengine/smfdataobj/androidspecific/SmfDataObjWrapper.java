/*
 * Wraps a native object through a long handle fixed at construction. The no-argument constructor
 * creates a new native object, and the copy constructor builds one from another wrapper's handle.
 * close() releases it.
 */
package jp.co.dalratix.smartpianist.scorecreator.smfdataengine.smfdataobj.androidspecific;

import java.io.Closeable;

public class SmfDataObjWrapper implements Closeable {
    public final long nativeHandle;

    public native long init();

    public native long init(long smfDataObj);


    public native void delete(long nativeHandle);


    public native boolean native_isSetupMeas(long nativeHandle);

    public native long native_getFirstMeasLen(long nativeHandle);

    public native long native_getEotEventTiming(long nativeHandle);


    public SmfDataObjWrapper() {
        nativeHandle = init();
    }


    @Override
    public void close() {
        // The field keeps the old handle after close, so the native_ methods must not be called on
        // it afterwards.
        delete(nativeHandle);
    }

    public SmfDataObjWrapper(SmfDataObjWrapper smfDataObjWrapper) {
        nativeHandle = init(smfDataObjWrapper.nativeHandle);
    }

}
