// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api): request parameters.
package com.baidu.mobads.sdk.api;

public class RequestParameters {
    int downloadAppConfirmPolicy;

    public static class Builder {
        private final RequestParameters params = new RequestParameters();

        public Builder downloadAppConfirmPolicy(int policy) {
            params.downloadAppConfirmPolicy = policy;
            return this;
        }

        public RequestParameters build() {
            return params;
        }
    }
}
