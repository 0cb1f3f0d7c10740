/*
 * Base for scene2d panels: each one gets a Table built on the shared Assets skin, and subclasses
 * supply reset, show and hide. Assets.load must run before any panel is built.
 */
package com.game.core.ui.panels;

import com.game.core.utils.Assets;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public abstract class BasePanel extends Group {

    protected final Skin skin = Assets.instance.skin;
    public final Table table;
    protected boolean shown;

    public BasePanel() {
        table = new Table(skin);
    }

    public boolean isShown() {
        return shown;
    }

    public void setParams(Object... params){}

    public abstract void reset();
    public abstract void show();
    public abstract void hide();
}
