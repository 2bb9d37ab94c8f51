/*
 * Product credentials that MainActivity.Init passes to the SDK's init call.
 */
package com.ixnotec.tkjj.dr;

public class GlobalParam
{
	public static String Product_Code = "YOUR_PRODUCT_CODE";
	public static String Product_Key = "YOUR_PRODUCT_KEY";
}
