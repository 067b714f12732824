// Stand-in for the maker's fragment base class (its remote config, ads and VIP services are not rebuilt):
// no ads are ever listed, and the VIP check answers unpaid, so its callback does not run. Only test code
// sets `vipPaid`.
package sdk.base

import androidx.fragment.app.Fragment
import sdk.ad.NativeAd

open class BaseFragment : Fragment() {
    fun remoteConfig(): RemoteConfig = RemoteConfig

    fun checkVipTemplate(key: String, callback: () -> Unit) {
        if (vipPaid) callback()
    }

    object RemoteConfig {
        fun fetchList(key: String, count: Int, callback: (Boolean, List<NativeAd>) -> Unit) {
            callback(false, emptyList())
        }

        fun prefetch(key: String) {
        }
    }

    companion object {
        @JvmStatic
        var vipPaid = false
    }
}
