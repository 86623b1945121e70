package app.platform;

import app.rx.Completable;

public interface PermissionRequester {

    Completable requestPermission(PermissionGroup group);
}
