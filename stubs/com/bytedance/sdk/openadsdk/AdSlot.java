// Stands in for the CSJ (Pangle) ad SDK's AdSlot (com.bytedance.sdk.openadsdk): which ad and at what size.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float widthDp, float heightDp) {
            return this;
        }

        public Builder setAdCount(int count) {
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
