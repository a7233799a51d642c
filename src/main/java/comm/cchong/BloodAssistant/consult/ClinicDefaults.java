/*
 * Builds the fallback clinic list and news tab list from fixed arrays. getDefaultClinic numbers
 * clinics from 1, so clinic i lines up with clinicIcons[i - 1], which ClinicInfo.getClinicIconRes
 * relies on.
 */
package comm.cchong.BloodAssistant.consult;

import comm.cchong.HeartRatePro.R;

import java.util.ArrayList;

public class ClinicDefaults {
	
	private static String[] clinicNames = new String[] {
		"妇产科"
	};

	/**
	 * getDefaultNewsTabList reads these in pairs, so the length must stay even; an odd count would
	 * make NEWS_TABS[i + 1] run past the end.
	 */
	private static final String[] NEWS_TABS = new String[] {
		"", "热点","MYBJ","育儿","XLQX,LXXZ","两性","HYH", "红与黑"
	};
	
	public static int[] clinicIcons = new int[] {
		R.drawable.clinic_00_icon
	};
	
	
	public static ArrayList<ClinicInfo> getDefaultClinic() {
		ArrayList<ClinicInfo> list = new ArrayList<ClinicInfo>();
		for(int i=0; i<clinicNames.length; i++) {
			list.add(new ClinicInfo(i + 1, clinicNames[i], "", "", "", "", null));
		}
		return list;
	}
	public static ArrayList<MeasureItem> getDefaultNewsTabList() {
		ArrayList<MeasureItem> list = new ArrayList<MeasureItem>();
		for(int i=0; i<NEWS_TABS.length; i+=2) {
			list.add(new MeasureItem(NEWS_TABS[i], NEWS_TABS[i+1]));
		}
		return list;
	}
}
