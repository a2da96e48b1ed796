/*
 * Lazily creates one Channel and returns that same instance to every caller, so a listener set on
 * it is shared.
 */
package com.velvonex.core.parse.channel;

public class ChannelManager {

    private static ChannelManager mInstance;
    private Channel mChannel;

    private ChannelManager() {
    }

    public static ChannelManager getInstance() {
        if (mInstance == null) {
            mInstance = new ChannelManager();
        }
        return mInstance;
    }

    public Channel getChannel() {
        if (mChannel == null) {
            mChannel = new Channel();
        }
        return mChannel;
    }
}
