package com.dorromex.nearfriend.utils;

/**
 * 启动页的图片加载器；启动页目前只创建实例，不经它加载图片
 */
public class AsyncBitmapLoader {
}
