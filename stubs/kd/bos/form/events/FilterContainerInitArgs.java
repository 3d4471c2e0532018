// Stand-in for the host platform: a filter panel set-up.
package kd.bos.form.events;

import lombok.*;

@Getter @RequiredArgsConstructor
public class FilterContainerInitArgs {
	private final java.util.List<kd.bos.filter.FilterColumn> commonFilterColumns;
}
