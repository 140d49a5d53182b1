// Stand-in for the Pangle/CSJ + GroMore ads SDK (com.bytedance.sdk.openadsdk, not served by Maven Central), written from this app's callers.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

/** What a load asks for; kept as given. */
public class AdSlot {
    private String codeId;
    private int adCount = 1;
    private int imgAcceptedWidth;
    private int imgAcceptedHeight;
    private float expressViewAcceptedWidth;
    private float expressViewAcceptedHeight;
    private String userData;
    private String userID;
    private int orientation;
    private MediationAdSlot mediationAdSlot;

    public String getCodeId() { return codeId; }
    public int getAdCount() { return adCount; }
    public int getImgAcceptedWidth() { return imgAcceptedWidth; }
    public int getImgAcceptedHeight() { return imgAcceptedHeight; }
    public float getExpressViewAcceptedWidth() { return expressViewAcceptedWidth; }
    public float getExpressViewAcceptedHeight() { return expressViewAcceptedHeight; }
    public MediationAdSlot getMediationAdSlot() { return mediationAdSlot; }
    public String getUserData() { return userData; }
    public void setUserData(String userData) { this.userData = userData; }

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) { slot.codeId = codeId; return this; }
        /**
         * The deep-link flag is dropped in this stub, while the real builder keeps it in the slot
         * it builds.
         */
        public Builder setSupportDeepLink(boolean support) { return this; }
        public Builder setAdCount(int count) { slot.adCount = count; return this; }
        public Builder setOrientation(int orientation) { slot.orientation = orientation; return this; }
        public Builder setExpressViewAcceptedSize(float width, float height) {
            slot.expressViewAcceptedWidth = width;
            slot.expressViewAcceptedHeight = height;
            return this;
        }
        public Builder setImageAcceptedSize(int width, int height) {
            slot.imgAcceptedWidth = width;
            slot.imgAcceptedHeight = height;
            return this;
        }
        public Builder setMediationAdSlot(MediationAdSlot mediationAdSlot) { slot.mediationAdSlot = mediationAdSlot; return this; }
        /**
         * The load type is ignored here too; the real builder stores it on the slot.
         */
        public Builder setAdLoadType(TTAdLoadType type) { return this; }
        public Builder setUserID(String userID) { slot.userID = userID; return this; }
        public Builder setUserData(String userData) { slot.userData = userData; return this; }
        public AdSlot build() { return slot; }
    }
}
