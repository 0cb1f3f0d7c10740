/*
 * Gets and sets a ScreenHolder of the given type parameter.
 */
package com.framework.core.screen;

public interface ScreenDataSource<TAbstractScreenData extends ScreenHolder> {

	public TAbstractScreenData getScreen();

	public void setScreen(TAbstractScreenData screen);

}
