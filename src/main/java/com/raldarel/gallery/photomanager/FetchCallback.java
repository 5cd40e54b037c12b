package com.raldarel.gallery.photomanager;

public final class FetchCallback {
	public Object key;
	public Object encoder;
	public Object resource;

	public FetchCallback(DataEncoder mediaWriter, Object cache, DecodeOptions engineJob) {
		this.key = mediaWriter;
		this.encoder = cache;
		this.resource = engineJob;
	}

	/**
	 * Expects key to be a CacheKey, encoder a DataEncoder and resource a LockedResource. The
	 * unlock in finally runs even if put() throws.
	 */
	public final void fetch(DiskCacheProvider fetchedUpload, DecodeOptions fetchedOptimals) {
		try {
			fetchedUpload.getDiskCache().put((CacheKey) this.key,
					new FetchCallback((DataEncoder) this.encoder, (LockedResource) this.resource,
							fetchedOptimals));
		} finally {
			((LockedResource) this.resource).unlock();
		}
	}

	/**
	 * Fills the same three fields as the other constructor, in swapped roles.
	 */
	public FetchCallback(LockedResource options, DataEncoder dataEncoder, CacheKey sourceKey) {
		this.resource = options;
		this.encoder = dataEncoder;
		this.key = sourceKey;
	}
}
