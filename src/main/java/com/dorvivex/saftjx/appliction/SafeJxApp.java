/*
 * Acts as the application class, handing Tinker the enable-all patch flag together with the
 * delegate and loader class names it loads.
 */
package com.dorvivex.saftjx.appliction;

import com.tencent.tinker.loader.app.TinkerApplication;
import com.tencent.tinker.loader.shareutil.ShareConstants;

public class SafeJxApp extends TinkerApplication {

    public SafeJxApp() {
        super(ShareConstants.TINKER_ENABLE_ALL, "com.dorvivex.saftjx.appliction.SafeJxAppLike",
                "com.tencent.tinker.loader.TinkerLoader", false);
    }

}
