/*
 * Lets callers check whether a drawer is open and forward back-button presses.
 */
package com.galviria.psncodero696.listener;

public interface DrawerStateListener {

    public boolean isDrawerOpen();

    public void onBackButtonPressed();
}
