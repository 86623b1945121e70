/*
 * Thread pool in which every worker, before each task, blocks on the resumed condition of
 * pauseLock for as long as paused is true. The work queue holds 100 tasks, so submissions beyond
 * the busy threads and a full queue go to ThreadPoolExecutor's rejection handling. The default
 * size comes from counting cpu directories in sysfs, and falls back to the runtime processor
 * count.
 */
package concurrent.pool;

import java.io.File;
import java.io.FileFilter;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Pattern;

public class PausableThreadPoolExecutor extends ThreadPoolExecutor
{
	public boolean paused;
	public final static int DEFAULT_POOL_SIZE = detectCpuCount();
	
	public ReentrantLock pauseLock = new ReentrantLock();
	public Condition resumed = pauseLock.newCondition();

	public PausableThreadPoolExecutor(int coreSize, int maxSize) {
		// The keep-alive is 0 ms. When maxSize exceeds coreSize, extra threads start only once the
		// 100-slot queue is full.
		super(coreSize, maxSize, 0L, TimeUnit.MILLISECONDS, new ArrayBlockingQueue<Runnable>(100));
	}

	public static PausableThreadPoolExecutor createCpuBound() {
		return new PausableThreadPoolExecutor(DEFAULT_POOL_SIZE, DEFAULT_POOL_SIZE);
	}

	public static PausableThreadPoolExecutor createSingleThread() {
		return new PausableThreadPoolExecutor(1, 1);
	}

	@Override
	public void beforeExecute(Thread t, Runnable r) {
		super.beforeExecute(t, r);
		
		pauseLock.lock();
		try {
			// Workers recheck paused each time they wake. Code that clears paused must call
			// signalAll on resumed while holding pauseLock, or waiting workers stay blocked.
			while (paused) {
				resumed.await();
			}
		} catch (InterruptedException ie) {
			// The interrupt is restored and the method returns, so the task runs even if paused is
			// still true.
			t.interrupt();
		} finally {
			pauseLock.unlock();
		}
	}
	
	public static int detectCpuCount() {
		// Four cpuN directories give a size of 9. If none are found and availableProcessors
		// reports 8, the size is 17.
		int out = countMatchingFiles("/sys/devices/system/cpu/", "cpu[0-9]+"); // poll directories to check if CPU exist
		if (out <= 0) out = Runtime.getRuntime().availableProcessors();

		if (out > 0) {
			return (out * 2) + 1;
		} else {
			return 1;
		}
	}
	
	public static int countMatchingFiles(String path, String pattern) {
		final Pattern p = Pattern.compile(pattern);
		try {
			final File[] files = new File(path).listFiles(new FileFilter() {
				@Override
				public boolean accept(File pathname) {
					return p.matcher(pathname.getName()).matches();
				}
			});
			// listFiles yields null for a missing or unreadable directory, and that counts as 0 so
			// detectCpuCount falls back.
			return files == null ? 0 : files.length;
		} catch (SecurityException s) {
			return 0;
		}
	}
}
