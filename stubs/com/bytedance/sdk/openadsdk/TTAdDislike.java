/*
 * Stand-in for the ad SDK com.bytedance.sdk.openadsdk, which no registry serves: not the real
 * SDK. It holds only what this library calls; see README.md.
 */
package com.bytedance.sdk.openadsdk;

/**
 * Unlike the SDK's TTAdDislike, which has showDislikeDialog, this declares no method of its own.
 */
public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onSelected(int position, String value);

        void onCancel();
    }
}
