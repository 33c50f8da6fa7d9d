/*
 * Fetches control settings from a server on a new thread and reports the rvad values to a
 * listener. The request body is GctReq as JSON, and the response's data object is parsed as
 * GctRes. The listener is called on that worker thread. It is not called when the result has no
 * body, when parsing throws, or when listener is null.
 */
package com.lc.lg;

import android.content.Context;
import android.util.Log;

import com.io.bean.GctReq;
import com.io.bean.GctRes;
import com.io.bean.HttpResult;
import com.ks.fkqq.utils.lh.GsonUtil;
import com.ks.fkqq.utils.lh.HttpUtil;

import org.json.JSONObject;

public class Gct {
	public static final String APPID = "YOUR_APP_ID";
	// The system property gctl.url points the request at another control server.
	private static final String GCTL_URL = "https://gamectrl.example/api/bctrl";


	public interface  GCTListener{
		public void  onUpdate(boolean rvad , int j04, int j05);
	}

	public static void  updateCtl(final Context context , final GCTListener listener){
		new Thread(new Runnable() {
			@Override
			public void run() {
				GctReq gctReq = new GctReq(context);
				Log.e("TTTTT", "req:"+ GsonUtil.toJson(gctReq) );
				HttpResult rlt = HttpUtil.httpPost(context, System.getProperty("gctl.url", GCTL_URL), GsonUtil.toJson(gctReq));
				Log.e("TTTTT", "rlt:"  + rlt);
				if( rlt.result != null ){
					try {
						JSONObject dataJsonObj = new JSONObject(rlt.result  ).optJSONObject("data");
						GctRes res = null;
						if( dataJsonObj != null ){
							 res = GsonUtil.toBean(dataJsonObj.toString() , GctRes.class );
						}

						if (listener == null ) return;
						// For example, j02 true, j04 3 and j05 5 give onUpdate(true, 3, 5); j02
						// false gives (false, 0, 0), whatever j04 and j05 hold.
						if (res == null || res.params == null
								|| res.params.rvad == null || !res.params.rvad.j02) {
							listener.onUpdate(false, 0, 0);
						} else {
							listener.onUpdate(res.params.rvad.j02, res.params.rvad.j04, res.params.rvad.j05);
						}
					}catch (Exception e){
						e.printStackTrace();
					}

				}

			}
		}).start();
	}

	
}
