package com.dorromex.nearfriend.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * Process-wide mutable static state shared by every caller.
 */
public class AppHolder {
	public static int addcaraddress = 0;
	public static int signIn = 0;
	public static String sign_out_info = "";
	public static String sign_in_info = "";
	public static String IMAGEURL = "/ln/sdcard/lunan/";
	public static int getSign = 0;
	public static int isShopCar = 0;
	public static int isMonth = 0;
	
	/**
	 * Converts dp to px
	 *
	 * @param context Context to get resources and device specific display metrics
	 * @return An int value to represent px equivalent to dp depending on device density
	 */
	    public static int dip2px(Context context, float dp) {   
	    // Convert the dps to pixels, based on the display metrics   
	    final float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());   
	    // Adding 0.5 before the int cast rounds a non-negative px to nearest: 3dp at density 1.5
	    // gives 4.5, which becomes 5.
	    return (int) (0.5f + px);   
	}  

}
