// Stand-in for Tencent COS XML SDK (com.qcloud.cos:cos-android), not served by any registry: only the members the app calls.
package com.tencent.cos.xml.transfer;

/**
 * Only holds the sizes: the TransferManager stub never reads it, whereas the real SDK sends
 * uploads above divisionForUpload in parts of sliceSizeForUpload bytes.
 */
public class TransferConfig {
    public final long divisionForUpload;
    public final long sliceSizeForUpload;
    public final long divisionForCopy;
    public final long sliceSizeForCopy;

    private TransferConfig(Builder b) {
        divisionForUpload = b.divisionForUpload;
        sliceSizeForUpload = b.sliceSizeForUpload;
        divisionForCopy = b.divisionForCopy;
        sliceSizeForCopy = b.sliceSizeForCopy;
    }

    public static class Builder {
        private long divisionForUpload = 2 * 1024 * 1024;
        private long sliceSizeForUpload = 1024 * 1024;
        private long divisionForCopy = 5 * 1024 * 1024;
        private long sliceSizeForCopy = 5 * 1024 * 1024;

        public Builder setDivisionForUpload(long value) {
            divisionForUpload = value;
            return this;
        }

        public Builder setSliceSizeForUpload(long value) {
            sliceSizeForUpload = value;
            return this;
        }

        public Builder setDividsionForCopy(long value) {
            divisionForCopy = value;
            return this;
        }

        public Builder setSliceSizeForCopy(long value) {
            sliceSizeForCopy = value;
            return this;
        }

        public TransferConfig build() {
            return new TransferConfig(this);
        }
    }
}
