// Stand-in for the host platform: a form about to open.
package kd.bos.form.events;

import kd.bos.form.FormShowParameter;
import lombok.*;

@Getter @Setter @RequiredArgsConstructor
public class PreOpenFormEventArgs {
	private final FormShowParameter formShowParameter;
	private boolean cancel;
	private String cancelMessage;
}
