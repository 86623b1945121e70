package jp.co.dalratix.smartpianist.viewcontrollers.common.android.io;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;

/**
 * 進捗処理に対応したInputStream.
 *
 */
public class ProgressAwareInputStream extends InputStream {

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


    public final InputStream stream;

    public final long totalBytes;

    public long bytesRead;

    /**
     * Starts at 0, so the first report comes only once progress reaches 5% or more.
     */
    public long lastReportedPercent;

    public OnProgressListener listener;

    public final Object progressTag;

    /**
     *
     * @param inputStream　ファイルから読み込むインプットストリーム.
     * @param totalBytes ファイルの総データサイズ.
     * @param progressTag 進捗処理のハンドルとして指定するオブジェクト.
     */
    public ProgressAwareInputStream(InputStream inputStream, long totalBytes,
                                    Object progressTag) {
        this.stream = inputStream;
        this.totalBytes = totalBytes;
        this.progressTag = progressTag;
    }

    @Override
    public int available() throws IOException {
        return stream.available();
    }

    @Override
    public void close() throws IOException {
        stream.close();
    }

    /**
     * 進捗チェック処理
     */
    public final void notifyProgress() {
        //総サイズ0の場合はチェックしない
        if (totalBytes == 0) {
            return;
        }

        // Whole-percent result, rounded down. Multiplying before dividing keeps precision: 37 of
        // 200 bytes gives 3700 / 200 = 18.
        int percent = (int) (bytesRead * 100 / totalBytes);

        //5%以上のインクリメントの場合のみコールバックする
        if (percent - lastReportedPercent >= 5 || (percent >= 100 && lastReportedPercent < 100)) {

            // Reports after a rise of at least 5 points since the last report, or on reaching 100,
            // so a full read gives about 20 callbacks at most. Smaller rises wait until the total catches up.
            lastReportedPercent = percent;

            // The listener is assigned after construction and may stay null; progress is still
            // counted then.
            if (null != listener) {
                listener.onProgress(percent, this.progressTag);
            }
        }
    }

    @Override
    public void mark(int readlimit) {
        stream.mark(readlimit);
    }

    @Override
    public boolean markSupported() {
        return stream.markSupported();
    }

    @Override
    public int read() throws IOException {
        // Counted after the delegate read, and only when a byte was returned.
        int data = stream.read();
        if (data != -1) {
            ++bytesRead;
            notifyProgress();
        }
        return data;
    }


    @Override
    public synchronized void reset() throws IOException {
        stream.reset();
    }

    @Override
    public long skip(long n) throws IOException {
        return stream.skip(n);
    }

    @Override
    public int read(@NonNull byte[] b) throws IOException {
        int length = stream.read(b);
        if (length > 0) {
            bytesRead += length;
        }
        notifyProgress();
        return length;
    }

    @Override
    public int read(@NonNull byte[] b, int off, int len) throws IOException {
        int readCount = stream.read(b, off, len);
        if (readCount > 0) {
            bytesRead += readCount;
        }
        notifyProgress();
        return readCount;
    }
}
