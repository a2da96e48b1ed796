/*
 * Receives the player's choice from the exit confirmation: quit or stay.
 */
package com.velvonex.core.callback;

public interface ExitListener {

    void exitSuccess();

    void exitCancel();
}
