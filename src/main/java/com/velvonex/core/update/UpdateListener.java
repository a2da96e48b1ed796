package com.velvonex.core.update;

/**
 * Signals that the update check or prompt is done.
 */
public interface UpdateListener {

    void updateFinish();
}
