// Stand-in for the Agora RTC SDK (io.agora.rtc2; its native engine can't run here): what an engine is made with.
package io.agora.rtc2;

import android.content.Context;

public class RtcEngineConfig {
    public Context mContext;
    public String mAppId;
    public IAgoraEventHandler mEventHandler;

    public RtcEngineConfig() {
    }
}
