// Stand-in for the host platform: a selector opening.
package kd.bos.form.field.events;

import java.util.*;

import kd.bos.orm.query.QFilter;
import lombok.*;

@Getter @RequiredArgsConstructor
public class BeforeF7SelectEvent {
	private final String fieldName;
	private final List<QFilter> qfilters = new ArrayList<>();
}
