/*
 * Converts values in both directions between the library-side entity types and the
 * ch_config_pubEvent types used over IPC. It copies each field and maps enums through their
 * numeric value. Typed methods handle single objects and lists, and the larger converters reuse
 * the time and severity converters. Two parallel class arrays pair each library type with its IPC
 * counterpart by index. The generic adapters and the parameter-list translators look up a value's
 * or parameter's class in one array to pick the matching converter or the paired class, and
 * getMethodResultGenericType supplies a method's return type arguments so list conversion can pick
 * an element converter from a signature.
 */
package com.dalvalio.util;

import ch_config_pubEvent.CHEventSeverity;
import ch_config_pubEvent.CHPublishEventInfo;
import ch_config_pubEvent.ChDataPrivacyLevel;
import ch_config_pubEvent.ChMsgFormat;
import ch_config_pubEvent.ReturnRlt;
import ch_config_pubEvent.StatisEntry;

import com.dalvalio.constant.CallHomeDataPrivacyLevel;
import com.dalvalio.constant.CallHomeEventSeverity;
import com.dalvalio.entity.CallHomeMessageFormat;
import com.dalvalio.entity.PublishEventInfo;
import com.dalvalio.entity.TimeSpec;
import com.dalvalio.exception.CallHomeException;
import com.dalvalio.service.entity.BackendInfo;
import com.dalvalio.service.entity.MailServerInfo;
import com.dalvalio.service.entity.RegisterEventInfo;
import com.dalvalio.service.entity.ResultEntity;
import com.dalvalio.service.entity.StatisticEntity;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EntityAdapterForLibAndIPC
{
    /**
     * Only static methods are offered, so no instance is ever needed; the private constructor
     * stops one from being made outside the class.
     */
    private EntityAdapterForLibAndIPC()
    {
        super();
    }

    /**
     * Copies every counter and identifier field one to one; the only converted field is the last
     * send time, which goes through timeSpecIpcToLibrary and so needs a non-null time on the IPC
     * entry.
     */
    public static StatisticEntity statisticIpcToLibrary(StatisEntry ipcEntry)
    {
        StatisticEntity se = new StatisticEntity();
        se.setDrop_cnt(ipcEntry.getDrop_cnt());
        se.setFailed_cnt(ipcEntry.getFailed_cnt());
        se.setInqueue_cnt(ipcEntry.getInqueue_cnt());
        se.setLast_send_time(timeSpecIpcToLibrary(ipcEntry
                .getLast_send_time()));
        se.setSubscribe_type(ipcEntry.getSubscribe_type());
        se.setSuccess_cnt(ipcEntry.getSuccess_cnt());
        se.setTransportMethod(ipcEntry.getTransportMethod());
        se.setType(ipcEntry.getType());
        se.setSubtype(ipcEntry.getSubtype());
        return se;
    }

    /**
     * Mirror of the IPC-to-library copy; a null last send time becomes an empty IPC TimeSpec
     * rather than failing, because timeSpecLibraryToIpc checks for null.
     */
    public static StatisEntry statisticLibraryToIpc(StatisticEntity libEntity)
    {
        StatisEntry se = new StatisEntry();
        se.setDrop_cnt(libEntity.getDrop_cnt());
        se.setFailed_cnt(libEntity.getFailed_cnt());
        se.setInqueue_cnt(libEntity.getInqueue_cnt());
        se.setLast_send_time(timeSpecLibraryToIpc(libEntity
                .getLast_send_time()));
        se.setSubscribe_type(libEntity.getSubscribe_type());
        se.setSuccess_cnt(libEntity.getSuccess_cnt());
        se.setTransportMethod(libEntity.getTransportMethod());
        se.setType(libEntity.getType());
        se.setSubtype(libEntity.getSubtype());
        return se;
    }

    /**
     * Builds a new ArrayList in the same order, one converted entity per entry; an empty input
     * yields an empty list, and the input list itself is not changed.
     */
    public static List<StatisticEntity> statisticIpcToLibrary(
            List<StatisEntry> ipcEntry)
    {
        List<StatisticEntity> seList = new ArrayList<StatisticEntity>();
        for (StatisEntry e : ipcEntry)
        {
            seList.add(statisticIpcToLibrary(e));
        }
        return seList;
    }

    public static List<StatisEntry> statisticLibraryToIpc(
            List<StatisticEntity> libEntity)
    {
        List<StatisEntry> seList = new ArrayList<StatisEntry>();
        for (StatisticEntity e : libEntity)
        {
            seList.add(statisticLibraryToIpc(e));
        }
        return seList;
    }

    /**
     * Severity is mapped by numeric value, and parameters are turned from a list into an array
     * only when present and non-empty, so a null or empty list leaves the entity's parameters
     * untouched rather than set to an empty array.
     */
    public static PublishEventInfo publishEventInfoIpcToLibrary(
            CHPublishEventInfo ipcEventInfo)
    {
        PublishEventInfo eventInfo = new PublishEventInfo();
        eventInfo.setEventDesc(ipcEventInfo.getEventDesc());
        eventInfo.setExpand_part(ipcEventInfo.getExpand_part());
        eventInfo.setLocation(ipcEventInfo.getLocation());
        eventInfo.setPublish_time(timeSpecIpcToLibrary(ipcEventInfo
                .getPublish_time()));
        eventInfo.setPublishSubtype(ipcEventInfo.getPublishSubtype());
        eventInfo.setPublishType(ipcEventInfo.getPublishType());
        eventInfo.setSeverity(callHomeEventSeverityIpcToLibrary(ipcEventInfo
                .getSeverity()));
        List<String> ps = ipcEventInfo.getParameters();
        if (ps != null && ps.size() > 0)
        {
            eventInfo.setParameters(ps.toArray(new String[ps.size()]));
        }

        return eventInfo;

    }

    /**
     * The parameter array is wrapped with Arrays.asList, giving a fixed-size list backed by that
     * same array, so later writes to the entity's array show through the IPC list; a null or empty
     * array leaves the IPC parameters unset.
     */
    public static CHPublishEventInfo publishEventInfoLibraryToIpc(
            PublishEventInfo libEventInfo)
    {
        CHPublishEventInfo eventInfo = new CHPublishEventInfo();
        eventInfo.setEventDesc(libEventInfo.getEventDesc());
        eventInfo.setExpand_part(libEventInfo.getExpand_part());
        eventInfo.setLocation(libEventInfo.getLocation());
        eventInfo.setPublish_time(timeSpecLibraryToIpc(libEventInfo
                .getPublish_time()));
        eventInfo.setPublishSubtype(libEventInfo.getPublishSubtype());
        eventInfo.setPublishType(libEventInfo.getPublishType());
        eventInfo.setSeverity(callHomeEventSeverityLibraryToIpc(libEventInfo
                .getSeverity()));
        String[] ps = libEventInfo.getParameters();
        if (ps != null && ps.length > 0)
        {
            eventInfo.setParameters(Arrays.asList(ps));
        }

        return eventInfo;

    }

    /**
     * Copies milliseconds and nanoseconds into a new library TimeSpec; the argument must be
     * non-null, since it is dereferenced without a check.
     */
    public static TimeSpec timeSpecIpcToLibrary(
            ch_config_pubEvent.TimeSpec timeSpec)
    {
        TimeSpec time = new TimeSpec();
        time.setTimeMillis(timeSpec.getTimeMillis());
        time.setTimeNanos(timeSpec.getTimeNanos());
        return time;
    }

    /**
     * Always returns a new IPC TimeSpec; for a null argument the fields stay at the IPC type's
     * defaults, so the statistic and publish converters can pass a missing time without guarding.
     */
    public static ch_config_pubEvent.TimeSpec timeSpecLibraryToIpc(
            TimeSpec timeSpec)
    {
        ch_config_pubEvent.TimeSpec time = new ch_config_pubEvent.TimeSpec();
        if (timeSpec != null)
        {
            time.setTimeMillis(timeSpec.getTimeMillis());
            time.setTimeNanos(timeSpec.getTimeNanos());
        }
        return time;
    }

    /**
     * Enum conversions on both sides go through the shared numeric value, getValue on the source
     * enum and then findByValue on the target, so the two enums must use the same numbers for the
     * same meaning; the argument must be non-null, as its value is read directly.
     */
    public static CallHomeEventSeverity callHomeEventSeverityIpcToLibrary(
            CHEventSeverity severity)
    {
        return CallHomeEventSeverity.findByValue(severity.getValue());
    }

    public static CHEventSeverity callHomeEventSeverityLibraryToIpc(
            CallHomeEventSeverity severity)
    {
        return CHEventSeverity.findByValue(severity.getValue());
    }

    public static ChMsgFormat callHomeMessageFormatLibraryToIpc(
            CallHomeMessageFormat format)
    {
        return ChMsgFormat.findByValue(format.getValue());

    }

    /**
     * Private, unlike its counterparts; it is reached only through genericTypeAdapterIpcToLibrary
     * for ChMsgFormat values.
     */
    private static CallHomeMessageFormat callHomeMessageFormatIpcToLibrary(
            ChMsgFormat o)
    {
        return CallHomeMessageFormat.findByValue(o.getValue());
    }

    public static ChDataPrivacyLevel callHomeDataPrivacyLevelLibraryToIpc(
            CallHomeDataPrivacyLevel privacyLevel)
    {
        return ChDataPrivacyLevel.findByValue(privacyLevel.getValue());

    }

    public static CallHomeDataPrivacyLevel callHomeDataPrivacyLevelIpcToLibrary(
            ChDataPrivacyLevel ipcPrivacyLevel)
    {
        return CallHomeDataPrivacyLevel.findByValue(ipcPrivacyLevel.getValue());

    }

    /**
     * 将语言层事件订阅结构转换成ipc层事件
     */
    public static ch_config_pubEvent.RegisterEventInfo registerEventInfoLibraryToIpc(
            RegisterEventInfo info)
    {
        ch_config_pubEvent.RegisterEventInfo eventInfo = new ch_config_pubEvent.RegisterEventInfo();
        eventInfo.setEvent_param(info.getEvent_param());
        eventInfo.setExpand_part(info.getExpand_part());
        // Only severity needs conversion; the event parameter, expand part, subscribed type and
        // spec type and subtype are copied as they are.
        eventInfo.setSeverity(callHomeEventSeverityLibraryToIpc(info
                .getSeverity()));
        eventInfo.setSpec_subtype(info.getSpec_subtype());
        eventInfo.setSpec_type(info.getSpec_type());
        eventInfo.setSubscribed_type(info.getSubscribed_type());
        return eventInfo;
    }

    /**
     * 将ipc层事件结构转换成语言层
     */
    public static RegisterEventInfo registerEventInfoIpcToLibrary(
            ch_config_pubEvent.RegisterEventInfo info)
    {
        RegisterEventInfo eventInfo = new RegisterEventInfo();
        eventInfo.setEvent_param(info.getEvent_param());
        eventInfo.setExpand_part(info.getExpand_part());
        // The IPC severity must be non-null here, since the severity converter reads its numeric
        // value directly.
        eventInfo.setSeverity(callHomeEventSeverityIpcToLibrary(info
                .getSeverity()));
        eventInfo.setSpec_subtype(info.getSpec_subtype());
        eventInfo.setSpec_type(info.getSpec_type());
        eventInfo.setSubscribed_type(info.getSubscribed_type());
        return eventInfo;
    }

    /**
     * 将事件订阅信息列表转换成IPC使用的传输结构
     */
    public static List<ch_config_pubEvent.RegisterEventInfo> registerEventInfoLibraryToIpc(
            List<RegisterEventInfo> info)
    {
        List<ch_config_pubEvent.RegisterEventInfo> eventInfo = new ArrayList<ch_config_pubEvent.RegisterEventInfo>();
        for (RegisterEventInfo ei : info)
        {
            eventInfo.add(registerEventInfoLibraryToIpc(ei));
        }
        return eventInfo;
    }

    public static ch_config_pubEvent.MailServerInfo mailServerInfoLibraryToIpc(
            MailServerInfo info)
    {
        ch_config_pubEvent.MailServerInfo ipcEmailServer = new ch_config_pubEvent.MailServerInfo();
        // Copies address and priority only; here the library priority is passed to the IPC setter
        // without catching any exception.
        ipcEmailServer.setMailServerAddr(info.getMailServerAddr());
        ipcEmailServer.setPriority(info.getPriority());

        return ipcEmailServer;
    }

    public static List<ch_config_pubEvent.MailServerInfo> mailServerListLibraryToIpc(
            List<MailServerInfo> infoList)
    {
        List<ch_config_pubEvent.MailServerInfo> ipcMailServerList = new ArrayList<ch_config_pubEvent.MailServerInfo>();
        for (MailServerInfo tmpInfo : infoList)
        {
            ipcMailServerList.add(mailServerInfoLibraryToIpc(tmpInfo));
        }

        return ipcMailServerList;
    }

    public static MailServerInfo mailServerInfoIpcToLibrary(
            ch_config_pubEvent.MailServerInfo info)
    {
        MailServerInfo libEmailServer = new MailServerInfo();
        // The address is set before the priority, so it is kept even when the priority below is
        // rejected.
        libEmailServer.setMailServerAddr(info.getMailServerAddr());

        // priority 校验失败时忽略异常，保留默认值
        try
        {
            libEmailServer.setPriority(info.getPriority());
        }
        catch (CallHomeException e)
        {

        }

        return libEmailServer;
    }

    public static List<MailServerInfo> mailServerListIpcToLibrary(
            List<ch_config_pubEvent.MailServerInfo> infoList)
    {
        List<MailServerInfo> libMailServerList = new ArrayList<MailServerInfo>();
        for (ch_config_pubEvent.MailServerInfo tmpInfo : infoList)
        {
            // Each entry goes through mailServerInfoIpcToLibrary, so an entry whose priority is
            // rejected still appears in the result with whatever priority a new entity starts
            // with.
            libMailServerList.add(mailServerInfoIpcToLibrary(tmpInfo));
        }

        return libMailServerList;
    }

    /**
     * 将ipc中使用的事件订阅结构转换成语言层
     */
    public static List<RegisterEventInfo> registerEventInfoIpcToLibrary(
            List<ch_config_pubEvent.RegisterEventInfo> info)
    {
        List<RegisterEventInfo> eventInfo = new ArrayList<RegisterEventInfo>();
        for (ch_config_pubEvent.RegisterEventInfo ei : info)
        {
            eventInfo.add(registerEventInfoIpcToLibrary(ei));
        }
        return eventInfo;
    }

    public static ReturnRlt returnResultLibraryToIpc(ResultEntity result)
    {
        ReturnRlt res = new ReturnRlt();
        // Copies the error code, error message, result message and success flag one to one;
        // returnResultIpcToLibrary is the exact mirror.
        res.setError_code(result.getError_code());
        res.setError_msg(result.getError_msg());
        res.setRltMsg(result.getRltMsg());
        res.setSucFlg(result.isSucFlg());

        return res;
    }

    public static ResultEntity returnResultIpcToLibrary(ReturnRlt result)
    {
        ResultEntity res = new ResultEntity();
        res.setError_code(result.getError_code());
        res.setError_msg(result.getError_msg());
        res.setRltMsg(result.getRltMsg());
        res.setSucFlg(result.isSucFlg());

        return res;
    }

    public static BackendInfo backendInfoIpcToLibrary(
            ch_config_pubEvent.BackendInfo backend)
    {
        BackendInfo bi = new BackendInfo();
        // Copies every registration, contract, event and contact field; the only renamed field is
        // the contract expiration time, read from the IPC getter getContractExpTime.
        bi.setRequestResult(backend.getRequestResult());
        bi.setRegSource(backend.getRegSource());
        bi.setRegStatus(backend.getRegStatus());
        bi.setRegStatusDesc(backend.getRegStatusDesc());
        bi.setRegTime(backend.getRegTime());
        bi.setConfigLastUpdateTime(backend.getConfigLastUpdateTime());
        bi.setContractExpirationTime(backend.getContractExpTime());
        bi.setContractNum(backend.getContractNum());
        bi.setErrStr(backend.getErrStr());
        bi.setInventoryLastUpdateTime(backend.getInventoryLastUpdateTime());
        bi.setLatestEventReceiptTime(backend.getLatestEventReceiptTime());
        bi.setLatestEventType(backend.getLatestEventType());
        bi.setNextRetry(backend.getNextRetry());
        bi.setNotifyEmails(backend.getNotifyEmails());
        bi.setTacContactCcoid(backend.getTacContactCcoid());
        bi.setTacContactEmail(backend.getTacContactEmail());
        bi.setTacContactFirstNm(backend.getTacContactFirstNm());
        bi.setTacContactLastNm(backend.getTacContactLastNm());
        bi.setTacContactPhone(backend.getTacContactPhone());
        return bi;
    }

    public static ch_config_pubEvent.BackendInfo backendInfoLibraryToIpc(
            BackendInfo libBackend)
    {
        ch_config_pubEvent.BackendInfo bi = new ch_config_pubEvent.BackendInfo();

        bi.setRequestResult(libBackend.getRequestResult());
        bi.setRegSource(libBackend.getRegSource());
        bi.setRegStatus(libBackend.getRegStatus());
        bi.setRegStatusDesc(libBackend.getRegStatusDesc());
        bi.setRegTime(libBackend.getRegTime());
        bi.setConfigLastUpdateTime(libBackend.getConfigLastUpdateTime());
        bi.setContractExpTime(libBackend.getContractExpirationTime());
        bi.setContractNum(libBackend.getContractNum());
        bi.setErrStr(libBackend.getErrStr());
        bi.setInventoryLastUpdateTime(libBackend.getInventoryLastUpdateTime());
        bi.setLatestEventReceiptTime(libBackend.getLatestEventReceiptTime());
        bi.setLatestEventType(libBackend.getLatestEventType());
        // Next retry is copied only when the library object holds one, so a missing value leaves
        // the IPC object's own default in place instead of passing null.
        if (null != libBackend.getNextRetry())
        {
            bi.setNextRetry(libBackend.getNextRetry());
        }
        bi.setNotifyEmails(libBackend.getNotifyEmails());
        bi.setTacContactCcoid(libBackend.getTacContactCcoid());
        bi.setTacContactEmail(libBackend.getTacContactEmail());
        bi.setTacContactFirstNm(libBackend.getTacContactFirstNm());
        bi.setTacContactLastNm(libBackend.getTacContactLastNm());
        bi.setTacContactPhone(libBackend.getTacContactPhone());

        return bi;
    }

    /**
     * Index i here and index i in ipcClasses name a pair of counterpart types, and the case
     * numbers in both generic adapters are these indices, so adding or reordering an entry means
     * changing both arrays and both switches together. List and ArrayList map to themselves, with
     * their elements converted separately.
     */
    public static Class<?>[] libraryClasses = { RegisterEventInfo.class,
            CallHomeEventSeverity.class, TimeSpec.class,
            StatisticEntity.class, PublishEventInfo.class, List.class,
            ArrayList.class, CallHomeMessageFormat.class, ResultEntity.class,
            CallHomeDataPrivacyLevel.class, MailServerInfo.class,
            BackendInfo.class };

    /**
     * Counterpart of libraryClasses, position by position; lookups use exact class equality, so a
     * subclass or another List implementation finds no entry.
     */
    public static Class<?>[] ipcClasses = {
            ch_config_pubEvent.RegisterEventInfo.class,
            CHEventSeverity.class,
            ch_config_pubEvent.TimeSpec.class,
            StatisEntry.class,
            CHPublishEventInfo.class,
            List.class,
            ArrayList.class,
            ChMsgFormat.class,
            ReturnRlt.class,
            ChDataPrivacyLevel.class,
            ch_config_pubEvent.MailServerInfo.class,
            ch_config_pubEvent.BackendInfo.class };

    /**
     * 将IPC层参数列表转换成语言层
     */
    public static Parameters parameterTypesIpcToLib(Class<?>[] params,
            Object[] p)
    {
        // The constructor copies both arrays, so replacing entries below never touches the
        // caller's arrays; positions whose class has no counterpart keep their original class and
        // value. For example, params {StatisEntry.class, String.class} becomes
        // {StatisticEntity.class, String.class}, with the first argument converted by the generic
        // adapter.
        Parameters res = new Parameters(params, p);
        for (int i = 0; i < params.length; i++)
        {
            for (int j = 0; j < ipcClasses.length; j++)
            {
                if (params[i].equals(ipcClasses[j]))
                {
                    res.classes[i] = libraryClasses[j];
                    // args is null only when the caller passed no argument array; then just the
                    // classes are translated, which allows mapping a signature alone.
                    if (res.args != null)
                    {
                        // No type arguments are passed, so a list argument is converted according
                        // to the class of its first element.
                        res.args[i] = genericTypeAdapterIpcToLibrary(p[i],
                                null);
                    }
                }
            }
        }

        return res;
    }

    /**
     * 将语言层参数列表转义成IPC使用的参数表
     */
    public static Parameters parameterTypesLibToIpc(Class<?>[] params,
            Object[] p)
    {
        // Same scheme in the other direction: each parameter class is looked up in libraryClasses
        // and replaced by the IPC class at the same index, with its argument converted by
        // genericTypeAdapterLibraryToIpc.
        Parameters res = new Parameters(params, p);
        for (int i = 0; i < params.length; i++)
        {
            for (int j = 0; j < libraryClasses.length; j++)
            {
                if (params[i].equals(libraryClasses[j]))
                {
                    res.classes[i] = ipcClasses[j];
                    if (res.args != null)
                    {
                        res.args[i] = genericTypeAdapterLibraryToIpc(p[i], null);
                    }
                }
            }
        }

        return res;
    }

    /**
     * 参数列表容器
     */
    public static class Parameters
    {
        /**
         * Both arrays are cloned, so the parameter translators can replace entries without
         * altering the caller's arrays; a null array leaves the matching field null.
         */
        public Parameters(Class<?>[] classes, Object[] args)
        {
            super();
            if (classes != null)
            {
                this.classes = classes.clone();
            }

            if (args != null)
            {
                this.args = args.clone();
            }

        }

        /**
         * Package-private and written directly by the enclosing translators; the setters below
         * store the given array itself, without a copy.
         */
        Class<?>[] classes;

        Object[] args;

        public Class<?>[] getClasses()
        {
            return classes;
        }

        public void setClasses(Class<?>[] classes)
        {
            this.classes = classes;
        }

        public Object[] getArgs()
        {
            return args;
        }

        public void setArgs(Object[] args)
        {
            this.args = args;
        }
    }

    /**
     * 将语言层的值包装成IPC层使用的类型
     */
    public static Object genericTypeAdapterLibraryToIpc(Object o,
            Type[] genericTypeList)
    {
        Object res = null;
        if (o == null)
        {
            return null;
        }
        // Lookup uses the exact runtime class, and the found index selects the case below; no
        // match leaves index at -1, which falls to the default and returns the value unchanged.
        Class<?> type = o.getClass();
        int index = -1;
        for (int i = 0; i < libraryClasses.length; i++)
        {
            Class<?> c = libraryClasses[i];
            if (c.equals(type))
            {
                index = i;
                break;
            }
        }

        switch (index)
        {
        case 0:
            res = registerEventInfoLibraryToIpc((RegisterEventInfo) o);
            break;
        case 1:
            res = callHomeEventSeverityLibraryToIpc((CallHomeEventSeverity) o);
            break;
        case 2:
            res = timeSpecLibraryToIpc((TimeSpec) o);
            break;
        case 3:
            res = statisticLibraryToIpc((StatisticEntity) o);
            break;
        case 4:
            res = publishEventInfoLibraryToIpc((PublishEventInfo) o);
            break;
        case 5:
        case 6:
        {
            List<?> olist = (List<?>) o;
            // An empty list is returned as the same instance, since there is no element to inspect
            // and nothing to convert.
            if (olist == null || olist.size() <= 0)
            {
                return o;
            }
            // The element type comes from the declared type arguments when given, for instance
            // from getMethodResultGenericType, otherwise from the first element's class; the first
            // type argument must be a plain class, as it is cast to Class.
            if (genericTypeList != null && genericTypeList.length > 0)
            {
                type = (Class<?>) genericTypeList[0];
            }
            else
            {
                type = olist.get(0).getClass();
            }
            // Example: a list of two StatisticEntity objects with no type arguments takes the
            // second branch and comes back as a new list of two StatisEntry objects; elements of
            // any other type leave the list returned unchanged.
            if (type.equals(RegisterEventInfo.class))
            {
                res = registerEventInfoLibraryToIpc((List<RegisterEventInfo>) o);
            }
            else if (type.equals(StatisticEntity.class))
            {
                res = statisticLibraryToIpc((List<StatisticEntity>) o);
            }
            else if (type.equals(MailServerInfo.class))
            {
                res = mailServerListLibraryToIpc((List<MailServerInfo>) o);
            }
            else
            {
                res = o;
            }
        }
            break;
        case 7:
            res = callHomeMessageFormatLibraryToIpc((CallHomeMessageFormat) o);
            break;
        case 8:
            res = returnResultLibraryToIpc((ResultEntity) o);
            break;
        case 9:
            res = callHomeDataPrivacyLevelLibraryToIpc((CallHomeDataPrivacyLevel) o);
            break;
        case 11:
            res = backendInfoLibraryToIpc((BackendInfo)o);
            break;
        default:
            res = o;
        }

        return res;

    }

    /**
     * 将IPC层的值转化成语言层使用的类型
     */
    public static Object genericTypeAdapterIpcToLibrary(Object o,
            Type[] genericTypeList)
    {
        Object res = null;
        if (o == null)
        {
            return null;
        }
        // Mirrors the library-to-IPC adapter but searches ipcClasses, so the same index picks the
        // reverse converter.
        Class<?> type = o.getClass();
        int index = -1;
        for (int i = 0; i < ipcClasses.length; i++)
        {
            Class<?> c = ipcClasses[i];
            if (c.equals(type))
            {
                index = i;
                break;
            }
        }

        switch (index)
        {
        case 0:
            res = registerEventInfoIpcToLibrary((ch_config_pubEvent.RegisterEventInfo) o);
            break;
        case 1:
            res = callHomeEventSeverityIpcToLibrary((CHEventSeverity) o);
            break;
        case 2:
            res = timeSpecIpcToLibrary((ch_config_pubEvent.TimeSpec) o);
            break;
        case 3:
            res = statisticIpcToLibrary((StatisEntry) o);
            break;
        case 4:
            res = publishEventInfoIpcToLibrary((CHPublishEventInfo) o);
            break;
        case 5:
        case 6:
        {
            List<?> olist = (List<?>) o;
            if (olist == null || olist.size() <= 0)
            {
                return o;
            }
            // As in the other direction, the element type is taken from the type arguments when
            // present, else from the first element, and empty lists pass through as they are.
            if (genericTypeList != null && genericTypeList.length > 0)
            {
                type = (Class<?>) genericTypeList[0];
            }
            else
            {
                type = olist.get(0).getClass();
            }
            if (type.equals(ch_config_pubEvent.RegisterEventInfo.class))
            {
                res = registerEventInfoIpcToLibrary((List<ch_config_pubEvent.RegisterEventInfo>) o);
            }
            else if (type.equals(StatisEntry.class))
            {
                res = statisticIpcToLibrary((List<StatisEntry>) o);
            }
            else if (type.equals(ch_config_pubEvent.MailServerInfo.class))
            {
                res = mailServerListIpcToLibrary((List<ch_config_pubEvent.MailServerInfo>) o);
            }
            else
            {
                res = o;
            }
        }
            break;
        case 7:
            res = callHomeMessageFormatIpcToLibrary((ChMsgFormat) o);
            break;
        case 8:
            res = returnResultIpcToLibrary((ReturnRlt) o);
            break;
        case 9:
            res = callHomeDataPrivacyLevelIpcToLibrary((ChDataPrivacyLevel) o);
            break;
        case 11:
            res = backendInfoIpcToLibrary((ch_config_pubEvent.BackendInfo)o);
            break;
        default:
            res = o;
        }

        return res;
    }

    /**
     * 取得泛型列表
     */
    public static Type[] getMethodResultGenericType(Method method)
    {
        // For a method declared to return List<StatisEntry>, this yields an array holding
        // StatisEntry.class; a non-generic return type such as void or a plain class gives null,
        // which the adapters treat as having no type arguments.
        Type genericReturnType = method.getGenericReturnType();
        if ((genericReturnType != null)
                && (genericReturnType instanceof ParameterizedType))
        {
            return ((ParameterizedType) genericReturnType)
                    .getActualTypeArguments();
        }

        return null;
    }

}
