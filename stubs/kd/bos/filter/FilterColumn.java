// Stand-in for the host platform: a filter panel column.
package kd.bos.filter;

import lombok.*;

@Getter @RequiredArgsConstructor
public class FilterColumn {
	private final String fieldName;
	@Setter private String defaultValue;
}
