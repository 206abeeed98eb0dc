// Stand-in for the Agora RTC SDK (io.agora.rtc2; its native engine can't run here): the events an engine reports.
package io.agora.rtc2;

public interface IAgoraEventHandler {
}
