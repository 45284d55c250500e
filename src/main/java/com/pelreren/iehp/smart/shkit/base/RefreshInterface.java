package com.pelreren.iehp.smart.shkit.base;

/**
 * Callback that setEmpty attaches to the empty layout's refresh button.
 */
public interface RefreshInterface {

    void refresh();

}
