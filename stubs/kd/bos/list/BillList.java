// Stand-in for the host platform: a bill list.
package kd.bos.list;

import lombok.*;

@Getter @RequiredArgsConstructor
public class BillList {
	private final String billFormId;
}
