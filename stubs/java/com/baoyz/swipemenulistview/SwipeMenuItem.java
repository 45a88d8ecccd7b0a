// Stand-in for SwipeMenuListView's SwipeMenuItem: how one menu item looks.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

public class SwipeMenuItem {
    private Drawable background;
    private int width;
    private String title;
    private int titleColor = Color.WHITE;
    private int titleSize = 14;

    /**
     * The context is not kept; the library's item keeps it to load drawables and titles given by
     * resource id.
     */
    public SwipeMenuItem(Context context) {
    }

    public void setBackground(Drawable background) { this.background = background; }
    public void setWidth(int width) { this.width = width; }
    public void setTitle(String title) { this.title = title; }
    public void setTitleColor(int titleColor) { this.titleColor = titleColor; }
    /** In sp. */
    public void setTitleSize(int titleSize) { this.titleSize = titleSize; }

    public Drawable getBackground() { return background; }
    public int getWidth() { return width; }
    public String getTitle() { return title; }
    public int getTitleColor() { return titleColor; }
    public int getTitleSize() { return titleSize; }
}
