/* Stand-in for the Banner 1.4 library's OnBannerListener (not served), written from this app's calls. */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
