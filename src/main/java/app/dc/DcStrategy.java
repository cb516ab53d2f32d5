/*
 * Holds nine public, mutable settings, eight as Long and one boolean, read through final getters
 * and printed by toString. Unassigned Long fields stay null and enable stays false, since nothing
 * here sets them.
 */
package app.dc;

import com.bx.soraka.trace.core.AppMethodBeat;

public class DcStrategy {

	public Long dev;

	public Long corp;

	public Long applist;

	public Long source;

	public Long wifiinfo;

	public Long wifilist;

	public Long gpsinfo;

	public Long baseinfo;

	public boolean enable;

	public final Long getDev() {
		return dev;
	}

	public final Long getCorp() {
		return corp;
	}

	public final Long getApplist() {
		return applist;
	}

	public final Long getSource() {
		return source;
	}

	public final Long getWifiinfo() {
		return wifiinfo;
	}

	public final Long getWifilist() {
		return wifilist;
	}

	public final Long getGpsinfo() {
		return gpsinfo;
	}

	public final Long getBaseinfo() {
		return baseinfo;
	}

	public final boolean isEnable() {
		return enable;
	}

	@Override
	public String toString() {
		AppMethodBeat.i(97325);
		// Concatenation writes a null Long as the text null, so unset fields still appear by name.
		String str = "DCStrategy{dev=" + dev + ", " + "corp=" + corp + ", "
				+ "applist=" + applist + ", " + "source=" + source + ", "
				+ "wifiinfo=" + wifiinfo + ", " + "wifilist=" + wifilist + ", "
				+ "gpsinfo=" + gpsinfo + ", " + "baseinfo=" + baseinfo + ", "
				+ "enable=" + enable + "}";
		AppMethodBeat.o(97325);
		return str;
	}
}
