package com.chaos.keep.alive.common.protobuf;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view of the location report, shared by the message and its builder. Unset fields read
 * as zero and "".
 */
public interface ReportLocationRequestOrBuilder extends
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
     * 速度
     * </pre>
     *
     * <code>double speed = 3;</code>
     * @return The speed.
     */
    double getSpeed();

    /**
     * <pre>
     * 方向 (degrees)
     * </pre>
     *
     * <code>int32 direction = 4;</code>
     * @return The direction.
     */
    int getDirection();

    /**
     * <pre>
     * 订单id
     * </pre>
     *
     * <code>string orderId = 5;</code>
     * @return The orderId.
     */
    String getOrderId();

    /**
     * <code>string orderId = 5;</code>
     * @return The bytes for orderId.
     */
    ByteString getOrderIdBytes();

    /**
     * <pre>
     * 司机id
     * </pre>
     *
     * <code>uint64 driverId = 6;</code>
     * @return The driverId.
     */
    long getDriverId();

    /**
     * <pre>
     * 定位时间 (ms)
     * </pre>
     *
     * <code>uint64 gpsTime = 7;</code>
     * @return The gpsTime.
     */
    long getGpsTime();
}
