package app.platform;

import io.reactivex.Completable;

import com.dalratix.sp_front.Device;

public interface AppStateProvider {

    Completable observeState();

    Completable observeDevice(Device device);

    boolean isReady();

    boolean isEnabled2();

    boolean isSupported();

}
