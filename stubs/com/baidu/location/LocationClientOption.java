// Stand-in for the Baidu location SDK's LocationClientOption (Baidu location SDK, not served by any registry).
package com.baidu.location;

/**
 * Settings of a LocationClient. The stand-in acts on the scan span (0 or under 1000 ms = one
 * fix per start, otherwise a fix every scanSpan ms); the other settings are kept for reading back.
 */
public class LocationClientOption {
    public enum LocationMode {
        Hight_Accuracy,
        Battery_Saving,
        Device_Sensors
    }

    private LocationMode locationMode = LocationMode.Hight_Accuracy;
    private String coorType = "gcj02";
    private int scanSpan;
    private boolean isNeedAddress;
    private boolean openGps;
    private boolean locationNotify;
    private boolean isNeedLocationDescribe;
    private boolean isNeedLocationPoiList;
    private boolean ignoreKillProcess = true;
    private boolean ignoreCacheException = true;
    private boolean enableSimulateGps;

    public LocationMode getLocationMode() { return locationMode; }

    public void setLocationMode(LocationMode mode) { this.locationMode = mode; }

    /** "gcj02", "bd09" or "bd09ll". */
    public String getCoorType() { return coorType; }

    public void setCoorType(String coorType) { this.coorType = coorType; }

    public int getScanSpan() { return scanSpan; }

    public void setScanSpan(int scanSpan) { this.scanSpan = scanSpan; }

    public boolean isNeedAddress() { return isNeedAddress; }

    public void setIsNeedAddress(boolean needAddress) { this.isNeedAddress = needAddress; }

    public boolean isOpenGps() { return openGps; }

    public void setOpenGps(boolean openGps) { this.openGps = openGps; }

    public boolean isLocationNotify() { return locationNotify; }

    public void setLocationNotify(boolean locationNotify) { this.locationNotify = locationNotify; }

    public boolean isNeedLocationDescribe() { return isNeedLocationDescribe; }

    public void setIsNeedLocationDescribe(boolean need) { this.isNeedLocationDescribe = need; }

    public boolean isNeedLocationPoiList() { return isNeedLocationPoiList; }

    public void setIsNeedLocationPoiList(boolean need) { this.isNeedLocationPoiList = need; }

    public boolean isIgnoreKillProcess() { return ignoreKillProcess; }

    public void setIgnoreKillProcess(boolean ignore) { this.ignoreKillProcess = ignore; }

    public boolean isIgnoreCacheException() { return ignoreCacheException; }

    /** (Capitalised as in the library.) */
    public void SetIgnoreCacheException(boolean ignore) { this.ignoreCacheException = ignore; }

    public boolean isEnableSimulateGps() { return enableSimulateGps; }

    public void setEnableSimulateGps(boolean enable) { this.enableSimulateGps = enable; }
}
