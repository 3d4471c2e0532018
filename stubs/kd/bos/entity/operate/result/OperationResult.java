// Stand-in for the host platform: an operation's result.
package kd.bos.entity.operate.result;

import lombok.*;

@Getter @RequiredArgsConstructor
public class OperationResult {
	private final java.util.List<Object> successPkIds;
}
