/*
 * Package-private class with no members.
 */
package com.framework.core.screen.impl;

class ScreenMarker {

}
