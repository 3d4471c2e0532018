// Stand-in for the host platform: print service (no renderer).
package kd.bos.servicehelper;

public class PrintServiceHelper {
	public static String getPreviewUrl(Object pkId, Object printTplId) { return "/print/" + pkId + "/" + printTplId + ".pdf"; }
}
