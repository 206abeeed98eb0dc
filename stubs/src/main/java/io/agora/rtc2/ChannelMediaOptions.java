// Stand-in for the Agora RTC SDK (io.agora.rtc2; its native engine can't run here): how a channel is joined.
package io.agora.rtc2;

public class ChannelMediaOptions {
    public Boolean publishMicrophoneTrack;
    public Boolean autoSubscribeAudio;
    public Integer clientRoleType;
    public Integer channelProfile;

    public ChannelMediaOptions() {
    }

    public ChannelMediaOptions(Integer channelProfile) {
        this.channelProfile = channelProfile;
    }
}
