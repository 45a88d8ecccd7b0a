/*
 * Plain data holder for one video's id, title, duration, size and file path, all exposed as public
 * mutable fields.
 */
package com.dorromex.nearfriend.entity.echat;

public class VideoEntity {

    public int ID;
    public String title;
    public int duration;
    public int size;
    public String filePath;

}
