/**
 * IPC interface between the call-home library and the GCH server.
 */
namespace java ch_config_pubEvent

/** Numbered in the order of ShowDataUtilIPC.severity_str, which is indexed by getValue(). */
enum CHEventSeverity {
    CH_EVENT_SEVERITY_DEBUG = 0,
    CH_EVENT_SEVERITY_NORMAL = 1,
    CH_EVENT_SEVERITY_NOTIFICATION = 2,
    CH_EVENT_SEVERITY_WARNING = 3,
    CH_EVENT_SEVERITY_MINOR = 4,
    CH_EVENT_SEVERITY_MAJOR = 5,
    CH_EVENT_SEVERITY_CRITICAL = 6,
    CH_EVENT_SEVERITY_FATAL = 7,
    CH_EVENT_SEVERITY_DISASTER = 8,
    CH_EVENT_SEVERITY_CATASTROPHIC = 9
}

enum ChDataPrivacyLevel {
    CH_DATA_PRIVACY_LEVEL_NORMAL = 0,
    CH_DATA_PRIVACY_LEVEL_HIGH = 1,
    CH_DATA_PRIVACY_LEVEL_HOSTNAME = 2,
    CH_DATA_PRIVACY_LEVEL_MAX = 3
}

enum ChMsgFormat {
    XML = 0,
    LONG_TEXT = 1,
    SHORT_TEXT = 2
}

struct TimeSpec {
    1: i64 timeMillis,
    2: i32 timeNanos
}

struct StatisEntry {
    1: string type,
    2: string subtype,
    3: i32 subscribe_type,
    4: i32 transportMethod,
    5: i32 success_cnt,
    6: i32 inqueue_cnt,
    7: i32 failed_cnt,
    8: i32 drop_cnt,
    9: TimeSpec last_send_time
}

struct CHPublishEventInfo {
    1: string publishType,
    2: string publishSubtype,
    3: string eventDesc,
    4: string location,
    5: string expand_part,
    6: CHEventSeverity severity,
    7: list<string> parameters,
    8: TimeSpec publish_time
}

struct RegisterEventInfo {
    1: string spec_type,
    2: string spec_subtype,
    3: string event_param,
    4: string expand_part,
    5: CHEventSeverity severity,
    6: i32 subscribed_type
}

struct MailServerInfo {
    1: string mailServerAddr,
    2: i32 priority
}

struct ReturnRlt {
    1: bool sucFlg,
    2: i32 error_code,
    3: string error_msg,
    4: string rltMsg
}

struct BackendInfo {
    1: string requestResult,
    2: string regSource,
    3: string regStatus,
    4: string regStatusDesc,
    5: string regTime,
    6: string configLastUpdateTime,
    7: string contractExpTime,
    8: string contractNum,
    9: string errStr,
    10: string inventoryLastUpdateTime,
    11: string latestEventReceiptTime,
    12: string latestEventType,
    13: i64 nextRetry,
    14: string notifyEmails,
    15: string tacContactCcoid,
    16: string tacContactEmail,
    17: string tacContactFirstNm,
    18: string tacContactLastNm,
    19: string tacContactPhone
}

exception GCHException {
    1: i32 code,
    2: string message
}

service CHConfigAndPubEvent {
    bool getServiceStatus() throws (1: GCHException e),
    i32 getRateLimit() throws (1: GCHException e),
    string getContactEmail() throws (1: GCHException e),
    string getHttpProxyHost() throws (1: GCHException e),
    string getHttpProxyPort() throws (1: GCHException e),
    string getHttpsProxyHost() throws (1: GCHException e),
    string getHttpsProxyPort() throws (1: GCHException e),
    string getFromAddr() throws (1: GCHException e),
    string getReplyToAddr() throws (1: GCHException e),
    string getPhoneNumber() throws (1: GCHException e),
    string getStreetAddr() throws (1: GCHException e),
    string getCustomerId() throws (1: GCHException e),
    string getContractId() throws (1: GCHException e),
    string getSiteId() throws (1: GCHException e),
    string getSLProfileName() throws (1: GCHException e),
    ChDataPrivacyLevel getDataPrivacy() throws (1: GCHException e),
    list<MailServerInfo> getEmailServerList() throws (1: GCHException e),

    list<string> getProfileNames() throws (1: GCHException e),
    bool getProfileStatus(1: string profileName) throws (1: GCHException e),
    bool isProfileTAC(1: string profileName) throws (1: GCHException e),
    bool getProfileAnonymous(1: string profileName) throws (1: GCHException e),
    ChMsgFormat getProfileMsgFormat(1: string profileName) throws (1: GCHException e),
    i32 getProfileMsgSizeLimit(1: string profileName) throws (1: GCHException e),
    /** A bit mask of the report-data bits in PDConstants. */
    i32 getProfileReportData(1: string profileName) throws (1: GCHException e),
    list<string> getProfileHttpAddrs(1: string profileName) throws (1: GCHException e),
    list<RegisterEventInfo> getProfileSubEventList(1: string profileName) throws (1: GCHException e),

    list<StatisEntry> getGlobalStatisData() throws (1: GCHException e),
    list<StatisEntry> getProfileStatisData(1: string profileName) throws (1: GCHException e),
    list<StatisEntry> getSLStatisData() throws (1: GCHException e)
}
