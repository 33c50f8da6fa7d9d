/*
 * Adds a fixed set of headers to a POST and hands it to HttpCore with a connect timeout and a read
 * timeout. The short form uses 10 s to connect and 20 s to read. Content-Type, charset and ec are
 * sent only with a non-empty body, and appid only when Gct.APPID is non-empty.
 */
package com.ks.fkqq.utils.lh;

import android.content.Context;
import android.text.TextUtils;

import com.http.HttpCore;
import com.io.bean.HttpHeader;
import com.io.bean.HttpResult;
import com.lc.lg.Gct;

import java.util.ArrayList;
import java.util.List;

public class HttpUtil {

    /**
     * HTTP 请求头相关 begin
     */
    static final String HTTP_ACCEPT_HEADER_NAME = "Accept";
    static final String HTTP_ACCEPT_HEADER_VALUE = "text/vnd.wap.wml, */*";

    static final String HTTP_ACCEPT_CHARSET_HEADER_NAME = "Accept-Charset";
    static final String HTTP_ACCEPT_CHARSET_HEADER_VALUE = "gbk, utf-8, iso-8859-1";

    static final String HTTP_CONTENT_TYPE_HEADER_NAME = "Content-Type";
    static final String HTTP_DEF_CONTENT_TYPE_HEADER_VALUE = "application/json;charset=utf-8";

    static final String HTTP_CHARSET_HEADER_UTF_8_VALUE = "utf-8" ;
    static final String HTTP_CHARSET_HEADER_NAME = "charset";

    /**
     * The ec header is sent as the text "false".
     */
    static final String HTTP_CONTENT_EC_VALUE = "false" ;
    static final String HTTP_CONTENT_EC_NAME = "ec";


    static final String HTTP_CONTENT_APPID_NAME = "appid";


    /**
     * HTTP 请求头相关 end
     */

    /**
     * 默认连接超时时间
     */
    static final int HTTP_DEF_CONNECTION_TIMEOUT = 10 * 1000;// 10 秒
    /**
     * 默认读取超时时间
     */
    static final int HTTP_DEF_SO_TIMEOUT = 20 * 1000;// 20 秒


    /**
     * http -Post 获取特定数据；
     * @param context
     * @param postUrl
     * @param szContent
     * @return
     */
    public static HttpResult httpPost(Context context, final String postUrl, String szContent) {
        // Delegates with the default timeouts of 10000 ms and 20000 ms.
        return httpPost(context, postUrl, szContent, HTTP_DEF_CONNECTION_TIMEOUT, HTTP_DEF_SO_TIMEOUT );
    }

    /**
     * Post
     *
     * @param context
     * @param postUrl
     * @param szContent
     * @return
     */
    public static HttpResult httpPost(Context context, final String postUrl, String szContent,
                                      int iConnectionTimeout, int iSoTimeout) {
        // A new list is made on each call, so headers from one request never carry over into
        // another.
        List<HttpHeader> headerList = new ArrayList<HttpHeader>();

        headerList.add(new HttpHeader(HTTP_ACCEPT_HEADER_NAME,
                HTTP_ACCEPT_HEADER_VALUE));
        headerList.add(new HttpHeader(HTTP_ACCEPT_CHARSET_HEADER_NAME,
                HTTP_ACCEPT_CHARSET_HEADER_VALUE));
        // TextUtils.isEmpty treats null and "" the same way, so a POST with no body gets only the
        // two Accept headers, plus appid if set.
        if( !TextUtils.isEmpty(szContent) ){
            headerList.add( new HttpHeader(HTTP_CONTENT_TYPE_HEADER_NAME,
                    HTTP_DEF_CONTENT_TYPE_HEADER_VALUE) );
            headerList.add( new HttpHeader(HTTP_CHARSET_HEADER_NAME,
                    HTTP_CHARSET_HEADER_UTF_8_VALUE) );

            headerList.add( new HttpHeader(HTTP_CONTENT_EC_NAME,
                    HTTP_CONTENT_EC_VALUE) );

        }
        // This Gct is com.lc.lg.Gct, not the bean com.io.bean.Gct.
        // The appid header is left out when APPID is empty.
        if( !TextUtils.isEmpty(Gct.APPID) ){
            headerList.add( new HttpHeader(HTTP_CONTENT_APPID_NAME,
                    Gct.APPID));
        }

        // Headers go in insertion order: Accept, Accept-Charset, then the body headers, then
        // appid; both timeouts pass through unchanged.
        return HttpCore.httpPost(context, postUrl, szContent, headerList,
                iConnectionTimeout, iSoTimeout);
    }

}
