package com.chaos.keep.alive.common.protobuf;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class RiderReportLocationRequest extends
		GeneratedMessageLite<RiderReportLocationRequest, RiderReportLocationRequest.Builder> implements
		RiderReportLocationRequestOrBuilder {
    private RiderReportLocationRequest() {
    }

    @Override
	public double getLatitude() {
        return latitude_;
    }
    private void setLatitude(double value) {
        
        latitude_ = value;
    }
    private void clearLatitude() {

        latitude_ = 0D;
    }


    @Override
	public double getLongitude() {
        return longitude_;
    }
    private void setLongitude(double value) {

        longitude_ = value;
    }
    private void clearLongitude() {

        longitude_ = 0D;
    }


    @Override
	public long getRiderId() {
        return riderId_;
    }
    private void setRiderId(long value) {

        riderId_ = value;
    }
    private void clearRiderId() {

        riderId_ = 0L;
    }


    public static RiderReportLocationRequest parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static RiderReportLocationRequest parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RiderReportLocationRequest parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static RiderReportLocationRequest parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RiderReportLocationRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static RiderReportLocationRequest parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RiderReportLocationRequest parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static RiderReportLocationRequest parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static RiderReportLocationRequest parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static RiderReportLocationRequest parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static RiderReportLocationRequest parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static RiderReportLocationRequest parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(RiderReportLocationRequest prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new RiderReportLocationRequest();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                    "latitude_",
                    "longitude_",
                    "riderId_",
                };
                String info =
                    "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0000\u0002\u0000" +
                    "\u0003\u0003";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<RiderReportLocationRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (RiderReportLocationRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                new DefaultInstanceBasedParser<RiderReportLocationRequest>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }



    private double latitude_;
    public static final int LATITUDE_FIELD_NUMBER = 1;


    private double longitude_;
    public static final int LONGITUDE_FIELD_NUMBER = 2;


    private long riderId_;
    public static final int RIDERID_FIELD_NUMBER = 3;


    private static final RiderReportLocationRequest DEFAULT_INSTANCE;
    static {
        RiderReportLocationRequest defaultInstance = new RiderReportLocationRequest();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                RiderReportLocationRequest.class, defaultInstance);
    }

    public static RiderReportLocationRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<RiderReportLocationRequest> PARSER;

    public static final class Builder extends
			GeneratedMessageLite.Builder<RiderReportLocationRequest, RiderReportLocationRequest.Builder> implements
			RiderReportLocationRequestOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


		@Override
		public double getLatitude() {
            return instance.getLatitude();
        }
        public Builder setLatitude(double value) {
            copyOnWrite();
            instance.setLatitude(value);
            return this;
        }

        public Builder clearLatitude() {
            copyOnWrite();
            instance.clearLatitude();
            return this;
        }


		@Override
		public double getLongitude() {
            return instance.getLongitude();
        }
        public Builder setLongitude(double value) {
            copyOnWrite();
            instance.setLongitude(value);
            return this;
        }

        public Builder clearLongitude() {
            copyOnWrite();
            instance.clearLongitude();
            return this;
        }


		@Override
		public long getRiderId() {
            return instance.getRiderId();
        }
        public Builder setRiderId(long value) {
            copyOnWrite();
            instance.setRiderId(value);
            return this;
        }

        public Builder clearRiderId() {
            copyOnWrite();
            instance.clearRiderId();
            return this;
        }
    }

    public static Parser<RiderReportLocationRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
