/*
 * Stand-in for the ad SDK com.bytedance.sdk.openadsdk, which no registry serves: not the real
 * SDK. It holds only what this library calls; see README.md.
 */
package com.bytedance.sdk.openadsdk;

/**
 * A reason the user may give for disliking an ad.
 */
public class FilterWord {

    /**
     * Never set, so getName gives null here; the SDK's FilterWord carries a name.
     */
    private String mName;

    public String getName() {
        return mName;
    }
}
