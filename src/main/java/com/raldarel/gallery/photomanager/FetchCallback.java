package com.raldarel.gallery.photomanager;

public final class FetchCallback {
	public Object key;
	public Object encoder;
	public Object resource;

	public FetchCallback(ResourceWriter mediaWriter, Object cache, DecodeOptions engineJob) {
		this.key = mediaWriter;
		this.encoder = cache;
		this.resource = engineJob;
	}

	/**
	 * Expects key to be a CacheKey, encoder a ResourceEncoder and resource a LockedResource. The
	 * unlock in finally runs even if put() throws.
	 */
	public final void fetch(DiskCacheProvider fetchedUpload, DecodeOptions fetchedOptimals) {
		try {
			fetchedUpload.getDiskCache().put((CacheKey) this.key,
					new FetchCallback((ResourceEncoder) this.encoder, (LockedResource) this.resource,
							fetchedOptimals));
		} finally {
			((LockedResource) this.resource).unlock();
		}
	}

	/**
	 * Fills the same three fields as the other constructor, in swapped roles.
	 */
	public FetchCallback(EncodeSource options, DataEncoder dataEncoder, SourceKey sourceKey) {
		this.resource = options;
		this.encoder = dataEncoder;
		this.key = sourceKey;
	}
}
