/*
 * Tries to serve a load from the data disk cache by walking the source keys in order. Each key is
 * turned into a DataCacheKey with the helper's signature and looked up on disk. On a hit, the
 * registry's model loaders for that file are tried one by one until one builds load data whose
 * data class has a load path, and that fetch is started with this object as its callback. The
 * cursors sourceKeyIndex, modelLoaderIndex, modelLoaders, cacheFile and currentKey persist between
 * calls, so a later call resumes where the last one stopped. Fetch results go to the LoadCallback
 * tagged DATA_DISK_CACHE.
 */
package com.raldarel.gallery.photomanager;

import java.io.File;
import java.util.List;

public final class DataCacheGenerator implements DataFetcherGenerator, DataCallback {
	/**
	 * Starts at -1 so that the first pre-increment in isCancelled reads key 0.
	 */
	public int sourceKeyIndex = -1;

	public final List cacheKeys;

	public final DecodeHelper helper;
	public final LoadCallback callback;
	public int modelLoaderIndex;
	public CacheKey currentKey;
	public List modelLoaders;
	public File cacheFile;
	/**
	 * Volatile so that cancel, which may run on another thread, sees the load data most recently
	 * set here.
	 */
	public volatile LoadData loadData;

	public DataCacheGenerator(List cacheKeys, DecodeHelper helper, LoadCallback callback) {
		this.cacheKeys = cacheKeys;
		this.helper = helper;
		this.callback = callback;
	}

	@Override
	public void cancel() {
		LoadData current = loadData;
		if (current != null) {
			current.fetcher.cancel();
		}

	}

	@Override
	public void onDataReady(final Object data) {
		this.callback.onFetchReady(currentKey, data,
				loadData.fetcher, DataOrigin.DATA_DISK_CACHE,
				this.currentKey);
	}

	@Override
	public void onLoadFailed(final Exception e) {
		this.callback.onFetchFailed(currentKey, e,
				loadData.fetcher, DataOrigin.DATA_DISK_CACHE);
	}

	@Override
	public boolean isCancelled() {
		// Returns true as soon as a fetch has been started, and false once every cache key has
		// been tried. The loaders left for the current file are used before the next key is looked
		// up.
		while (true) {
			List loaders = this.modelLoaders;
			if (loaders != null && this.modelLoaderIndex < loaders.size()) {
				this.loadData = null;
				boolean started = false;
				// Each loader is consumed even when it fails, so a later call never retries it.
				while (!started && (this.modelLoaderIndex < this.modelLoaders.size())) {
					final ModelLoader loader = (ModelLoader) this.modelLoaders.get(this.modelLoaderIndex++);
					final File file = this.cacheFile;
					this.loadData = loader.buildLoadData(
							file,
							this.helper.width,
							this.helper.height,
							this.helper.options
					);
					if (this.loadData != null &&
							this.helper.getLoadPath(this.loadData.fetcher.getDataClass()) != null) {
						this.loadData.fetcher.loadData(
								this.helper.priority,
								this
						);
						started = true;
					}
				}
				// This is false only when the current file's loaders ran out without one starting.
				return started;
			}

			if (++this.sourceKeyIndex >= this.cacheKeys.size()) {
				return false;
			}

			final CacheKey sourceKey = (CacheKey) this.cacheKeys.get(this.sourceKeyIndex);
			final DataCacheKey diskCacheKey = new DataCacheKey(sourceKey, this.helper.signature);
			final File cached = this.helper.diskCacheProvider.getDiskCache().get(diskCacheKey);
			this.cacheFile = cached;
			// On a miss the previous loader list is kept, but its index is already at its end, so
			// the next pass of the loop moves on to the next key.
			if (cached != null) {
				this.currentKey = sourceKey;
				this.modelLoaders = this.helper.context.getRegistry().getModelLoaders(cached);
				this.modelLoaderIndex = 0;
			}
		}
	}
}
