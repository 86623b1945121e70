/*
 * Holds a native event-list handle that is created in the constructor and freed when the garbage
 * collector finalizes the wrapper, so the native object lives as long as the Java object.
 */
package jp.co.dalratix.smartpianist.scorecreator.smfdemodatamanager.SmfDemoEventList.androidspecific;

public class SmfDemoEventListWrapper {
	final public long nativeHandle;
    public native long native_InitSmfDemoEventListWrapper();

	public native void native_DeleteSmfDemoEventListWrapper(long nativeHandle);

	public SmfDemoEventListWrapper() {
		this.nativeHandle = native_InitSmfDemoEventListWrapper();
	}

    @Override
    public void finalize() throws Throwable {
		native_DeleteSmfDemoEventListWrapper(nativeHandle);

		super.finalize();
    }
}
