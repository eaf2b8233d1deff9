/*
 * Joins every "w" string found in the "cw" arrays of each "ws" entry of a recognizer JSON result,
 * in order. Any parse error is logged and the text gathered up to that point is returned, so
 * malformed input yields an empty or partial string.
 */
package com.dorvivex.saftjx.utils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Json结果解析
 */
public class VoiceJsonPaser{
	public static String paser(String json){
		StringBuilder ret = new StringBuilder();
		try {
			JSONObject recognizerResult = new JSONObject(json);
			JSONArray words = recognizerResult.getJSONArray("ws");
			for(int i = 0; i < words.length();i++){
				JSONArray items = ((JSONObject)words.get(i)).getJSONArray("cw");
				for(int j = 0; j < items.length(); j++){
					JSONObject obj = (JSONObject)items.get(j);
					ret.append(obj.getString("w"));
				}
			}
		} catch (Exception e) {
			LogUtils.e(e.getMessage());
		}
		return ret.toString();
	}

}
