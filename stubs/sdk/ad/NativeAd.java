// Stand-in for the maker's ad SDK (ad services are not rebuilt): a native ad. None is ever delivered.
package sdk.ad;

public class NativeAd {
}
