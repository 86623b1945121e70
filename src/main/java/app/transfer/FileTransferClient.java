package app.transfer;

import android.net.Uri;

import kotlin.jvm.functions.Function1;

/**
 * Gets by path or puts a Uri; results arrive only through callbacks.
 */
public interface FileTransferClient {
    void get(String path, Function1 f, Function1 onError2);

    void put(Uri uri, boolean overwriteIfExists, Function1 onSuccess2, Function1 onError2);
}
