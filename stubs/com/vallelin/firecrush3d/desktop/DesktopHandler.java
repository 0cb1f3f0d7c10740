// Stand-in for the phone app's banner, rating and sharing behind GameConfig.handler: it prints each call.
package com.vallelin.firecrush3d.desktop;

import com.vallelin.firecrush3d.GameConfig;

public class DesktopHandler implements GameConfig.Handler {

    @Override
    public void setVisible(boolean visible) {
        System.out.println("handler: banner visible " + visible);
    }

    @Override
    public void onRate() {
        System.out.println("handler: rate");
    }

    @Override
    public void onShare() {
        System.out.println("handler: share");
    }
}
