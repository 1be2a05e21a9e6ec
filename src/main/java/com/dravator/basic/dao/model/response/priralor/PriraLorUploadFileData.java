package com.dravator.basic.dao.model.response.priralor;

/**
 * A file uploaded for a 问政 question: where it is stored and what it is.
 */
public class PriraLorUploadFileData {

    public String fileName;
    public String fileUrl;
    public String fileType;

    public String getFileName() {
        return fileName;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getFileType() {
        return fileType;
    }
}
