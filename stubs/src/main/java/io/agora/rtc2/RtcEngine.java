// Stand-in for the Agora RTC SDK (io.agora.rtc2; its native engine and media servers can't be had here). Channels are
// kept in this process: joining one reports the new uid to the joiner, then each member and the joiner learn of each
// other (onUserJoined); leaving reports onLeaveChannel and tells the others (onUserOffline). No audio is carried.
// As with the SDK, there is one engine at a time: create hands back the existing one until destroy.
package io.agora.rtc2;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class RtcEngine {

    private static final Map<String, List<Engine>> CHANNELS = new ConcurrentHashMap<>();
    private static final AtomicInteger UIDS = new AtomicInteger(1000);
    /** The engine's own callback thread, as the SDK reports events off the caller's thread. */
    private static final ExecutorService EVENTS = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "RtcEngine-events");
        t.setDaemon(true);
        return t;
    });
    private static Engine current;

    public static synchronized RtcEngine create(android.content.Context context, String appId, IRtcEngineEventHandler handler)
            throws Exception {
        RtcEngineConfig config = new RtcEngineConfig();
        config.mContext = context;
        config.mAppId = appId;
        config.mEventHandler = handler;
        return create(config);
    }

    public static synchronized RtcEngine create(RtcEngineConfig config) throws Exception {
        if (config == null || config.mContext == null) {
            throw new IllegalArgumentException("RtcEngineConfig needs a context");
        }
        if (config.mAppId == null || config.mAppId.isEmpty()) {
            throw new IllegalArgumentException("RtcEngineConfig needs an app id");
        }
        if (current == null) {
            current = new Engine((IRtcEngineEventHandler) config.mEventHandler);
        }
        return current;
    }

    public static synchronized void destroy() {
        if (current != null) {
            current.leaveChannel();
            current = null;
        }
    }

    public abstract int joinChannel(String token, String channelId, String optionalInfo, int uid);

    public abstract int joinChannel(String token, String channelId, int uid, ChannelMediaOptions options);

    public abstract int leaveChannel();

    public abstract int muteLocalAudioStream(boolean muted);

    public abstract int setEnableSpeakerphone(boolean enabled);

    private static final class Engine extends RtcEngine {
        private final IRtcEngineEventHandler handler;
        private String channel;
        private int uid;
        private long joinedAt;

        Engine(IRtcEngineEventHandler handler) {
            this.handler = handler;
        }

        @Override
        public int joinChannel(String token, String channelId, String optionalInfo, int uid) {
            return joinChannel(token, channelId, uid, new ChannelMediaOptions());
        }

        @Override
        public synchronized int joinChannel(String token, String channelId, int uid, ChannelMediaOptions options) {
            if (channelId == null || channelId.isEmpty()) {
                return -2;
            }
            if (channel != null) {
                return -17;
            }
            channel = channelId;
            this.uid = uid != 0 ? uid : UIDS.incrementAndGet();
            joinedAt = System.currentTimeMillis();
            List<Engine> members = CHANNELS.computeIfAbsent(channelId, c -> new CopyOnWriteArrayList<>());
            List<Engine> others = new java.util.ArrayList<>(members);
            members.add(this);
            int me = this.uid;
            EVENTS.execute(() -> {
                // The elapsed value is always 0 here, while the SDK reports the milliseconds from
                // the join call to this event.
                if (handler != null) handler.onJoinChannelSuccess(channelId, me, 0);
                for (Engine other : others) {
                    if (other.handler != null) other.handler.onUserJoined(me, 0);
                    if (handler != null) handler.onUserJoined(other.uid, 0);
                }
            });
            return 0;
        }

        @Override
        public synchronized int leaveChannel() {
            if (channel == null) {
                return 0;
            }
            List<Engine> members = CHANNELS.get(channel);
            if (members != null) {
                members.remove(this);
                if (members.isEmpty()) CHANNELS.remove(channel);
            }
            List<Engine> others = members == null ? java.util.Collections.emptyList() : new java.util.ArrayList<>(members);
            int me = uid;
            IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
            stats.totalDuration = (int) ((System.currentTimeMillis() - joinedAt) / 1000);
            channel = null;
            EVENTS.execute(() -> {
                for (Engine other : others) {
                    if (other.handler != null) other.handler.onUserOffline(me, Constants.USER_OFFLINE_QUIT);
                }
                if (handler != null) handler.onLeaveChannel(stats);
            });
            return 0;
        }

        @Override
        public int muteLocalAudioStream(boolean muted) {
            // Nothing is muted in this stub, since it carries no audio, whereas the SDK stops
            // publishing the local audio stream.
            return channel == null ? -7 : 0;
        }

        @Override
        public int setEnableSpeakerphone(boolean enabled) {
            // The argument is ignored here, while the SDK switches audio output between
            // speakerphone and earpiece.
            return 0;
        }
    }
}
