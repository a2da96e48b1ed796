/*
 * Answer to the privacy dialog: agreed or declined.
 */
package com.velvonex.core.privacy;

public interface PrivacyListener {

    void agree();

    void disagree();
}
