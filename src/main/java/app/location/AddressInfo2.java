/*
 * Holds one located position as a Serializable bean. It carries province, city and district names,
 * two area codes, a free-text address and latitude and longitude. Every value is reachable both
 * through public fields and through plain getters and setters.
 */
package app.location;

import java.io.Serializable;

public class AddressInfo2 implements Serializable {
    public String province;
    public String city;
    public String district;
    public String adCode;
    public String cityCode;
    public String address;
    /**
     * Primitive coordinates default to 0.0, so a bean whose setters were never called cannot be
     * told apart from a fix at latitude 0, longitude 0.
     */
    public double latitude;
    public double longitude;

    public String getAddress() {
        return address;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    @Override
    public String toString() {
        // The label reads "AddressInfo" and prints adCode under the key addressCode, so log text
        // does not match the class and field names exactly.
        return "AddressInfo{" +
                "latitude=" + latitude +
                ", longitude=" + longitude +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", address='" + address + '\'' +
                ", district='" + district + '\'' +
                ", addressCode='" + adCode + '\'' +
                ", cityCode='" + cityCode + '\'' +
                '}';
    }
}
