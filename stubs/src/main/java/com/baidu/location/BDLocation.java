// Stand-in for Baidu LBS Location (com.baidu.location, not served here): a position with its street address.
package com.baidu.location;

public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final Address address;

    BDLocation(double latitude, double longitude, Address address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Never null; its fields are null when the address is unknown. */
    public Address getAddress() {
        return address;
    }

    public static class Address {
        public final String address;
        public final String city;
        public final String country;
        public final String province;

        Address(String address, String city, String country, String province) {
            this.address = address;
            this.city = city;
            this.country = country;
            this.province = province;
        }
    }
}
