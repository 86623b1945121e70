/*
 * Holds the JNI factory, executor and FlutterLoader, with one shared instance created lazily by
 * getInstance. Builder fills every unset field with a default before construction. The constructor
 * takes a DeferredComponentManager, but getPlatformConfig returns null.
 */
package flutter.engine.config;

import io.flutter.embedding.engine.loader.FlutterLoader;
import io.flutter.embedding.engine.deferredcomponents.DeferredComponentManager;

import io.flutter.embedding.engine.FlutterJNI;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class FlutterEngineConfig {
	public ExecutorService executor;
	public FlutterLoader dispatcher;
	public FlutterJNI.Factory loader;

	public static boolean initialized = false;
	public static FlutterEngineConfig instance = null;

	public static FlutterEngineConfig getInstance() {
		// initialized becomes true on the first call, before the instance exists, and stays true
		// from then on.
		initialized = true;
		if (instance == null) {
			// A Builder with no fields set, so fillDefaults supplies all three values.
			instance = new FlutterEngineConfig.Builder().build();
		}
		return instance;
	}

	public FlutterEngineConfig(FlutterLoader dispatcher, DeferredComponentManager config, FlutterJNI.Factory loader, ExecutorService executor) {
		this.dispatcher = dispatcher;
		this.loader = loader;
		this.executor = executor;
	}

	public DeferredComponentManager getPlatformConfig() {
		return null;
	}

	public ExecutorService getExecutor() {
		return executor;
	}

	public FlutterLoader getDispatcher() {
		return dispatcher;
	}

	public FlutterJNI.Factory getLoader() {
		return loader;
	}

	public static final class Builder {
		public FlutterLoader dispatcher;
		public FlutterJNI.Factory loader;
		public ExecutorService executor;

		public FlutterEngineConfig build() {
			fillDefaults();
			return new FlutterEngineConfig(
				dispatcher,
				null,
				loader,
				executor
			);
		}

		/**
		 * Order matters: the dispatcher is built from loader.provideFlutterJNI() and the executor, so both must be
		 * set first.
		 */
		public final void fillDefaults() {
			if (loader == null) loader = new FlutterJNI.Factory();
			// Threads in the cached pool come from WorkerThreadFactory, so they carry its numbered
			// names.
			if (executor == null) executor = Executors.newCachedThreadPool(new WorkerThreadFactory());
			if (dispatcher == null) dispatcher = new FlutterLoader(loader.provideFlutterJNI(), executor);
		}

		/**
		 * Each factory keeps its own counter, so the pool of another Builder starts naming from 0
		 * again.
		 */
		public class WorkerThreadFactory implements ThreadFactory {
			public int nextId = 0;

			public WorkerThreadFactory() {}

			@Override
			public Thread newThread(Runnable r) {
				Thread out = new Thread(r);
				// The counter rises by one for each thread, giving flutter-worker-0,
				// flutter-worker-1 and so on.
				out.setName("flutter-worker-" + (nextId++));
				return out;
			}
		}
	}
}
