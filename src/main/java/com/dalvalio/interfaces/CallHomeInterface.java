/*
 * Declares the read-only call-home queries in library types: the global settings, the profile
 * names, per-profile settings looked up by name, and three statistics tables. Every method
 * declares only TException, so CallHomeException, a TException subclass, can pass through
 * unchanged. The example and the tests call the same-named methods on GCHIPCClientProxy and get
 * library enums and entities back.
 */
package com.dalvalio.interfaces;

import com.dalvalio.constant.CallHomeDataPrivacyLevel;
import com.dalvalio.entity.CallHomeMessageFormat;
import com.dalvalio.service.entity.MailServerInfo;
import com.dalvalio.service.entity.RegisterEventInfo;
import com.dalvalio.service.entity.StatisticEntity;

import java.util.List;

import org.apache.thrift.TException;

/**
 * The call-home API in the library's own types. Each method has a same-named method in the IPC
 * interface, whose parameter and result types EntityAdapterForLibAndIPC converts.
 */
public interface CallHomeInterface
{
    boolean getServiceStatus() throws TException;

    int getRateLimit() throws TException;

    String getContactEmail() throws TException;

    String getHttpProxyHost() throws TException;

    String getHttpProxyPort() throws TException;

    String getHttpsProxyHost() throws TException;

    String getHttpsProxyPort() throws TException;

    String getFromAddr() throws TException;

    String getReplyToAddr() throws TException;

    String getPhoneNumber() throws TException;

    String getStreetAddr() throws TException;

    String getCustomerId() throws TException;

    String getContractId() throws TException;

    String getSiteId() throws TException;

    String getSLProfileName() throws TException;

    /**
     * Returns the library enum; the test expects CH_DATA_PRIVACY_LEVEL_HIGH when the server is set
     * to high.
     */
    CallHomeDataPrivacyLevel getDataPrivacy() throws TException;

    List<MailServerInfo> getEmailServerList() throws TException;

    List<String> getProfileNames() throws TException;

    /**
     * For a name with no profile, the GCHIPCClientProxy call in the tests throws CallHomeException
     * rather than returning false.
     */
    boolean getProfileStatus(String profileName) throws TException;

    boolean isProfileTAC(String profileName) throws TException;

    boolean getProfileAnonymous(String profileName) throws TException;

    CallHomeMessageFormat getProfileMsgFormat(String profileName) throws TException;

    int getProfileMsgSizeLimit(String profileName) throws TException;

    /**
     * A bit mask; PDUtils.getReportDataString turns it into text using the PDConstants bits 1 and
     * 2.
     */
    int getProfileReportData(String profileName) throws TException;

    List<String> getProfileHttpAddrs(String profileName) throws TException;

    /**
     * The list's severities arrive as CallHomeEventSeverity, and the subscribed type arrives as a
     * PDConstants subscribe number.
     */
    List<RegisterEventInfo> getProfileSubEventList(String profileName) throws TException;

    List<StatisticEntity> getGlobalStatisData() throws TException;

    /**
     * Same row type as the global and SL tables, filtered by profile name.
     */
    List<StatisticEntity> getProfileStatisData(String profileName) throws TException;

    List<StatisticEntity> getSLStatisData() throws TException;
}
