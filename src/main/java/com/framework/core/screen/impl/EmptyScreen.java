/*
 * A BaseScreen whose build adds nothing, leaving only the clear color.
 */
package com.framework.core.screen.impl;

import com.framework.core.screen.BaseScreen;

public class EmptyScreen extends BaseScreen {

	@Override
	public void build() {
	}
}
