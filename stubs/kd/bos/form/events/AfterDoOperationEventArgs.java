// Stand-in for the host platform: an operation that has run.
package kd.bos.form.events;

import kd.bos.entity.operate.result.OperationResult;
import lombok.*;

@Getter @RequiredArgsConstructor
public class AfterDoOperationEventArgs {
	private final String operateKey;
	private final OperationResult operationResult;
}
