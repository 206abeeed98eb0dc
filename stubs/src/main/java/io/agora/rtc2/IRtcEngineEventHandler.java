// Stand-in for the Agora RTC SDK (io.agora.rtc2; its native engine can't run here): the engine's events, each a no-op
// until overridden.
package io.agora.rtc2;

public abstract class IRtcEngineEventHandler implements IAgoraEventHandler {

    /** What a session in a channel came to. */
    public static class RtcStats {
        /** Seconds in the channel. */
        public int totalDuration;
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }
}
