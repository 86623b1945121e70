/*
 * Wraps an OutputStream, forwarding writes, flush and close, while counting the bytes written and
 * reporting the integer percentage of a declared total to an optional listener. A report is made
 * only when the percentage has risen by at least 5 points since the last one, and each report
 * passes back the progressTag given at construction. The listener is a public field set after
 * construction, so writes made before it is set are counted and move lastReportedPercent but reach
 * no callback.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.android.io;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.OutputStream;

/**
 * 進捗処理に対応したOutputStream.
 *
 */
public class ProgressAwareOutputStream extends OutputStream {

    /**
     * 進捗コールバック.
     *
     */
    public interface OnProgressListener {

        /**
         * 進捗コールバック.
         *
         * @param percent 進捗パーセント
         * @param progressTag 進捗処理のハンドルとして指定するオブジェクト
         */
        void onProgress(int percent, Object progressTag);
    }

    public final OutputStream stream;

    public final long totalBytes;

    public long bytesWritten;

    public long lastReportedPercent;

    public OnProgressListener listener;

    public final Object progressTag;

    /**
     *
     * @param outputStream　ファイルに書き込むアウトプットストリーム.
     * @param totalBytes ファイルの総データサイズ.
     * @param progressTag 進捗処理のハンドルとして指定するオブジェクト
     */
    public ProgressAwareOutputStream(OutputStream outputStream, long totalBytes,
                                     Object progressTag) {
        this.stream = outputStream;
        this.totalBytes = totalBytes;
        this.progressTag = progressTag;
    }

    @Override
    public void close() throws IOException {
        stream.close();
    }

    @Override
    public void flush() throws IOException {
        stream.flush();
    }

    /**
     * 進捗チェック処理
     */
    public final void notifyProgress() {
        //総サイズ0の場合はチェックしない
        if (totalBytes == 0) {
            // Avoids division by zero below; with a total of 0 no callback ever fires.
            return;
        }

        // Integer division truncates: 150 of 2000 bytes gives 15000 / 2000 = 7.
        int percent = (int) (bytesWritten * 100 / totalBytes);

        //5%以上のインクリメントの場合のみコールバックする
        if (percent - lastReportedPercent >= 5) {

            lastReportedPercent = percent;

            if (null != listener) {
                listener.onProgress(percent, this.progressTag);
            }
        }
    }

    @Override
    public void write(int b) throws IOException {
        // Here the byte is counted and reported before the delegate write, while the array
        // overloads count after it.
        ++bytesWritten;
        notifyProgress();
        stream.write(b);
    }

    @Override
    public void write(@NonNull byte[] b) throws IOException {
        stream.write(b);
        bytesWritten += b.length;
        notifyProgress();
    }

    @Override
    public void write(@NonNull byte[] b, int off, int len) throws IOException {
        stream.write(b, off, len);
        bytesWritten += len;
        notifyProgress();
    }
}
