/*
 * Stand-in for the ad SDK com.bytedance.sdk.openadsdk, which no registry serves: not the real
 * SDK. It holds only what this library calls; see README.md.
 */
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {

    public static final int HORIZONTAL = 2;
    public static final int INTERACTION_TYPE_DOWNLOAD = 4;
}
