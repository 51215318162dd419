package com.garlerio.ezweb;

/**
 * Keeps the advertising id that AdvertisingIdTask reads off the main thread ("" when it could not
 * be read). One instance for the process, reached the Kotlin way through
 * AdvertisingIdStore.Companion.getInstance().
 */
public final class AdvertisingIdStore {
    private static final AdvertisingIdStore INSTANCE = new AdvertisingIdStore();

    private volatile String advertisingId;

    private AdvertisingIdStore() {
    }

    public String getAdvertisingId() {
        return advertisingId;
    }

    public void setAdvertisingId(String advertisingId) {
        this.advertisingId = advertisingId;
    }

    public static final class Companion {
        private Companion() {
        }

        public static AdvertisingIdStore getInstance() {
            return INSTANCE;
        }
    }
}
