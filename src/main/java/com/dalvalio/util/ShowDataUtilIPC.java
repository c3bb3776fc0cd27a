/*
 * Fetches call-home configuration, profiles, subscribed events and statistics through
 * CallHomeClientProxy and prints each as a formatted text block to standard output. Each read goes
 * through its own CallHomeClientProxy.newInstance() call, and the class keeps no state besides the
 * severity label table. showProfies calls showOneProfile for each name, which prints a summary and
 * then calls showProfileHttpAddrs and showProfileSubscribeEvents. The three statistics entry
 * points hand their list to showStaticsData, where StatisType chooses only the heading. Empty
 * string settings print as "<Not Set>" through getConfigData.
 */
package com.dalvalio.util;

import ch_config_pubEvent.ChDataPrivacyLevel;
import ch_config_pubEvent.MailServerInfo;
import ch_config_pubEvent.RegisterEventInfo;
import ch_config_pubEvent.StatisEntry;
import ch_config_pubEvent.TimeSpec;

import com.dalvalio.ipc.CallHomeClientProxy;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.apache.commons.lang3.StringUtils;
import org.apache.thrift.TException;

public class ShowDataUtilIPC {

	/**
	 * StringUtils.isEmpty treats both null and "" as unset, so either prints "<Not Set>". Any
	 * other value, even one made only of spaces, passes through unchanged.
	 */
	public static String getConfigData(String value) {
		if (StringUtils.isEmpty(value)) {
			return "<Not Set>";
		}
		return value;
	}

	/**
	 * All settings are read before any text is built, so a TException from any getter reaches the
	 * caller and no part of the block is printed.
	 */
	public static void showCallHome() throws TException {
		boolean status = CallHomeClientProxy.newInstance().getServiceStatus();
		int rateLimit = CallHomeClientProxy.newInstance().getRateLimit();
		String contactEmail = CallHomeClientProxy.newInstance().getContactEmail();
		String httpProxyHost = CallHomeClientProxy.newInstance().getHttpProxyHost();
		String httpProxyPort = CallHomeClientProxy.newInstance().getHttpProxyPort();
		String httpsProxyHost = CallHomeClientProxy.newInstance().getHttpsProxyHost();
		String httpsProxyPort = CallHomeClientProxy.newInstance().getHttpsProxyPort();
		String fromAddr = CallHomeClientProxy.newInstance().getFromAddr();
		String replyToAddr = CallHomeClientProxy.newInstance().getReplyToAddr();
		String phoneNumber = CallHomeClientProxy.newInstance().getPhoneNumber();
		String streetAddr = CallHomeClientProxy.newInstance().getStreetAddr();
		String customerId = CallHomeClientProxy.newInstance().getCustomerId();
		String contractId = CallHomeClientProxy.newInstance().getContractId();
		String siteId = CallHomeClientProxy.newInstance().getSiteId();
		String slProfile = CallHomeClientProxy.newInstance().getSLProfileName();
		// The level is later used in a switch in getDataPrivacyStr, so it must not be null.
		ChDataPrivacyLevel dataPrivacyLevel = CallHomeClientProxy.newInstance().getDataPrivacy();
		List<MailServerInfo> mailServerList = CallHomeClientProxy.newInstance().getEmailServerList();

		StringBuilder sb = new StringBuilder();
		sb.append("======Show call-home settings=====\n")
				.append(String.format("Call-Home Status: %s \n", status ? "Enabled" : "Disabled"))
				.append(String.format("Rate Limit      : %d\n", rateLimit))
				.append(String.format("data privacy    : %s\n", getDataPrivacyStr(dataPrivacyLevel)))
				.append(String.format("Http Proxy      : Server %s Port %s\n",getConfigData(httpProxyHost), getConfigData(httpProxyPort))) 
				.append(String.format("Https Proxy     : Server %s Port %s\n",getConfigData(httpsProxyHost), getConfigData(httpsProxyPort)))
				.append(String.format("Contact Email   : %s\n",getConfigData(contactEmail)))
				.append(String.format("From Addr       : %s\n", getConfigData(fromAddr)))
				.append(String.format("Reply-To Addr   : %s\n", getConfigData(replyToAddr)))
				.append(String.format("Phone Number    : %s\n", getConfigData(phoneNumber)))
				.append(String.format("Street Addr     : %s\n", getConfigData(streetAddr)))
				.append(String.format("Customer Id     : %s\n", getConfigData(customerId)))
				.append(String.format("Contract Id     : %s\n", getConfigData(contractId)))
				.append(String.format("Site Id         : %s\n", getConfigData(siteId)))
				.append(String.format("SL Profile      : %s\n", getConfigData(slProfile)));

		// A null list and an empty list both print the single "Not yet set up" line. Otherwise
		// servers are numbered from 0 in list order, so two servers print Mail-server[0] and
		// Mail-server[1].
		if (mailServerList == null || mailServerList.size() == 0) {
			sb.append("Mail-server:Not yet set up\n");
		}else {
			int index = 0;
			for(MailServerInfo tmpMailServer : mailServerList) {
				 sb.append(String.format("Mail-server[%d]:Address: %s Priority: %d\n",
						 index, tmpMailServer.getMailServerAddr(), tmpMailServer.getPriority()));
				 index++;
			}
		}

		sb.append("======End of call-home settings=====\n");
		// println adds a newline after the block's own trailing "\n", which leaves a blank line
		// after the end marker.
		System.out.println(sb.toString());
	} 


	/**
	 * sb only ever collects the empty-list or failure message, because each profile prints itself
	 * inside showOneProfile. For a non-empty list the final println therefore prints an empty
	 * line. showOneProfile catches its own exceptions, so one failing profile does not stop the
	 * loop over the rest.
	 */
	public static void showProfies() {
		StringBuilder sb = new StringBuilder();
		try {
			List<String> profileNames =	CallHomeClientProxy.newInstance().getProfileNames();
			if (profileNames == null || profileNames.size() == 0) {
				sb.append("Empty Profile List");
			} else {
				for(String tmpProfileNm : profileNames) {
					showOneProfile(tmpProfileNm);
				}
			}
		}catch(Exception e) {
			e.printStackTrace();
			sb.append("Cannot get profile list");
		}
		System.out.println(sb.toString());
	}

	/**
	 * The summary block is printed before the HTTP addresses and subscribed events are fetched. If
	 * the addresses fail, the summary is already out and the "Cannot find" line follows it; the
	 * events print their own failure line.
	 */
	public static void showOneProfile(final String profileNm) {
		StringBuilder sb = new StringBuilder();

		try {

			boolean status = CallHomeClientProxy.newInstance().getProfileStatus(profileNm);
			boolean isTac = CallHomeClientProxy.newInstance().isProfileTAC(profileNm);
			boolean anony = CallHomeClientProxy.newInstance().getProfileAnonymous(profileNm); 
			// The message format is shown through its toString text.
			String msgFormat = CallHomeClientProxy.newInstance().getProfileMsgFormat(profileNm).toString();
			int msgSizeLimit = CallHomeClientProxy.newInstance().getProfileMsgSizeLimit(profileNm);

			String reportData = PDUtils.getReportDataString(CallHomeClientProxy.newInstance().getProfileReportData(profileNm));
			// The transport line always reads "HTTP", whatever the profile holds.
			String transPortMethod = "HTTP";
			sb.append(String.format("Profile Name : %s\n", profileNm))
			.append(String.format("   Status           : %s\n", status ? "Active" : "Inactive"))
			.append(String.format("   TAC Profile      : %s\n", isTac ? "Yes" : "No"))
			.append(String.format("   Mode             : %s\n", (anony ? "Anonymous Reporting" : "Full Reporting")))
			.append(String.format("   Reporting Data   : %s\n", reportData))
			.append(String.format("   Msg Format       : %s\n", msgFormat))
			.append(String.format("   Msg Size limit   : %d\n", msgSizeLimit))
			.append(String.format("   Transport Method : %s\n", transPortMethod));
			System.out.println(sb.toString());
			showProfileHttpAddrs(profileNm);
			showProfileSubscribeEvents(profileNm);

		}catch( Exception e) {
			e.printStackTrace();
			// sb is not cleared after the println above. If the failure comes from the address or
			// event calls, the summary is printed a second time, with this message appended after
			// it.
			sb.append("Cannot find the Profile:").append(profileNm);
			System.out.println(sb.toString());

		}
	}
	/**
	 * Maps the PDConstants subscribe codes to labels, and any other value gives "Unknown". Both
	 * the event listing and the statistics table use it.
	 */
	private static String getSubscribeStr(int subValue) {
		if (subValue == PDConstants.CH_EVENT_SUBSCRIBE_NORMAL) {
			return "Normal";
		} else if (subValue == PDConstants.CH_EVENT_SUBSCRIBE_PATTERN) {
			return "Pattern";
		} else if (subValue == PDConstants.CH_EVENT_SUBSCRIBE_PERIODIC) {
			return "Periodic";
		} else if (subValue == PDConstants.CH_EVENT_SUBSCRIBE_ONDEMAND) {
			return "Ondemand";
		} else {
			return "Unknown";
		}
	}

	/**
	 * Indexed directly by the severity's getValue(), so values 0 to 9 map to these ten labels in
	 * order. For example, 3 gives "Warning". A value outside that range throws
	 * ArrayIndexOutOfBoundsException, which showProfileSubscribeEvents catches.
	 */
	private static String[] severity_str = { "Debug", "Normal", "Notification",
			"Warning", "Minor", "Major", "Critical", "Fatal", "Disater",
			"Catastrophic" };

	/**
	 * Events are numbered from 1, and an empty list prints only the header. A null list throws in
	 * the for-each, which the catch turns into the header followed by the failure line.
	 */
	public static void showProfileSubscribeEvents(final String profileNm) {
		StringBuilder sb = new StringBuilder();
		List<RegisterEventInfo> subEvents = null;
		try {
			subEvents = CallHomeClientProxy.newInstance().getProfileSubEventList(profileNm);
			sb.append("   Subscribe Events :\n");
			int num = 0;
			for(RegisterEventInfo subEvent : subEvents) {
				num++;
				sb.append(String.format("   # %d Event\n",num))
				.append(String.format("      Type        : %s\n", subEvent.getSpec_type()))
				.append(String.format("      SubType     : %s\n", subEvent.getSpec_subtype()))
				.append(String.format("      Severity    : %s\n", severity_str[subEvent.getSeverity().getValue()]))
				.append(String.format("      Subscribe   : %s\n", getSubscribeStr(subEvent.getSubscribed_type())))
				.append(String.format("      Param       : %s\n", getConfigData(subEvent.getEvent_param())))
				.append(String.format("      Expand Part : %s\n", getConfigData(subEvent.getExpand_part())));
			}

		}catch(Exception e) {
			// The catch appends the failure message to whatever was built so far, so events
			// formatted before the failure are still printed.
			e.printStackTrace();
			// print whatever was collected before the failure, then say that it failed
			sb.append("   Cannot get subscribe events");
		}
		System.out.println(sb.toString());
	}

	/**
	 * Unlike the event listing, this method lets exceptions pass to showOneProfile, where they
	 * become the "Cannot find the Profile" output. num counts the printed entries starting at 1,
	 * so an empty list prints "<Not Set>" under the header.
	 */
	public static void showProfileHttpAddrs(final String profileNm) throws Exception {
		List<String> profileHttps = CallHomeClientProxy.newInstance().getProfileHttpAddrs(profileNm);
		StringBuilder sb = new StringBuilder();
		sb.append("   Http Addrs:\n");
		int num = 0;
		for(String tmpHttp : profileHttps) {
			num++;
			sb.append(String.format("      %d. %s\n", num, tmpHttp));
		}
		if (num == 0) {
			sb.append("      <Not Set>");
		}
		System.out.println(sb.toString());
	}


	/**
	 * Selects only the heading line in showStaticsData, and the table layout is the same for all
	 * three.
	 */
	private enum StatisType {
		global, profile, sl
	}

	public static void showCallHomeStatics() throws TException {
		List<StatisEntry> globalStatisData = CallHomeClientProxy.newInstance().getGlobalStatisData();
		showStaticsData(StatisType.global, globalStatisData);
	}

	/**
	 * Builds a fixed-width table with one row per entry. Type/subtype is padded to 17 characters,
	 * so a longer value pushes the later columns to the right. statisList must not be null,
	 * because the for-each would throw before anything is printed.
	 */
	private static void showStaticsData(StatisType type, List<StatisEntry> statisList) {
		StringBuilder sb = new StringBuilder();
		switch(type) {
		case global:
			sb.append("=====Show Call-Home Statistic Data=====\n");
			break;
		case profile:
			sb.append("=====Show Profile Statistic Data=====\n");
			break;
		case sl:
			sb.append("=====Show Smart License Statistic Data=====\n");
			break;
		default:
			break;
		}
		sb.append("                             Rate Limit                             Last Msg Sent\n");
		// The last column's heading is the default time zone's display name, matching the zone
		// used by the formatter below.
		sb.append("Type/Subtype       Subscribe Transport Success Inqueue Failed Drop  ")
		.append(TimeZone.getDefault().getDisplayName())
		.append("\n");
		sb.append("================   ========= ========= ======= ======= ====== ==== ===============================\n");
		TimeSpec timeSpec = null;
		// The formatter uses the default time zone and prints date, time to the second, and the
		// zone abbreviation.
		SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss z");
		for(StatisEntry tmpEntry : statisList) {
			sb.append(String.format("%-17s", (tmpEntry.getType() + "/" + tmpEntry.getSubtype())))
			.append(String.format("  %-9s", getSubscribeStr(tmpEntry.getSubscribe_type())))
			.append(String.format(" %-9s", tmpEntry.getTransportMethod() == 2 ? "Http":"Email"))
			.append(String.format(" %-7d", tmpEntry.getSuccess_cnt()))
			.append(String.format(" %-7d", tmpEntry.getInqueue_cnt()))
			.append(String.format(" %-7d", tmpEntry.getFailed_cnt()))
			.append(String.format(" %-7d", tmpEntry.getDrop_cnt()));
			// A send time is shown only when at least one message succeeded. An entry with a
			// success count of 0 prints "N/A", and its last_send_time is never read.
			if (tmpEntry.getSuccess_cnt() > 0) {
				timeSpec = tmpEntry.getLast_send_time();
				// getTimeMillis is passed to Date, which reads it as milliseconds since the epoch.
				sb.append(String.format("     %s\n",sf.format(new Date(timeSpec.getTimeMillis()))));

			}else {
				sb.append("    N/A\n");
			}
		}
		sb.append("\n");
		System.out.println(sb.toString());

	}

	public static void showProfileStatics(String profileNm) throws TException {
		List<StatisEntry> profileStatisData = CallHomeClientProxy.newInstance().getProfileStatisData(profileNm);
		showStaticsData(StatisType.profile, profileStatisData);
	}

	public static void showSLStatics() throws TException {
		List<StatisEntry> slStatisDatas = CallHomeClientProxy.newInstance().getSLStatisData();
		showStaticsData(StatisType.sl, slStatisDatas);
	}

	/**
	 * MAX maps to the combined "high and hostname" label. Any level not listed falls out of the
	 * switch to "normal", while a null level throws NullPointerException at the switch.
	 */
	private static String getDataPrivacyStr(ChDataPrivacyLevel level) {

		switch(level) {
		case CH_DATA_PRIVACY_LEVEL_MAX:
			return "high and hostname";
		case CH_DATA_PRIVACY_LEVEL_HOSTNAME:
			return "hostname";
		case CH_DATA_PRIVACY_LEVEL_HIGH:
			return "high";
		case CH_DATA_PRIVACY_LEVEL_NORMAL:
			return "normal";
		}

		return "normal";
	}
}
