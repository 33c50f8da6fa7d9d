/*
 * Builds the body of the control request; Gson turns its private fields into the posted JSON. The
 * version comes from the app context and the channel ID from the ad SDK.
 */
package com.io.bean;

import android.content.Context;

import com.ec.union.ecu.pub.ECUnionSDK;
import com.google.gson.JsonObject;
import com.ks.fkqq.utils.lh.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class GctReq {

	private String version;
	private String channelId;
	private String userId;
	/**
	 * userId and sookie are never assigned here, so they stay null, and Gson's default settings
	 * leave null fields out of the JSON.
	 */
	private JsonObject sookie;
	
	public GctReq(Context context) {
		version = AppUtil.getAppVersionName(context);
		 channelId = ECUnionSDK.getChannelId();
		// Asks for the "rvad" control key only, which matches the Rvad block that Gct reads back.
		controlIds = new ArrayList<String>();
		controlIds.add("rvad");
	}

	private List<String> controlIds;
}
