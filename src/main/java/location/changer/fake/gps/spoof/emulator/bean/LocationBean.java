package location.changer.fake.gps.spoof.emulator.bean;

import java.io.Serializable;
import java.util.Locale;

/**
 * A picked, favorite or history location. It travels as the Intent extra "data" and maps to a
 * row of the favorites table (_id, latitude, longitude, address, display_name).
 */
public class LocationBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private int id;
    private double latitude;
    private double longitude;
    private String address;
    private String displayName;

    public LocationBean() {
    }

    public LocationBean(double latitude, double longitude, String address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getLatitude() {
        return this.latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return this.longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getAddress() {
        return this.address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /** The latitude with six decimals and a dot, whatever the device locale. */
    public String getLatitudeString() {
        return String.format(Locale.US, "%.6f", this.latitude);
    }

    /** The longitude with six decimals and a dot, whatever the device locale. */
    public String getLongitudeString() {
        return String.format(Locale.US, "%.6f", this.longitude);
    }
}
