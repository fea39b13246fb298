/*
 * Callback that receives a URL to be loaded.
 */
package com.galviria.psncodero696.listener;

public interface LoadUrlListener {

    public void onLoadUrl(String url);

}
