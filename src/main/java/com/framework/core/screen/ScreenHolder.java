/*
 * Holds a screen of a BaseScreen subtype and reports its runtime class.
 */
package com.framework.core.screen;

public abstract class ScreenHolder<TAbstractScreen extends BaseScreen> {

	private TAbstractScreen screen;

	public Class<? extends BaseScreen> getScreenClass() {
		return screen.getClass();
	}
}
