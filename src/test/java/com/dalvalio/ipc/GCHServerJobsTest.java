/*
 * Runs the show utilities and both client proxies against an in-process GCH server on a free port.
 * Each test starts from state reloaded from stubs/gch-server.properties. The server receives the
 * same Properties object, and the tests rely on a property they change, such as clearing
 * mailServers or profiles, being seen by their next call. Printed output is captured by swapping
 * System.out and then checked for substrings. The proxy tests check return values, server errors
 * and connection failures.
 */
package com.dalvalio.ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import ch_config_pubEvent.GCHException;

import com.dalvalio.constant.CallHomeDataPrivacyLevel;
import com.dalvalio.constant.CallHomeEventSeverity;
import com.dalvalio.exception.CallHomeException;
import com.dalvalio.service.entity.RegisterEventInfo;
import com.dalvalio.service.entity.StatisticEntity;
import com.dalvalio.util.ShowDataUtilIPC;

import gch.GCHServerStub;

import java.io.ByteArrayOutputStream;
import java.io.FileReader;
import java.io.PrintStream;
import java.io.Reader;
import java.net.ServerSocket;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import org.apache.thrift.server.TServer;
import org.apache.thrift.transport.TServerSocket;
import org.apache.thrift.transport.TTransportException;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;

/**
 * The show utilities and both client proxies against the GCH server stand-in, started in-process
 * with stubs/gch-server.properties.
 */
public class GCHServerJobsTest {
    /**
     * Shared by reference with the server. It is cleared and reloaded before every test rather
     * than replaced, so the server keeps reading the same object.
     */
    private static final Properties state = new Properties();

    private static TServer server;

    private static int port;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back so both proxies can be
        // pointed at it.
        TServerSocket socket = new TServerSocket(0);
        port = socket.getServerSocket().getLocalPort();
        server = GCHServerStub.newServer(socket, state);
        // serve blocks, so it runs on its own thread; stopServer ends it after all tests.
        new Thread(server::serve).start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void loadState() throws Exception {
        // Cleared first so keys changed or added by an earlier test don't leak into this one.
        state.clear();
        try (Reader reader = new FileReader("stubs/gch-server.properties")) {
            state.load(reader);
        }
        // Set again before each test because the proxy test moves CallHomeClientProxy's port to a
        // closed one and then to -1.
        CallHomeClientProxy.ch_ipc_server_port = port;
        GCHIPCClientProxy.ch_ipc_server_port = port;
    }

    /**
     * Returns everything job printed, as UTF-8 text. System.out is restored in finally even when
     * job throws, so later output still reaches the console.
     */
    private static String printed(ThrowingRunnable job) throws Throwable {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true, "UTF-8"));
        try {
            job.run();
        } finally {
            System.setOut(out);
        }
        return buffer.toString("UTF-8");
    }

    /**
     * Stops at the first missing part and puts the whole captured text in the failure message.
     */
    private static void assertContains(String text, String... parts) {
        for (String part : parts)
            assertTrue("missing <" + part + "> in:\n" + text, text.contains(part));
    }

    @Test
    public void showCallHomePrintsTheSettings() throws Throwable {
        // Expected settings from the properties file: unset https proxy values print as <Not Set>,
        // and mail servers are numbered from 0.
        assertContains(printed(ShowDataUtilIPC::showCallHome), "Call-Home Status: Enabled",
                "Rate Limit      : 20\n", "data privacy    : high\n",
                "Http Proxy      : Server proxy.example.org Port 3128\n",
                "Https Proxy     : Server <Not Set> Port <Not Set>\n", "Contact Email   : ops@example.org\n",
                "Mail-server[0]:Address: smtp.example.org Priority: 10\n",
                "Mail-server[1]:Address: backup.example.org Priority: 20\n");

        // An empty mailServers value leaves no servers, so one "Not yet set up" line replaces the
        // numbered Mail-server lines.
        state.setProperty("mailServers", "");
        assertContains(printed(ShowDataUtilIPC::showCallHome), "Mail-server:Not yet set up\n");
    }

    @Test
    public void showProfilesPrintsEachProfile() throws Throwable {
        // Covers both profiles: the report-data text for a mask with both bits, numbered backup
        // URLs, severities, and the Periodic and Ondemand subscribe modes.
        assertContains(printed(ShowDataUtilIPC::showProfies), "Profile Name : tac-profile\n",
                "   TAC Profile      : Yes\n", "   Mode             : Full Reporting\n",
                "   Reporting Data   : Call-Home data and Smart Licensing data\n", "   Msg Format       : XML\n",
                "      2. https://tac-backup.example.org/its/service\n", "      Severity    : Major\n",
                "      Subscribe   : Periodic\n", "Profile Name : ops-profile\n", "   Status           : Inactive\n",
                "   Msg Format       : SHORT_TEXT\n", "      Severity    : Critical\n", "      Subscribe   : Ondemand\n");

        // An unknown profile name is reported as printed text, not as an exception.
        assertContains(printed(() -> ShowDataUtilIPC.showOneProfile("x")), "Cannot find the Profile:x");

        // With no profiles, the same method prints Empty Profile List instead.
        state.setProperty("profiles", "");
        assertContains(printed(ShowDataUtilIPC::showProfies), "Empty Profile List");
    }

    @Test
    public void showStatisticsPrintsTheThreeTables() throws Throwable {
        // Builds the expected send time with the same pattern in the local zone, so the check
        // holds in any time zone.
        String sent = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss z").format(new Date(1765500000000L));
        // Checks the global table: a row with a send time and a syslog/link row whose counters are
        // 0, 1, 3, 2 and whose time prints N/A.
        assertContains(printed(ShowDataUtilIPC::showCallHomeStatics), "=====Show Call-Home Statistic Data=====",
                "diagnostic/hardware  Normal    Http      12 ", sent + "\n",
                "syslog/link        Pattern   Email     0       1       3       2          N/A\n");
        // The per-profile table uses the same layout; ops-profile's syslog/link row starts with a
        // count of 5.
        assertContains(printed(() -> ShowDataUtilIPC.showProfileStatics("ops-profile")),
                "=====Show Profile Statistic Data=====", "syslog/link        Pattern   Email     5 ");
        assertContains(printed(ShowDataUtilIPC::showSLStatics), "=====Show Smart License Statistic Data=====",
                "smart-licensing/usage  Periodic  Http      4 ");
    }

    @Test
    public void callHomeClientProxyPassesServerErrorsAndOpenFailures() throws Exception {
        // 20 is the rate limit from the properties file.
        assertEquals(20, CallHomeClientProxy.newInstance().getRateLimit());
        // A server-side error reaches the caller as GCHException carrying the server's own
        // message.
        GCHException serverError = assertThrows(GCHException.class,
                () -> CallHomeClientProxy.newInstance().getProfileStatus("x"));
        assertEquals("No such profile: x", serverError.getMessage());

        // Opens and closes a socket to get a port with no listener, so the next call is refused.
        try (ServerSocket free = new ServerSocket(0)) {
            CallHomeClientProxy.ch_ipc_server_port = free.getLocalPort();
        }
        // A refused connection is also turned into GCHException, with a message naming the port.
        GCHException refused = assertThrows(GCHException.class, () -> CallHomeClientProxy.newInstance().getRateLimit());
        assertEquals("Cannot connect with GCH Server with port:" + CallHomeClientProxy.ch_ipc_server_port,
                refused.getMessage());

        // An invalid port fails earlier, and the error surfaces as TTransportException rather than
        // GCHException.
        CallHomeClientProxy.ch_ipc_server_port = -1;
        assertThrows(TTransportException.class, () -> CallHomeClientProxy.newInstance().getRateLimit());
    }

    @Test
    public void gchIpcClientProxyReturnsLibraryTypes() throws Exception {
        // Results come back as library types: the first ops-profile event is a RegisterEventInfo
        // with the library severity enum.
        List<RegisterEventInfo> events = GCHIPCClientProxy.newInstance().getProfileSubEventList("ops-profile");
        assertEquals("syslog", events.get(0).getSpec_type());
        assertEquals("LINK-DOWN", events.get(0).getEvent_param());
        assertEquals(CallHomeEventSeverity.CH_EVENT_SEVERITY_CRITICAL, events.get(0).getSeverity());
        assertEquals(2, events.get(0).getSubscribed_type());

        assertEquals(CallHomeDataPrivacyLevel.CH_DATA_PRIVACY_LEVEL_HIGH,
                GCHIPCClientProxy.newInstance().getDataPrivacy());
        List<StatisticEntity> statistics = GCHIPCClientProxy.newInstance().getSLStatisData();
        assertEquals("smart-licensing", statistics.get(0).getType());
        // Send times keep their millisecond value through the conversion.
        assertEquals(1765400000000L, statistics.get(0).getLast_send_time().getTimeMillis());

        // Here an unknown profile gives CallHomeException, not the GCHException that
        // CallHomeClientProxy passes on.
        assertThrows(CallHomeException.class, () -> GCHIPCClientProxy.newInstance().getProfileStatus("x"));
    }
}
