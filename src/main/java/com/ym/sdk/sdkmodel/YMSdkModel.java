/*
 * An immutable record built by its Builder. Each setter returns the builder for chaining, and
 * build copies the three fields once, so later setter calls do not change a model already built.
 */
package com.ym.sdk.sdkmodel;

/**
 * A started ad SDK: its name, version and init code ("1" on success, else the error).
 */
public class YMSdkModel {
    /**
     * These are package-private, so YMSdkModelUtils in this package reads them directly.
     */
    final String sdkName;
    final String version;
    final String initCode;

    private YMSdkModel(Builder builder) {
        sdkName = builder.sdkName;
        version = builder.version;
        initCode = builder.initCode;
    }

    public static class Builder {
        private String sdkName;
        private String version;
        private String initCode;

        public Builder setSdkName(String sdkName) {
            this.sdkName = sdkName;
            return this;
        }

        public Builder setVersion(String version) {
            this.version = version;
            return this;
        }

        public Builder setInitCode(String initCode) {
            this.initCode = initCode;
            return this;
        }

        public YMSdkModel build() {
            return new YMSdkModel(this);
        }
    }
}
