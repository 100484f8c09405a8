/*
 * Plain model for one downloaded file or folder, read and written through FileInfo_Table with id
 * as the primary key. Each field has a matching getter and setter, and none of them checks its
 * value.
 */
package com.branolio.shjbk.bean;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * 下载的文件信息，由 FileInfo_Table 存取，id为主键
 */
public class FileInfo extends BaseModel {
    private String id;
    private String fileName;
    private String filePath;
    /**
     * Kept as a long, so sizes beyond the int range still fit.
     */
    private long fileSize;
    private boolean isDirectory;
    private String suffix;
    /**
     * Stored as a String; no format is enforced here.
     */
    private String time;
    private boolean isCheck;
    private boolean isPhoto;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public boolean isDirectory() {
        return isDirectory;
    }

    /**
     * The boolean setters drop the "is" prefix: setDirectory, setCheck and setPhoto.
     */
    public void setDirectory(boolean directory) {
        isDirectory = directory;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public boolean isPhoto() {
        return isPhoto;
    }

    public void setPhoto(boolean photo) {
        isPhoto = photo;
    }
}
