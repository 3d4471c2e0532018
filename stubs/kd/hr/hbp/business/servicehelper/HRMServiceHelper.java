// Stand-in for the host platform: remote HR services.
package kd.hr.hbp.business.servicehelper;

import java.util.*;

public class HRMServiceHelper {
	public static final List<String> CALLS = new ArrayList<>();

	public static Object invokeHRMPService(String appId, String serviceName, String methodName, Object[] params) {
		CALLS.add(appId + "." + serviceName + "." + methodName + Arrays.deepToString(params));
		return null;
	}
}
