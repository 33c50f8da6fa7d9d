/*
 * Sends a UTF-8 text body by HTTP POST and packs the outcome into an HttpResult: the status code,
 * the body text, or the caught exception. httpPost sets up the connection, adds the caller's
 * headers and writes the body. For a 200 response it then picks a reader: parserGzipStream when a
 * Content-Encoding value is exactly gzip, otherwise parserAssertGzipStream, which checks the first
 * two bytes to decide. Both readers decode with the charset from a response header literally named
 * charset, fall back to ISO-8859-1, and join lines without their terminators. The connection is
 * disconnected in a finally block whenever one was opened.
 */
package com.http;

import android.content.Context;
import android.text.TextUtils;

import com.io.bean.HttpHeader;
import com.io.bean.HttpResult;
import com.ks.fkqq.utils.lh.IOUtil;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.zip.GZIPInputStream;

public class HttpCore {

    private static final String HTTP_CONTENT_ENCODING_HEADER_NAME = "Content-Encoding";
    private static final String HTTP_CONTENT_ENCODING_GZIP_VALUE = "gzip";
    private static final String HTTP_CHARSET_HEADER_NAME = "charset";
    private static final String HTTP_CHARSET_HEADER_UTF_8_VALUE = "utf-8";
    private static final String HTTP_DEFAULT_CONTENT_CHARSET_ISO_8859_1_VALUE = "ISO-8859-1";

    /**
     * Errors are not thrown: any exception from opening, writing or reading is stored in excep. If
     * it happens before the response code is read, statuCode keeps its default. The context is
     * only checked for null, and a null context returns an empty result with no exception set.
     */
    public static HttpResult httpPost(Context context, String httpAddresspath, String content,
                                      List<HttpHeader> headers, int connectTimeout, int readTimeout) {
        HttpResult httpResult = new HttpResult();
        if (TextUtils.isEmpty(httpAddresspath)) {
            httpResult.excep = new Exception("url is invalid,url must start with http://");
            return httpResult;
        }
        if (context == null) {
            return httpResult;
        }
        HttpURLConnection httpURLConnection = null;
        try {
            httpURLConnection = (HttpURLConnection) new URL(httpAddresspath).openConnection();
            httpURLConnection.setConnectTimeout(connectTimeout);
            httpURLConnection.setReadTimeout(readTimeout);
            httpURLConnection.setDoInput(true);
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setUseCaches(false);
            httpURLConnection.setRequestProperty(HTTP_CHARSET_HEADER_NAME,
                    HTTP_CHARSET_HEADER_UTF_8_VALUE);
            // Headers with an empty key are skipped. setRequestProperty replaces earlier values,
            // so a caller header with the same key overrides an earlier one, including the charset
            // property set just above.
            if (headers != null && headers.size() > 0) {
                for (HttpHeader header : headers) {
                    if (!TextUtils.isEmpty(header.headkey)) {
                        httpURLConnection.setRequestProperty(header.headkey, header.headValue);
                    }
                }
            }
            // The output stream is opened only for a non-empty body, so null or empty content
            // sends a POST with no body bytes.
            if (!TextUtils.isEmpty(content)) {
                OutputStream outputStream = httpURLConnection.getOutputStream();
                outputStream.write(content.getBytes(HTTP_CHARSET_HEADER_UTF_8_VALUE));
                outputStream.flush();
                outputStream.close();
            }
            httpResult.statuCode = httpURLConnection.getResponseCode();
            // Only status 200 yields a body. Any other status, 201 and 204 included, leaves result
            // null and the error stream unread.
            httpResult.result = httpResult.statuCode == HttpURLConnection.HTTP_OK ? isContainGzip(httpURLConnection) ? parserGzipStream(httpURLConnection) : parserAssertGzipStream(httpURLConnection) : null;
        } catch (Exception e) {
            httpResult.excep = e;
        } finally {
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
        }
        return httpResult;
    }

    private static boolean isContainGzip(URLConnection urlConnection) {
        return isContainHead(getHeaderValues(urlConnection, HTTP_CONTENT_ENCODING_HEADER_NAME), HTTP_CONTENT_ENCODING_GZIP_VALUE);
    }

    /**
     * Matching is exact and case-sensitive, so a value of GZIP, or a single value like "gzip, br",
     * does not count. Returns false for a null or empty list or an empty value.
     */
    private static boolean isContainHead(List<String> list, String value) {
        boolean containValue = false;
        if (list == null || list.size() == 0 || TextUtils.isEmpty(value)) {
            return containValue;
        }
        if (list.size() > 0) {
            for (String headValue : list) {
                if (headValue.equals(value)) {
                    containValue = true;
                    break;
                }
            }
        }
        return containValue;
    }

    /**
     * Returns null when the connection is null or the header is absent. The map lookup uses the
     * name exactly as given.
     */
    private static List<String> getHeaderValues(URLConnection urlConnection, String headName) {
        List<String> result = null;
        if (urlConnection != null) {
            result = urlConnection.getHeaderFields().get(headName);
        }
        return result;
    }

    private static String parserGzipStream(URLConnection urlConnection) throws IOException {
        String result = null;
        if (urlConnection == null) {
            return result;
        }
        // Charset comes from a header named charset, not from Content-Type. If that header is
        // absent the bytes are decoded as ISO-8859-1.
        String charset = urlConnection.getHeaderField(HTTP_CHARSET_HEADER_NAME);
        if (charset == null) {
            charset = HTTP_DEFAULT_CONTENT_CHARSET_ISO_8859_1_VALUE;
        }
        InputStream inputStream = null;
        GZIPInputStream gzipInputStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader buff = null;
        try {
            inputStream = urlConnection.getInputStream();
            gzipInputStream = new GZIPInputStream(inputStream);
            inputStreamReader = new InputStreamReader(gzipInputStream, charset);
            buff = new BufferedReader(inputStreamReader);
            StringBuilder sb = new StringBuilder();
            String temp = null;
            // readLine strips line terminators, so a body of "a\nb" comes back as "ab".
            while ((temp = buff.readLine()) != null) {
                sb.append(temp);
            }
            result = sb.toString();
        } finally {
            IOUtil.close(buff);
            IOUtil.close(inputStreamReader);
            IOUtil.close(gzipInputStream);
            IOUtil.close(inputStream);
        }
        return result;
    }

    /**
     * Used when Content-Encoding does not say gzip, so a compressed body is still detected from
     * its leading bytes.
     */
    private static String parserAssertGzipStream(URLConnection urlConnection) throws IOException {
        String result = null;
        if (urlConnection == null) {
            return result;
        }
        String charset = urlConnection.getHeaderField(HTTP_CHARSET_HEADER_NAME);
        if (charset == null) {
            charset = HTTP_DEFAULT_CONTENT_CHARSET_ISO_8859_1_VALUE;
        }
        InputStream inputStream = null;
        BufferedInputStream bufferedInputStream = null;
        InputStreamReader inputStreamReader = null;
        GZIPInputStream gzipInputStream = null;
        BufferedReader buff = null;
        try {
            inputStream = urlConnection.getInputStream();
            bufferedInputStream = new BufferedInputStream(inputStream);
            byte[] headers = new byte[2];
            // Marking before the read and resetting after lets the following reader see the two
            // peeked bytes again. The buffered wrapper is what supplies mark and reset over the
            // connection stream.
            bufferedInputStream.mark(headers.length);
            int readBytes = bufferedInputStream.read(headers);
            bufferedInputStream.reset();
            // gzip streams start with the magic bytes 0x1f 0x8b
            if (readBytes != -1 && (headers[0] & 0xff) == 0x1f && (headers[1] & 0xff) == 0x8b) {
                gzipInputStream = new GZIPInputStream(bufferedInputStream);
                inputStreamReader = new InputStreamReader(
                        gzipInputStream, charset);
            } else {
                inputStreamReader = new InputStreamReader(bufferedInputStream,
                        charset);
            }
            buff = new BufferedReader(inputStreamReader);
            StringBuilder sb = new StringBuilder();
            String temp = null;
            while ((temp = buff.readLine()) != null) {
                sb.append(temp);
            }
            result = sb.toString();
        } finally {
            // Closes the outermost reader first, then each wrapped stream down to the connection's
            // own input stream.
            IOUtil.close(buff);
            IOUtil.close(inputStreamReader);
            IOUtil.close(gzipInputStream);
            IOUtil.close(bufferedInputStream);
            IOUtil.close(inputStream);
        }
        return result;
    }
}
