/*
 * A panel that starts invisible and ignores touch, then fades its alpha in or out on show or hide
 * while switching input on or off.
 */
package com.game.core.ui.panels;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

public abstract class FadePanel extends BasePanel {

    public FadePanel(){
        setTouchable(Touchable.disabled);
        setColor(getColor().r, getColor().g, getColor().b, 0f);
    }

    @Override
    public void show() {
        // Alpha jumps to 0.5 at once, then tweens to 1 over 0.25 seconds; input is enabled right
        // away, not after the fade.
        addAction(sequence(alpha(0.5f), alpha(1f, 0.25f)));
        setTouchable(Touchable.enabled);
    }

    @Override
    public void hide() {
        addAction(sequence(alpha(0.5f), alpha(0f, 0.25f)));
        setTouchable(Touchable.disabled);
    }
}
