// Stand-in for the maker's dialog base class (its reward-ad service is not rebuilt): no reward is
// enabled for any key, so showRewardAd runs its callback at once.
package app.common.core.ui.dialog;

import androidx.fragment.app.DialogFragment;

public class BaseDialog extends DialogFragment {
    private final RewardConfig rewardConfig = new RewardConfig();

    public RewardConfig getRewardConfig() {
        return rewardConfig;
    }

    public void showRewardAd(String key, Runnable onRewarded) {
        if (!rewardConfig.isRewardEnabled(key)) {
            onRewarded.run();
        }
    }

    public static class RewardConfig {
        public boolean isRewardEnabled(String key) {
            return false;
        }
    }
}
