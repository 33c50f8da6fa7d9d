/*
 * Checks HttpUtil.httpPost against an HTTP server running in the same process on a loopback port
 * the system picks. Each test posts to a path that selects how the server answers, and the handler
 * stores the request's headers and body in fields so the tests can inspect what the client sent.
 * Outcomes are read from HttpResult's statuCode, result and excep.
 */
package com.ks.fkqq.utils.lh;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.io.bean.HttpResult;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.zip.GZIPOutputStream;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilTest {
    /**
     * The non-ASCII character checks UTF-8 decoding from end to end.
     */
    private static final String ANSWER = "{\"ok\":\"是\"}";
    /**
     * A real context is needed because a null one makes httpPost send nothing.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private HttpServer server;
    private String url;
    private Headers sent;
    private String sentBody;

    /**
     * /plain answers as is, /gzip gzipped and declared, /sniffed gzipped undeclared, others 404.
     * A gzip path ending in /cut sends only the first half of the gzipped answer.
     */
    @Before
    public void setUp() throws IOException {
        // Port 0 picks a free port, and a backlog of 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // These fields are overwritten on every request, so the asserts see only the latest
            // call.
            sent = exchange.getRequestHeaders();
            sentBody = new String(exchange.getRequestBody().readAllBytes(), UTF_8);
            String path = exchange.getRequestURI().getPath();
            byte[] body = ANSWER.getBytes(UTF_8);
            // Every path except /plain is gzipped, /missing included.
            if (!path.equals("/plain")) {
                ByteArrayOutputStream gzipped = new ByteArrayOutputStream();
                try (GZIPOutputStream out = new GZIPOutputStream(gzipped)) {
                    out.write(body);
                }
                body = gzipped.toByteArray();
            }
            // The path is trimmed after cutting so that the checks below see /gzip or /sniffed;
            // for example, a 40-byte gzip body goes out as 20 bytes.
            if (path.endsWith("/cut")) {
                body = Arrays.copyOf(body, body.length / 2);
                path = path.substring(0, path.length() - 4);
            }
            if (path.equals("/gzip")) {
                exchange.getResponseHeaders().add("Content-Encoding", "gzip");
            }
            // This is a header literally named charset, not a Content-Type parameter.
            exchange.getResponseHeaders().add("charset", "utf-8");
            boolean known = path.equals("/plain") || path.equals("/gzip") || path.equals("/sniffed");
            // The length is the true byte count, so a cut body is complete at the HTTP level and
            // only the gzip stream is truncated.
            exchange.sendResponseHeaders(known ? 200 : 404, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        url = "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void postSendsHeadersAndBodyAndReadsTheAnswer() {
        HttpResult result = HttpUtil.httpPost(context, url + "/plain", "{\"a\":\"<b>\"}");
        assertEquals(200, result.statuCode);
        assertEquals(ANSWER, result.result);
        // The body goes out unchanged, angle brackets included.
        assertEquals("{\"a\":\"<b>\"}", sentBody);
        assertEquals("text/vnd.wap.wml, */*", sent.getFirst("Accept"));
        assertEquals("gbk, utf-8, iso-8859-1", sent.getFirst("Accept-Charset"));
        assertEquals("application/json;charset=utf-8", sent.getFirst("Content-Type"));
        // A non-empty body brings an ec header of false; an empty body leaves the header out, as
        // checked below.
        assertEquals("false", sent.getFirst("ec"));
        assertEquals("YOUR_APP_ID", sent.getFirst("appid"));

        // sent now holds the headers of this second request.
        HttpUtil.httpPost(context, url + "/plain", "");
        assertFalse(sent.containsKey("ec"));
        assertEquals("", sentBody);
    }

    @Test
    public void gzipAnswerIsReadWhetherDeclaredOrSniffed() {
        // Without Content-Encoding the client has to detect gzip from the body itself, yet both
        // paths give the same text.
        assertEquals(ANSWER, HttpUtil.httpPost(context, url + "/gzip", "{}").result);
        assertEquals(ANSWER, HttpUtil.httpPost(context, url + "/sniffed", "{}").result);
    }

    @Test
    public void bodyThatBreaksOffIsAFailureAndNotAnEmptySuccess() {
        for (String path : new String[]{"/gzip/cut", "/sniffed/cut"}) {
            // The status line arrived, so the status is 200 even though reading the body failed.
            HttpResult result = HttpUtil.httpPost(context, url + path, "{}");
            assertEquals(path, 200, result.statuCode);
            assertNull(path, result.result);
            assertNotNull(path, result.excep);
        }
    }

    @Test
    public void otherStatusLeavesTheBodyNull() {
        // A non-200 answer leaves result null with no exception, and its gzipped body is not
        // decoded into result.
        HttpResult result = HttpUtil.httpPost(context, url + "/missing", "{}");
        assertEquals(404, result.statuCode);
        assertNull(result.result);
        assertNull(result.excep);
    }

    @Test
    public void failuresLandInExcepAndNullContextSendsNothing() {
        // Stopping the server first makes the connection fail.
        server.stop(0);
        HttpResult unreachable = HttpUtil.httpPost(context, url + "/plain", "{}");
        assertNotNull(unreachable.excep);
        // -1 is the status when none was received.
        assertEquals(-1, unreachable.statuCode);
        // An empty URL also fails, and the failure is reported as an exception.
        assertNotNull(HttpUtil.httpPost(context, "", "{}").excep);

        // A null context gives back a result that was never filled in: no exception, no body and
        // status -1.
        HttpResult untouched = HttpUtil.httpPost(null, url + "/plain", "{}");
        assertNull(untouched.excep);
        assertNull(untouched.result);
        assertEquals(-1, untouched.statuCode);
    }
}
