/*
 * Wraps a native handle given at construction and forwards each getter to native code with that
 * handle; destruction() frees the native object.
 */
package jp.co.dalratix.smartpianist.scorecreator.chord.androidspecific;

public class LyricInfoWrapper {
	private final long mLyricInfoWrapper;
	public LyricInfoWrapper(long wrapper){
		mLyricInfoWrapper = wrapper;
	}
	/**
	 * The handle stays stored afterwards, so the getters must not be called once this has run.
	 */
	public void destruction() {
		native_deleteLyricInfoWrapper(mLyricInfoWrapper);
	}

	public long getTick(){
		return native_getTick(mLyricInfoWrapper);
	};
	public boolean getIsWipe(){
		return native_getIsWipe(mLyricInfoWrapper);
	};
	public String getLyric(){
		return native_getLyric(mLyricInfoWrapper);
	};

	private native void native_deleteLyricInfoWrapper(long wrapper);
	private native long native_getTick(long wrapper);
	private native boolean native_getIsWipe(long wrapper);
	private native String native_getLyric(long wrapper);

}
