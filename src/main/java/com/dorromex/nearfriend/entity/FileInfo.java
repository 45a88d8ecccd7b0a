/*
 * Immutable record of one download job: an int id, the source url, the target file name, a tag,
 * and two long counters, length and finished. The constructor fixes all of them and getters read
 * them back.
 */
package com.dorromex.nearfriend.entity;

import java.io.Serializable;

/**
 * 下载任务：url 下载到 FileUtil.SDPATH + fileName，由 MService 执行
 */
public class FileInfo implements Serializable {
    private int id;
    private String url;
    private String fileName;
    private String tag;
    private long length;
    private long finished;

    /**
     * Stores every argument as given, with no null or range checks.
     */
    public FileInfo(int id, String url, String fileName, String tag, long length, long finished) {
        this.id = id;
        this.url = url;
        this.fileName = fileName;
        this.tag = tag;
        this.length = length;
        this.finished = finished;
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getFileName() {
        return fileName;
    }

    public String getTag() {
        return tag;
    }

    public long getLength() {
        return length;
    }

    public long getFinished() {
        return finished;
    }
}
