/*
 * Keeps the panels of one registered screen in a map keyed by panel class. register must run
 * before preload, which creates each kind of panel at most once, resets it and adds it to that
 * screen. show and hide set the panel's shown flag before calling the panel's own show or hide.
 * isShown and hasActiveScene read that flag.
 */
package com.game.core.ui.panels;

import com.framework.core.screen.BaseScreen;
import com.vallelin.firecrush3d.gunselect.GameOverOverlay;
import com.vallelin.firecrush3d.gunselect.GunSelectScreen;
import com.vallelin.firecrush3d.gunselect.MessagePopup;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps the panels of the registered screen: each is created once, put on that screen's stage,
 * and shown or hidden by its class.
 */
public class SceneManager {

    public enum Preload {
        SKIN, GAMEOVER, TOAST
    }

    private static final SceneManager instance = new SceneManager();

    /**
     * One panel per class; insertion order keeps hasActiveScene's scan in preload order.
     */
    private final Map<Class<? extends BasePanel>, BasePanel> panels = new LinkedHashMap<>();
    private BaseScreen current;

    public static SceneManager getInstance() {
        return instance;
    }

    /**
     * Panels live on the registered screen's stage, so another screen starts with none.
     */
    public void register(BaseScreen screen) {
        // Registering the same screen again keeps its panels. A new screen drops the map's
        // references, while the actors stay on the stage they were added to.
        if (screen != current) {
            panels.clear();
        }
        current = screen;
    }

    public BaseScreen getCurrent() {
        return current;
    }

    public void preload(Preload preload) {
        // Any value other than SKIN or GAMEOVER maps to MessagePopup, so TOAST gives the popup.
        Class<? extends BasePanel> type = preload == Preload.SKIN ? GunSelectScreen.class
                : preload == Preload.GAMEOVER ? GameOverOverlay.class : MessagePopup.class;
        if (panels.containsKey(type)) {
            return;
        }
        BasePanel panel = preload == Preload.SKIN ? new GunSelectScreen()
                : preload == Preload.GAMEOVER ? new GameOverOverlay() : new MessagePopup();
        panel.reset();
        // current must already be registered, or this call throws a NullPointerException.
        current.addActor(panel);
        panels.put(type, panel);
    }

    /**
     * Hides the panel if it is shown; otherwise hands it the params, if any, and shows it.
     */
    public void show(Class<? extends BasePanel> type, Object... params) {
        // The panel must have been preloaded; for an unknown class panel is null, and the next
        // line throws.
        BasePanel panel = panels.get(type);
        if (panel.isShown()) {
            hide(type);
            return;
        }
        if (params.length > 0) {
            panel.setParams(params);
        }
        // Set before show() runs, so isShown is already true from inside the panel's show.
        panel.shown = true;
        panel.show();
    }

    public void hide(Class<? extends BasePanel> type) {
        BasePanel panel = panels.get(type);
        if (panel != null && panel.isShown()) {
            panel.shown = false;
            panel.hide();
        }
    }

    public boolean isShown(Class<? extends BasePanel> type) {
        BasePanel panel = panels.get(type);
        return panel != null && panel.isShown();
    }

    public boolean hasActiveScene() {
        for (BasePanel panel : panels.values()) {
            if (panel.isShown()) {
                return true;
            }
        }
        return false;
    }
}
