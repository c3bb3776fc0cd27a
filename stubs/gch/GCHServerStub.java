/*
 * Stand-in for the GCH server, the call-home daemon that the library's proxies reach over Thrift.
 * The real server cannot be had here. This one serves the IPC interface from a properties file
 * (see gch-server.properties beside this folder) and changes nothing: every answer comes from
 * that file. It is for the tests and the example only and is not part of the library's jar.
 */
package gch;

import ch_config_pubEvent.CHConfigAndPubEvent;
import ch_config_pubEvent.CHEventSeverity;
import ch_config_pubEvent.ChDataPrivacyLevel;
import ch_config_pubEvent.ChMsgFormat;
import ch_config_pubEvent.GCHException;
import ch_config_pubEvent.MailServerInfo;
import ch_config_pubEvent.RegisterEventInfo;
import ch_config_pubEvent.StatisEntry;
import ch_config_pubEvent.TimeSpec;

import java.io.FileReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.server.TServer;
import org.apache.thrift.server.TSimpleServer;
import org.apache.thrift.transport.TServerSocket;
import org.apache.thrift.transport.TServerTransport;

public class GCHServerStub implements CHConfigAndPubEvent.Iface {
    /**
     * Usage: GCHServerStub PORT FILE. Serves on PORT, one connection at a time, until stopped.
     */
    public static void main(String[] args) throws Exception {
        Properties state = new Properties();
        try (Reader reader = new FileReader(args[1])) {
            state.load(reader);
        }
        System.out.println("GCH server stand-in serving " + args[1] + " on port " + args[0]);
        newServer(new TServerSocket(Integer.parseInt(args[0])), state).serve();
    }

    /**
     * The server is read from state at each call, so a change to state shows in the next answer.
     */
    public static TServer newServer(TServerTransport socket, Properties state) {
        return new TSimpleServer(new TServer.Args(socket)
                .processor(new CHConfigAndPubEvent.Processor<GCHServerStub>(new GCHServerStub(state)))
                .protocolFactory(new TBinaryProtocol.Factory()));
    }

    private final Properties state;

    public GCHServerStub(Properties state) {
        this.state = state;
    }

    private String setting(String key) {
        return state.getProperty(key, "").trim();
    }

    private int number(String key) {
        String value = setting(key);
        return value.isEmpty() ? 0 : Integer.parseInt(value);
    }

    /** Splits a value into its non-empty, trimmed items. */
    private static List<String> items(String value, String separator) {
        List<String> items = new ArrayList<String>();
        for (String item : value.split(separator)) {
            if (!item.trim().isEmpty())
                items.add(item.trim());
        }
        return items;
    }

    /** The key of a profile's setting; a profile the file does not list is refused. */
    private String profileKey(String profileName, String key) throws GCHException {
        if (!getProfileNames().contains(profileName))
            throw new GCHException(1, "No such profile: " + profileName);
        return "profile." + profileName + "." + key;
    }

    /** Rows "type,subtype,subscribe type,transport method,success,inqueue,failed,drop[,last send millis]". */
    private List<StatisEntry> statistics(String key) {
        List<StatisEntry> entries = new ArrayList<StatisEntry>();
        for (String row : items(setting(key), ";")) {
            String[] f = row.split(",", -1);
            long lastSend = f.length > 8 && !f[8].trim().isEmpty() ? Long.parseLong(f[8].trim()) : 0L;
            entries.add(new StatisEntry(f[0].trim(), f[1].trim(), Integer.parseInt(f[2].trim()),
                    Integer.parseInt(f[3].trim()), Integer.parseInt(f[4].trim()), Integer.parseInt(f[5].trim()),
                    Integer.parseInt(f[6].trim()), Integer.parseInt(f[7].trim()), new TimeSpec(lastSend, 0)));
        }
        return entries;
    }

    @Override
    public boolean getServiceStatus() {
        return Boolean.parseBoolean(setting("serviceStatus"));
    }

    @Override
    public int getRateLimit() {
        return number("rateLimit");
    }

    @Override
    public String getContactEmail() {
        return setting("contactEmail");
    }

    @Override
    public String getHttpProxyHost() {
        return setting("httpProxyHost");
    }

    @Override
    public String getHttpProxyPort() {
        return setting("httpProxyPort");
    }

    @Override
    public String getHttpsProxyHost() {
        return setting("httpsProxyHost");
    }

    @Override
    public String getHttpsProxyPort() {
        return setting("httpsProxyPort");
    }

    @Override
    public String getFromAddr() {
        return setting("fromAddr");
    }

    @Override
    public String getReplyToAddr() {
        return setting("replyToAddr");
    }

    @Override
    public String getPhoneNumber() {
        return setting("phoneNumber");
    }

    @Override
    public String getStreetAddr() {
        return setting("streetAddr");
    }

    @Override
    public String getCustomerId() {
        return setting("customerId");
    }

    @Override
    public String getContractId() {
        return setting("contractId");
    }

    @Override
    public String getSiteId() {
        return setting("siteId");
    }

    @Override
    public String getSLProfileName() {
        return setting("slProfileName");
    }

    @Override
    public ChDataPrivacyLevel getDataPrivacy() {
        return ChDataPrivacyLevel.valueOf(setting("dataPrivacy"));
    }

    /** Entries "address,priority". */
    @Override
    public List<MailServerInfo> getEmailServerList() {
        List<MailServerInfo> servers = new ArrayList<MailServerInfo>();
        for (String entry : items(setting("mailServers"), ";")) {
            String[] f = entry.split(",");
            servers.add(new MailServerInfo(f[0].trim(), Integer.parseInt(f[1].trim())));
        }
        return servers;
    }

    @Override
    public List<String> getProfileNames() {
        return items(setting("profiles"), ",");
    }

    @Override
    public boolean getProfileStatus(String profileName) throws GCHException {
        return Boolean.parseBoolean(setting(profileKey(profileName, "status")));
    }

    @Override
    public boolean isProfileTAC(String profileName) throws GCHException {
        return Boolean.parseBoolean(setting(profileKey(profileName, "tac")));
    }

    @Override
    public boolean getProfileAnonymous(String profileName) throws GCHException {
        return Boolean.parseBoolean(setting(profileKey(profileName, "anonymous")));
    }

    @Override
    public ChMsgFormat getProfileMsgFormat(String profileName) throws GCHException {
        return ChMsgFormat.valueOf(setting(profileKey(profileName, "msgFormat")));
    }

    @Override
    public int getProfileMsgSizeLimit(String profileName) throws GCHException {
        return number(profileKey(profileName, "msgSizeLimit"));
    }

    @Override
    public int getProfileReportData(String profileName) throws GCHException {
        return number(profileKey(profileName, "reportData"));
    }

    @Override
    public List<String> getProfileHttpAddrs(String profileName) throws GCHException {
        return items(setting(profileKey(profileName, "httpAddrs")), ",");
    }

    /** Entries "type,subtype,severity,subscribe type,param,expand part". */
    @Override
    public List<RegisterEventInfo> getProfileSubEventList(String profileName) throws GCHException {
        List<RegisterEventInfo> events = new ArrayList<RegisterEventInfo>();
        for (String entry : items(setting(profileKey(profileName, "events")), ";")) {
            String[] f = entry.split(",", -1);
            events.add(new RegisterEventInfo(f[0].trim(), f[1].trim(), f[4].trim(), f[5].trim(),
                    CHEventSeverity.valueOf(f[2].trim()), Integer.parseInt(f[3].trim())));
        }
        return events;
    }

    @Override
    public List<StatisEntry> getGlobalStatisData() {
        return statistics("statistics.global");
    }

    @Override
    public List<StatisEntry> getProfileStatisData(String profileName) throws GCHException {
        return statistics(profileKey(profileName, "statistics"));
    }

    @Override
    public List<StatisEntry> getSLStatisData() {
        return statistics("statistics.sl");
    }
}
