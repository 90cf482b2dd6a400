// Stand-in for the Pangle ad SDK (not served): loads deliver an ad at once and a shown reward ad plays through to its reward; every callback is posted to the main thread, as the real SDK calls back later.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

class LocalAdNative implements TTAdNative {
    @Override
    public void loadRewardVideoAd(AdSlot adSlot, final RewardVideoAdListener listener) {
        final RewardVideoAd ad = new RewardVideoAd(adSlot);
        post(new Runnable() {
            @Override
            public void run() {
                listener.onRewardVideoAdLoad(ad);
                listener.onRewardVideoCached();
            }
        });
    }

    @Override
    public void loadFullScreenVideoAd(AdSlot adSlot, final FullScreenVideoAdListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onFullScreenVideoAdLoad(new FullScreenVideoAd());
                listener.onFullScreenVideoCached();
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static class RewardVideoAd implements TTRewardVideoAd {
        private final AdSlot adSlot;
        private RewardAdInteractionListener listener;

        RewardVideoAd(AdSlot adSlot) {
            this.adSlot = adSlot;
        }

        @Override
        public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
            this.listener = listener;
        }

        /** Plays the video to its end: shown, completed, the slot's reward verified, closed. */
        @Override
        public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scene, String customSceneName) {
            final RewardAdInteractionListener shown = listener;
            post(new Runnable() {
                @Override
                public void run() {
                    shown.onAdShow();
                    shown.onVideoComplete();
                    shown.onRewardVerify(true, adSlot.getRewardAmount(), adSlot.getRewardName());
                    shown.onAdClose();
                }
            });
        }
    }

    private static class FullScreenVideoAd implements TTFullScreenVideoAd {
        /** The app never shows a full-screen ad, so there is nothing to call the listener for. */
        @Override
        public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        }
    }
}
