/*
 * Checks EntityAdapterForLibAndIPC conversions between library entities and the generated IPC
 * types. The tests cover a full publish-event round trip, a null time, mail server priorities
 * outside the library's range, the mapping of a method's parameter types and arguments, and a list
 * result converted according to the IPC method's generic return type. Each test builds its inputs
 * directly, with no server.
 */
package com.dalvalio.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import ch_config_pubEvent.CHConfigAndPubEvent;
import ch_config_pubEvent.CHEventSeverity;
import ch_config_pubEvent.CHPublishEventInfo;
import ch_config_pubEvent.StatisEntry;

import com.dalvalio.constant.CallHomeEventSeverity;
import com.dalvalio.entity.PublishEventInfo;
import com.dalvalio.entity.TimeSpec;
import com.dalvalio.service.entity.MailServerInfo;
import com.dalvalio.service.entity.RegisterEventInfo;
import com.dalvalio.service.entity.StatisticEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class EntityAdapterForLibAndIPCTest
{
    @Test
    public void publishEventRoundTripKeepsEveryField()
    {
        // Non-zero milliseconds and nanoseconds, so a dropped field would show after the round
        // trip.
        TimeSpec time = new TimeSpec();
        time.setTimeMillis(1700000000123L);
        time.setTimeNanos(456);
        PublishEventInfo lib = new PublishEventInfo();
        lib.setPublishType("diag");
        lib.setPublishSubtype("disk");
        lib.setEventDesc("disk full");
        lib.setLocation("rack 4");
        lib.setExpand_part("x=1");
        lib.setSeverity(CallHomeEventSeverity.CH_EVENT_SEVERITY_MAJOR);
        // Two parameters, to check that the array becomes an IPC list and comes back in the same
        // order.
        lib.setParameters(new String[] { "a", "b" });
        lib.setPublish_time(time);

        // Only severity and parameters are checked on the IPC side; every other field is checked
        // after the trip back.
        CHPublishEventInfo ipc = EntityAdapterForLibAndIPC.publishEventInfoLibraryToIpc(lib);
        assertEquals(CHEventSeverity.CH_EVENT_SEVERITY_MAJOR, ipc.getSeverity());
        assertEquals(Arrays.asList("a", "b"), ipc.getParameters());

        PublishEventInfo back = EntityAdapterForLibAndIPC.publishEventInfoIpcToLibrary(ipc);
        assertEquals("diag", back.getPublishType());
        assertEquals("disk", back.getPublishSubtype());
        assertEquals("disk full", back.getEventDesc());
        assertEquals("rack 4", back.getLocation());
        assertEquals("x=1", back.getExpand_part());
        assertEquals(CallHomeEventSeverity.CH_EVENT_SEVERITY_MAJOR, back.getSeverity());
        assertArrayEquals(new String[] { "a", "b" }, back.getParameters());
        assertEquals(1700000000123L, back.getPublish_time().getTimeMillis());
        assertEquals(456, back.getPublish_time().getTimeNanos());
    }

    @Test
    public void nullLibraryTimeSpecStillGivesIpcTimeSpec()
    {
        // A null library time is not passed on as null; the IPC side gets an object with 0
        // milliseconds.
        ch_config_pubEvent.TimeSpec ipc = EntityAdapterForLibAndIPC.timeSpecLibraryToIpc(null);
        assertNotNull(ipc);
        assertEquals(0L, ipc.getTimeMillis());
    }

    @Test
    public void mailServerPriorityOutOfRangeKeepsLibraryDefault()
    {
        // Read from a new instance, so the test follows whatever default MailServerInfo has.
        int libraryDefault = new MailServerInfo().getPriority();
        // Priority 0 is outside 1..100, which setPriority refuses, so the first entry keeps the
        // default while its address still converts. The second entry's 40 passes through.
        List<MailServerInfo> lib = EntityAdapterForLibAndIPC.mailServerListIpcToLibrary(Arrays.asList(
                new ch_config_pubEvent.MailServerInfo("smtp.example.org", 0),
                new ch_config_pubEvent.MailServerInfo("backup.example.org", 40)));
        assertEquals("smtp.example.org", lib.get(0).getMailServerAddr());
        assertEquals(libraryDefault, lib.get(0).getPriority());
        assertEquals(40, lib.get(1).getPriority());
    }

    @Test
    public void parameterTypesLibToIpcMapsLibraryTypesAndLeavesStringAlone()
    {
        RegisterEventInfo event = new RegisterEventInfo();
        event.setSpec_type("env");
        event.setSeverity(CallHomeEventSeverity.CH_EVENT_SEVERITY_WARNING);
        // Classes and arguments line up by index; the String argument must come through as the
        // very same object.
        Class<?>[] classes = { String.class, RegisterEventInfo.class, CallHomeEventSeverity.class };
        Object[] args = { "p1", event, CallHomeEventSeverity.CH_EVENT_SEVERITY_FATAL };

        EntityAdapterForLibAndIPC.Parameters ps = EntityAdapterForLibAndIPC.parameterTypesLibToIpc(classes, args);

        // Each library type is replaced by its IPC counterpart, and String is left alone.
        assertArrayEquals(new Class<?>[] { String.class, ch_config_pubEvent.RegisterEventInfo.class,
            CHEventSeverity.class }, ps.getClasses());
        assertSame("p1", ps.getArgs()[0]);
        ch_config_pubEvent.RegisterEventInfo ipcEvent = (ch_config_pubEvent.RegisterEventInfo) ps.getArgs()[1];
        assertEquals("env", ipcEvent.getSpec_type());
        assertEquals(CHEventSeverity.CH_EVENT_SEVERITY_WARNING, ipcEvent.getSeverity());
        // A bare enum argument is converted as well, not only one nested inside an entity.
        assertEquals(CHEventSeverity.CH_EVENT_SEVERITY_FATAL, ps.getArgs()[2]);
        // The caller's classes array is left unchanged, so the result holds its own array.
        assertSame(RegisterEventInfo.class, classes[1]);
    }

    @Test
    public void statisticListConvertedByTheResultsGenericType() throws Exception
    {
        // Constructor order is type, subtype, subscribe type, transport, success, inqueue, failed,
        // drop, then time. The numbers are mostly distinct, so a swapped field would show.
        StatisEntry entry = new StatisEntry("http", "inventory", 3, 2, 5, 1, 2, 0,
                new ch_config_pubEvent.TimeSpec(1000L, 7));
        // The element type comes from the generic return type of the IPC getGlobalStatisData,
        // which is how the adapter knows to build StatisticEntity from StatisEntry.
        Object res = EntityAdapterForLibAndIPC.genericTypeAdapterIpcToLibrary(new ArrayList<StatisEntry>(Arrays.asList(entry)),
                EntityAdapterForLibAndIPC.getMethodResultGenericType(
                        CHConfigAndPubEvent.Iface.class.getMethod("getGlobalStatisData")));

        StatisticEntity se = (StatisticEntity) ((List<?>) res).get(0);
        assertEquals("http", se.getType());
        assertEquals("inventory", se.getSubtype());
        assertEquals(3, se.getSubscribe_type());
        assertEquals(2, se.getTransportMethod());
        assertEquals(5, se.getSuccess_cnt());
        assertEquals(1, se.getInqueue_cnt());
        assertEquals(2, se.getFailed_cnt());
        assertEquals(0, se.getDrop_cnt());
        // The nested TimeSpec is converted too, keeping 1000 milliseconds.
        assertEquals(1000L, se.getLast_send_time().getTimeMillis());
    }
}
