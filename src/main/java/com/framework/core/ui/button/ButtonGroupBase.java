/*
 * ButtonGroup subclass that only adds a Button type parameter.
 */
package com.framework.core.ui.button;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;

public class ButtonGroupBase<T extends Button> extends ButtonGroup {
}
