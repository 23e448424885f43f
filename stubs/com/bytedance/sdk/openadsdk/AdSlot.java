/*
 * Stand-in for the ad SDK com.bytedance.sdk.openadsdk, which no registry serves: not the real
 * SDK. It holds only what this library calls; see README.md.
 */
package com.bytedance.sdk.openadsdk;

/**
 * What one load asks for. The stand-in keeps the values that its ads show or report.
 */
public class AdSlot {

    private String mCodeId;
    private String mRewardName;
    private int mRewardAmount;
    private int mImageWidth;
    private int mImageHeight;
    private float mExpressWidth;
    private float mExpressHeight;

    public String getCodeId() {
        return mCodeId;
    }

    public String getRewardName() {
        return mRewardName;
    }

    public int getRewardAmount() {
        return mRewardAmount;
    }

    public int getImgAcceptedWidth() {
        return mImageWidth;
    }

    public int getImgAcceptedHeight() {
        return mImageHeight;
    }

    public float getExpressViewAcceptedWidth() {
        return mExpressWidth;
    }

    public float getExpressViewAcceptedHeight() {
        return mExpressHeight;
    }

    public static class Builder {

        private final AdSlot mSlot = new AdSlot();

        public Builder setCodeId(String codeId) {
            mSlot.mCodeId = codeId;
            return this;
        }

        /**
         * Ignored here, as are setOrientation, setAdCount, setUserID and setMediaExtra, whereas
         * the SDK's builder keeps each of these in the slot it builds.
         */
        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            mSlot.mImageWidth = width;
            mSlot.mImageHeight = height;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            mSlot.mExpressWidth = width;
            mSlot.mExpressHeight = height;
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder setAdCount(int count) {
            return this;
        }

        public Builder setRewardName(String name) {
            mSlot.mRewardName = name;
            return this;
        }

        public Builder setRewardAmount(int amount) {
            mSlot.mRewardAmount = amount;
            return this;
        }

        public Builder setUserID(String userId) {
            return this;
        }

        public Builder setMediaExtra(String extra) {
            return this;
        }

        public AdSlot build() {
            return mSlot;
        }
    }
}
