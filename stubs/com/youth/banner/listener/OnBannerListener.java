// Stand-in for youth Banner 1.x's OnBannerListener (com.youth.banner.listener), which no registry serves:
// told the index of the banner item tapped.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
