// Stand-in for the host platform: list columns being made.
package kd.bos.form.events;

import lombok.*;

@Getter @RequiredArgsConstructor
public class BeforeCreateListColumnsArgs {
	private final java.util.List<kd.bos.list.ListColumn> listColumns;
}
