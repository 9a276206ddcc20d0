/*
 * Stand-in for the vivo ad SDK (an ad service that can't be had here): only the members that
 * the vivo adapters call.
 */
package com.vivo.mobilead.model;

public class VAdConfig {
    private final String mediaId;

    private VAdConfig(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getMediaId() {
        return mediaId;
    }

    public static class Builder {
        private String mediaId;

        public Builder setMediaId(String mediaId) {
            this.mediaId = mediaId;
            return this;
        }

        /** Only the SDK's own logging would change, so the stand-in takes no note of it. */
        public Builder setDebug(boolean debug) {
            return this;
        }

        /** The stand-in reads no device data, so it asks the controller nothing. */
        public Builder setCustomController(VCustomController controller) {
            return this;
        }

        public VAdConfig build() {
            return new VAdConfig(mediaId);
        }
    }
}
