// Stand-in for the host platform: base of form plugins.
package kd.bos.form.plugin;

import java.util.EventObject;

import kd.bos.entity.datamodel.IDataModel;
import kd.bos.form.IFormView;
import kd.bos.form.events.*;
import lombok.*;

@Getter @Setter
public abstract class AbstractFormPlugin {
	private IFormView view;
	public IDataModel getModel() { return view.getModel(); }
	public void registerListener(EventObject e) { }
	public void preOpenForm(PreOpenFormEventArgs args) { }
	public void afterCreateNewData(EventObject e) { }
	public void beforeDoOperation(BeforeDoOperationEventArgs args) { }
	public void afterDoOperation(AfterDoOperationEventArgs args) { }
}
