/*
 * Tests Gct.updateCtl against the local control server, whose answer each test writes to a file
 * before making the call. The listener is called asynchronously, so update gathers its values in a
 * blocking queue and waits for a bounded time; a null from update means that no callback came
 * within that wait.
 */
package com.lc.lg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import gctl.ControlServer;

@RunWith(RobolectricTestRunner.class)
public class GctTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private File control;
    private ControlServer server;

    @Before
    public void setUp() throws Exception {
        // The file is not created here, so a test that writes no answer leaves it missing and the
        // server replies 500.
        control = new File(tmp.getRoot(), "control.json");
        server = new ControlServer(control);
        System.setProperty("gctl.url", server.url());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The listener's answer as "b,j04,j05", or null when none comes. */
    private String update(String answer, long seconds) throws Exception {
        if (answer != null) {
            Files.writeString(control.toPath(), answer);
        }
        BlockingQueue<String> answers = new LinkedBlockingQueue<>();
        // Joining the three values as b,j04,j05 lets one string compare check them all.
        Gct.updateCtl(RuntimeEnvironment.getApplication(), (b, j04, j05) -> answers.add(b + "," + j04 + "," + j05));
        // poll returns null on timeout, which serverErrorGivesNoCallback relies on.
        return answers.poll(seconds, TimeUnit.SECONDS);
    }

    @Test
    public void controlOnGivesItsValuesAndTheRequestNamesTheApp() throws Exception {
        assertEquals("true,5,3", update("{\"data\":{\"params\":{\"rvad\":{\"j02\":true,\"j04\":5,\"j05\":3}},\"sookie\":{\"uid\":\"u\"}}}", 10));
        // lastBody holds the JSON the app posted, whose fields carry the version, channel and
        // requested controls.
        JsonObject req = JsonParser.parseString(server.lastBody).getAsJsonObject();
        assertEquals("1.0", req.get("version").getAsString());
        // standin is the channel id that the stub SDK returns.
        assertEquals("standin", req.get("channelId").getAsString());
        assertEquals("[\"rvad\"]", req.get("controlIds").toString());
        assertEquals("YOUR_APP_ID", server.lastHeaders.getFirst("appid"));
    }

    @Test
    public void missingRvadOrJ02FalseGivesFalseZeroZero() throws Exception {
        // A missing rvad and j02 false both collapse to false,0,0, discarding j04 and j05.
        assertEquals("false,0,0", update("{\"data\":{\"params\":{}}}", 10));
        assertEquals("false,0,0", update("{\"data\":{\"params\":{\"rvad\":{\"j02\":false,\"j04\":5,\"j05\":3}}}}", 10));
    }

    @Test
    public void serverErrorGivesNoCallback() throws Exception {
        // With no file written the server answers 500, and the test waits two seconds for a
        // callback that must not come.
        assertNull(update(null, 2));
    }
}
