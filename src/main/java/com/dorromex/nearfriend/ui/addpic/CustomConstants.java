/*
 * Holds one mutable static image limit, 9 by default, which the picker uses as its fallback cap.
 */
package com.dorromex.nearfriend.ui.addpic;

/**
 * 选图的共用常量：每个发布/相册界面打开时按自己的上限重设
 */
public class CustomConstants {
    public static int MAX_IMAGE_SIZE = 9;
}
