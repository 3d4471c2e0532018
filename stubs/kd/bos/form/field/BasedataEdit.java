// Stand-in for the host platform: a basedata field.
package kd.bos.form.field;

import java.util.*;

import kd.bos.form.field.events.BeforeF7SelectListener;

public class BasedataEdit {
	public final List<BeforeF7SelectListener> listeners = new ArrayList<>();
	public void addBeforeF7SelectListener(BeforeF7SelectListener listener) { listeners.add(listener); }
}
