// Stand-in for Huawei HMS Scan Kit com.huawei.hms.ml.scan.HmsScanBase (com.huawei.hms:scan, not served here).
package com.huawei.hms.ml.scan;

public class HmsScanBase {
    public static final int ALL_SCAN_TYPE = 0;
    public static final int QRCODE_SCAN_TYPE = 1;
    public static final int DATAMATRIX_SCAN_TYPE = 1 << 2;

    public int scanType;
    public String originalValue;
    public String showResult;

    public HmsScanBase(int scanType, String originalValue, String showResult) {
        this.scanType = scanType;
        this.originalValue = originalValue;
        this.showResult = showResult;
    }
}
