// Stand-in for the phone launcher's splash service behind GameConfig.platform: it prints each call.
package com.vallelin.firecrush3d.desktop;

import com.vallelin.firecrush3d.GameConfig;

public class DesktopPlatform implements GameConfig.Platform {

    @Override
    public void setReady(boolean ready) {
        System.out.println("platform: ready " + ready);
    }

    @Override
    public void onTick() {
        System.out.println("platform: tick");
    }
}
