package com.chaos.keep.alive.common.protobuf;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view of the rider location request, shared by the message and its builder. Unset
 * fields read as zero, so a zero rider ID cannot be told apart from an absent one.
 */
public interface RiderReportLocationRequestOrBuilder extends
		MessageLiteOrBuilder {

    /**
     * <pre>
     * 纬度
     * </pre>
     *
     * <code>double latitude = 1;</code>
     * @return The latitude.
     */
    double getLatitude();

    /**
     * <pre>
     * 经度
     * </pre>
     *
     * <code>double longitude = 2;</code>
     * @return The longitude.
     */
    double getLongitude();

    /**
     * <pre>
     * 骑手id
     * </pre>
     *
     * <code>uint64 riderId = 3;</code>
     * @return The riderId.
     */
    long getRiderId();
}
