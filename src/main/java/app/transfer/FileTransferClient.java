/*
 * Fetches a path or sends a Uri, optionally overwriting, with callbacks for a Double value and for
 * a YFIEPError.
 */
package app.transfer;

import android.net.Uri;

import com.dalratix.sp_front.yfiep.YFIEPError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface FileTransferClient {
    void get(String path, Function1<? super Double, Unit> f, Function1<? super YFIEPError, Unit> onError2);

    void put(Uri uri, boolean overwriteIfExists, Function1<? super Double, Unit> onSuccess2, Function1<? super YFIEPError, Unit> onError2);
}
