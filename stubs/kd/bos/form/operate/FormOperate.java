// Stand-in for the host platform: a form's operation.
package kd.bos.form.operate;

import kd.bos.dataentity.OperateOption;
import lombok.*;

@Getter @RequiredArgsConstructor
public class FormOperate {
	private final String operateKey;
	private final OperateOption option = new OperateOption();
}
