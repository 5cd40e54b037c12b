package com.raldarel.gallery.photomanager;

public final class FetchSettings {
    public long fetchTimeoutInSeconds;
    public long minimumFetchIntervalInSeconds;
    /**
     * Mode 2 applies defaults: a 60-second timeout and FetchHandler.DEFAULT_FETCH_INTERVAL. Mode 1 and
     * any other value leave both fields at 0.
     */
    public FetchSettings(int mode) {
        switch (mode)
        {
            case 1:break;
            case 2:
                fetchTimeoutInSeconds = 60;
                minimumFetchIntervalInSeconds = FetchHandler.DEFAULT_FETCH_INTERVAL;
                break;
        }

    }

    /**
     * Sets the minimum interval between consecutive fetches.
     *
     * @param fetchIntervalInSeconds - set this to 0 if you want to disable throttling of fetch
     *     requests
     */
    public final void setMinimumInterval(long fetchIntervalInSeconds) {
        // Zero is accepted. A negative value is rejected before the field changes, so a failed
        // call keeps the previous interval.
        if (fetchIntervalInSeconds < 0) {
            throw new IllegalArgumentException(
                    "Minimum interval between fetches has to be a non-negative number. "
                            + fetchIntervalInSeconds
                            + " is an invalid argument");
        }
        this.minimumFetchIntervalInSeconds = fetchIntervalInSeconds;
    }
    /** Copy constructor. */
    public FetchSettings(FetchSettings settings) {
        this.fetchTimeoutInSeconds = settings.fetchTimeoutInSeconds;
        this.minimumFetchIntervalInSeconds = settings.minimumFetchIntervalInSeconds;
    }

}
