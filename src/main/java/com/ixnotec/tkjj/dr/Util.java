/*
 * Reads one JSON field as a string, so {"price":6} gives "6". Unparsable text or a missing key is
 * logged and yields an empty string.
 */
package com.ixnotec.tkjj.dr;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class Util
{
	public static String GetJsonValue(String data, String dataKey)
	{
		String dataValue = ""; 
		
		try 
		{
			JSONObject jsonData = new JSONObject(data);
			if(jsonData.getString(dataKey) instanceof String)
			{
				dataValue = jsonData.getString(dataKey);
			}
		} 
		catch (JSONException e) 
		{
			Log.d("GameLog","Jsone exception "+e.toString());
		}

		return dataValue; 
	}
}
