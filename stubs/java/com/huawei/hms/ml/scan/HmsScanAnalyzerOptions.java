// Stand-in for Huawei HMS Scan Kit com.huawei.hms.ml.scan.HmsScanAnalyzerOptions (com.huawei.hms:scan, not served here).
package com.huawei.hms.ml.scan;

public class HmsScanAnalyzerOptions {
    /** Bit set of the accepted HmsScanBase.*_SCAN_TYPE values; 0 accepts all. */
    public final int mode;

    private HmsScanAnalyzerOptions(int mode) {
        this.mode = mode;
    }

    public static class Creator {
        private int mode = HmsScanBase.ALL_SCAN_TYPE;

        public Creator setHmsScanTypes(int type, int... moreTypes) {
            mode = type;
            if (moreTypes != null) {
                for (int t : moreTypes) {
                    mode |= t;
                }
            }
            return this;
        }

        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions(mode);
        }
    }
}
