// Stand-in for the host platform: logs.
package kd.bos.logging;

public class LogFactory {
	public static Log getLog(Class<?> type) {
		return (format, args) -> System.err.println(format.replace("{}", "%s").formatted(args));
	}
}
