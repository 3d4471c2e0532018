// Stand-in for the host platform: domain services.
package kd.hr.hbp.common.util;

public class DomainFactory {
	@lombok.SneakyThrows
	public static <T> T getInstance(Class<T> type) { return type.getDeclaredConstructor().newInstance(); }
}
