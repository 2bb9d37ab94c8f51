/*
 * Values sent in the code field of callbacks to Unity.
 */
package com.ixnotec.tkjj.dr;

public class StatusCode
{
	public static final int FAIL 	= -1;
	public static final int SUCCESS = 0;
	public static final int Cancel 	= -2;
}
