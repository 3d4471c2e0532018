// Stand-in for the host platform: a list column.
package kd.bos.list;

import lombok.*;

@Getter @RequiredArgsConstructor
public class ListColumn {
	private final String key;
	@Setter private boolean fixed;
}
