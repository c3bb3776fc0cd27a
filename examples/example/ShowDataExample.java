package example;

import com.dalvalio.ipc.CallHomeClientProxy;
import com.dalvalio.ipc.GCHIPCClientProxy;
import com.dalvalio.service.entity.RegisterEventInfo;
import com.dalvalio.util.ShowDataUtilIPC;

import java.util.Collections;
import java.util.List;

/**
 * Usage: ShowDataExample PORT [PROFILE]. Shows what the GCH server on PORT holds: the settings, the
 * profiles (or only PROFILE) and the statistics, then one profile's subscribed events as read
 * through the library-level API.
 */
public class ShowDataExample
{
    public static void main(String[] args) throws Exception
    {
        // Both proxies keep their own static port, so each is set before any call. A missing or
        // non-numeric PORT throws here.
        CallHomeClientProxy.ch_ipc_server_port = Integer.parseInt(args[0]);
        GCHIPCClientProxy.ch_ipc_server_port = Integer.parseInt(args[0]);
        // With PROFILE given, only that name is used and the server is not asked for its profile
        // list.
        List<String> profiles = args.length > 1 ? Collections.singletonList(args[1])
                : GCHIPCClientProxy.newInstance().getProfileNames();

        ShowDataUtilIPC.showCallHome();
        if (args.length > 1)
        {
            ShowDataUtilIPC.showOneProfile(args[1]);
        }
        else
        {
            ShowDataUtilIPC.showProfies();
        }
        ShowDataUtilIPC.showCallHomeStatics();
        for (String profile : profiles)
        {
            ShowDataUtilIPC.showProfileStatics(profile);
        }
        ShowDataUtilIPC.showSLStatics();

        // An empty profile list skips the event listing, since get(0) would throw on it.
        if (!profiles.isEmpty())
        {
            System.out.println("Subscribed events of " + profiles.get(0) + " (library API):");
            for (RegisterEventInfo event : GCHIPCClientProxy.newInstance().getProfileSubEventList(profiles.get(0)))
            {
                System.out.println("   " + event.getSpec_type() + "/" + event.getSpec_subtype() + " "
                        + event.getSeverity() + " subscribed as " + event.getSubscribed_type());
            }
        }
    }
}
