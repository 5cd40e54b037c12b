package com.raldarel.gallery.photomanager;

/**
 * The stored state of this app's Firebase installation (KeyLockMap kind 13 reads and writes it as
 * JSON): its id, registration status, tokens and their times, and the last error.
 */
public final class InstallationEntry {
    public final String fid;
    public final RegistrationStatus registrationStatus;
    public final String authToken;
    public final String refreshToken;
    public final long expiresInSecs;
    public final long tokenCreationEpochInSecs;
    public final String fisError;

    /**
     * Called directly rather than through build(), registrationStatus is not checked and may be
     * null.
     */
    public InstallationEntry(Builder builder) {
        this.fid = builder.fid;
        this.registrationStatus = builder.registrationStatus;
        this.authToken = builder.authToken;
        this.refreshToken = builder.refreshToken;
        this.expiresInSecs = builder.expiresInSecs;
        this.tokenCreationEpochInSecs = builder.tokenCreationEpochInSecs;
        this.fisError = builder.fisError;
    }

    /** Stored by ordinal, so the order must not change. */
    public enum RegistrationStatus {
        /**
         * New statuses go after REGISTER_ERROR, so stored ordinals keep mapping to the same names.
         */
        ATTEMPT_MIGRATION,
        NOT_GENERATED,
        UNREGISTERED,
        REGISTERED,
        REGISTER_ERROR
    }

    public static final class Builder {
        /**
         * Unset strings stay null and unset times stay 0.
         */
        public String fid;
        public RegistrationStatus registrationStatus;
        public String authToken;
        public String refreshToken;
        public long expiresInSecs;
        public long tokenCreationEpochInSecs;
        public String fisError;

        public Builder setRegistrationStatus(RegistrationStatus status) {
            if (status == null) {
                // Fails on null right away, so the error shows where the value is set rather than
                // at build().
                throw new NullPointerException("Null registrationStatus");
            }
            this.registrationStatus = status;
            return this;
        }

        public InstallationEntry build() {
            // This is the only required property; the other fields may stay null or 0.
            if (this.registrationStatus == null) {
                throw new IllegalStateException("Missing required properties: registrationStatus");
            }
            return new InstallationEntry(this);
        }
    }
}
