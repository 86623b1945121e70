/*
 * Owns a native controller through a handle created in the constructor and released in finalize.
 * Its other native methods take that handle along with the handles of other native objects, such
 * as an event list, a data object and a driver adaptor, so those objects must still be alive when
 * it is called.
 */
package jp.co.dalratix.smartpianist.scorecreator.smfdemodatamanager.SmfDemoDataCtr.androidspecific;

public class SmfDemoDataCtrWrapper {
    public final long nativeHandle;

    public native long native_InitSmfDemoDataCtrWrapper();

    public native void native_DeleteSmfDemoDataCtrWrapper(long nativeHandle);


    public SmfDemoDataCtrWrapper() {
        this.nativeHandle = native_InitSmfDemoDataCtrWrapper();
    }

    @Override
    public void finalize() throws Throwable {
        native_DeleteSmfDemoDataCtrWrapper(nativeHandle);

        super.finalize();
    }

    public native void native_exeTest(long nativeHandle, long hSmfDemoEventList, long hSmfDevDriverAdaptor);

    public native int native_createDemoEventList(long nativeHandle, long hSmfDemoEventList, long hSmfDataObj, long hSmfDevDriverAdaptor, int devicetype);
}
