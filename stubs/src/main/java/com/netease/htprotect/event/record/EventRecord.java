// Stand-in for NetEase Yidun HTProtect (com.netease.htprotect, not served here): one recorded event.
package com.netease.htprotect.event.record;

public final class EventRecord {
    public final String key;
    public final int type;
    public final String content;
    public final long time;

    private EventRecord(String key, int type, String content, long time) {
        this.key = key;
        this.type = type;
        this.content = content;
        this.time = time;
    }

    public static EventRecord create(String key, int type, String content, long time) {
        return new EventRecord(key, type, content, time);
    }
}
