/*
 * Drives the income proof plugins the way the form host would, against in-memory rows. seed fills
 * the data store and signs in user 1001. openList and openBill build a view and a plugin, raise
 * the plugin events in a fixed order and report the result. openBill keeps its plugin and view in
 * static fields, so select and operate act on the form opened last and must come after it. Every
 * report ends with the actions the view recorded and the remote calls logged, and both are cleared
 * once read.
 */
package kd.swc.hcss.example;

import static kd.bos.bill.OperationStatus.*;

import java.util.*;

import kd.bos.bill.*;
import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.filter.FilterColumn;
import kd.bos.form.FormShowParameter;
import kd.bos.form.events.*;
import kd.bos.form.field.BasedataEdit;
import kd.bos.form.field.events.*;
import kd.bos.form.operate.FormOperate;
import kd.bos.list.*;
import kd.bos.mvc.form.FormView;
import kd.bos.mvc.list.ListView;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.DataServiceHelper;
import kd.hr.hbp.business.servicehelper.HRMServiceHelper;
import kd.swc.hcss.formplugin.web.income.*;

/** Plays the host: seeds rows, raises the plugins' events in its order and gives what it shows. */
public class IncomeProofHost {

	/**
	 * These are the two form ids that openList, openBill and main take; bills are always stored
	 * and listed under BILL, whichever id is used.
	 */
	public static final String BILL = "hcss_incomeproofbill", AGENT = "hcss_agentincomeproofbill";

	/**
	 * Plugin of the form opened last; it stays null until openBill runs.
	 */
	private static IncomeProofBillPlugin bill;

	/**
	 * View and data row of the form opened last, shared by select and operate.
	 */
	private static FormView view;

	/** Users 1001 to 1003 are persons in orgs 1, 2 and 3, with one, no and two usable templates; 1001 signs in. */
	public static void seed() {
		// Clearing restarts the id counter, because save takes a new id from the count of stored
		// rows, so the ids traced below hold on each call.
		DataServiceHelper.clear();
		RequestContext.get().setCurrUserId(1001);
		for (long user = 1001; user <= 1003; user++) {
			// The person row is saved before its file, so the file's person holds the new id.
			// Persons get ids 1, 3 and 5, and orgs are 1001 % 10 = 1, 2 and 3.
			row("hcss_personfile", "person", row("hcss_person", "user", user), "org", user % 10);
		}
		// org, status, enable
		for (String tpl : List.of("1C1", "1A1", "1C0", "3C1", "3C1")) {
			// Each code gives org, status and enable as chars, and filters compare by string form.
			// Filtering on status C and enable 1 leaves one template for org 1, none for org 2 and
			// two for org 3.
			row("hcss_incometpl", "org", tpl.charAt(0), "status", tpl.charAt(1), "enable", tpl.charAt(2), "sourcevid", 9);
		}
		for (String basedata : List.of("printtpl", "applyreason", "receiveway")) {
			// Each basedata entity gets an enabled row "on" and a disabled row "off", with fixed
			// ids that save keeps.
			row("hcss_" + basedata, "id", "on", "enable", "1");
			row("hcss_" + basedata, "id", "off", "enable", "0");
		}
		for (int i = 0; i < 4; i++) {
			// Bills B0 to B3 alternate creators 1001 and 1002; B0 and B1 have datasource "1", B2
			// and B3 "2". Together with the 17 earlier rows this makes 21 rows, so the next saved
			// bill gets id 22.
			row(BILL, "id", "B" + i, "creator", 1001 + i % 2, "datasource", i < 2 ? "1" : "2");
		}
	}

	/**
	 * Reads keyValues as key, value pairs, so an odd count fails on the missing value. It returns
	 * the id after save so that seed can nest one row's id into another.
	 */
	private static Object row(String entityName, Object... keyValues) {
		var row = new DynamicObject();
		for (int i = 0; i < keyValues.length; i += 2) {
			row.set((String) keyValues[i], keyValues[i + 1]);
		}
		DataServiceHelper.save(entityName, row);
		return row.get("id");
	}

	private static List<String> ids(String entityName, List<QFilter> filters) {
		// load ANDs the filters; an empty list returns every row of the entity in saved order.
		return Arrays.stream(DataServiceHelper.load(entityName, filters.toArray(new QFilter[0]))).map(row -> row.getString("id")).toList();
	}

	private static List<String> shown(FormView view) {
		// View actions come first and remote calls after them; clearing both means the next report
		// holds only new entries.
		var shown = new ArrayList<>(view.done);
		shown.addAll(HRMServiceHelper.CALLS);
		view.done.clear();
		HRMServiceHelper.CALLS.clear();
		return shown;
	}

	/** Opens a list: bills shown, creator.id default, print templates offered, fixed columns, what follows the operation. */
	public static List<Object> openList(String billFormId, String operateKey, Object... successPkIds) {
		var list = new IncomeProofBillList();
		var view = new ListView(billFormId);
		list.setView(view);
		// The fixed-column keys returned at the end are read from these three columns.
		var columns = List.of(new ListColumn("billno"), new ListColumn("person.name"), new ListColumn("person.number"));
		list.beforeCreateListColumns(new BeforeCreateListColumnsArgs(columns));
		var creator = new FilterColumn("creator.id");
		list.filterContainerInit(new FilterContainerInitArgs(List.of(creator)));
		// The plugin's custom filters pick the bills shown, always from BILL rows.
		var setFilter = new SetFilterEvent(new BillList(billFormId));
		list.setFilter(setFilter);
		var printTpl = new BeforeFilterF7SelectEvent("printtpl.name");
		list.filterContainerBeforeF7Select(printTpl);
		// With no successPkIds the result holds an empty list; a null id would make List.of throw.
		list.afterDoOperation(new AfterDoOperationEventArgs(operateKey, new OperationResult(List.of(successPkIds))));
		// Five parts in order: bill ids, creator default, offered print template ids, fixed column
		// keys and shown actions; main reads index 4.
		return Arrays.asList(ids(BILL, setFilter.getCustomQFilters()), creator.getDefaultValue(), ids("hcss_printtpl", printTpl.getQfilters()),
				columns.stream().filter(ListColumn::isFixed).map(ListColumn::getKey).toList(), shown(view));
	}

	/** The current user opens a bill form; gives its data, or the message of a cancelled opening. */
	public static String openBill(String formId, OperationStatus status) {
		var parameter = new FormShowParameter(formId, status);
		// A fresh empty row for each opening. view and bill are replaced even if the opening is
		// then cancelled, so later calls act on that form.
		view = new FormView(parameter, new DynamicObject());
		bill = new IncomeProofBillPlugin();
		bill.setView(view);
		var preOpen = new PreOpenFormEventArgs(parameter);
		bill.preOpenForm(preOpen);
		// A cancelled opening registers no listeners and creates no data.
		if (preOpen.isCancel()) {
			return preOpen.getCancelMessage();
		}
		bill.registerListener(new EventObject(view));
		// Only a new bill gets initial data, so an EDIT opening returns the empty row as {}.
		if (ADDNEW == status) {
			bill.afterCreateNewData(new EventObject(view));
		}
		// The row prints as {key=value, ...} in insertion order.
		return view.getDataEntity().toString();
	}

	/** The rows a field's selector offers; the first is picked. */
	public static List<String> select(String field) {
		var event = new BeforeF7SelectEvent(field);
		((BasedataEdit) view.getControl(field)).listeners.forEach(listener -> listener.beforeF7Select(event));
		var offered = ids("hcss_" + field, event.getQfilters());
		// The first offered id is picked; if nothing is offered, get(0) throws.
		view.setValue(field, offered.get(0));
		return offered;
	}

	/** Runs an operation, shown by its key unless cancelled; save keeps the bill, which then succeeds. */
	public static List<String> operate(String operateKey) {
		var args = new BeforeDoOperationEventArgs(new FormOperate(operateKey));
		// A cancelling plugin stops the operation, but the view still reports what the plugin
		// showed, such as a confirm.
		bill.beforeDoOperation(args);
		if (!args.isCancel()) {
			if ("save".equals(operateKey)) {
				// Saving under BILL gives the row an id only on its first save; a new bill right
				// after seed gets 22.
				DataServiceHelper.save(BILL, view.getDataEntity());
			}
			// The success ids hold the bill's id, or nothing before its first save.
			bill.afterDoOperation(new AfterDoOperationEventArgs(operateKey, new OperationResult(Optional.ofNullable(view.getValue("id")).stream().toList())));
			// The key is recorded after afterDoOperation, so plugin actions appear before it in
			// the report.
			view.done.add(operateKey);
		}
		return shown(view);
	}

	public static void main(String[] args) {
		// Seeding happens once, so the bill saved in the BILL pass is still stored during the
		// AGENT pass.
		seed();
		for (String form : List.of(BILL, AGENT)) {
			System.out.println(form + " list, unsubmit 7: " + openList(form, "unsubmit", 7) + ", received: " + openList(form, "received").get(4));
			System.out.println("new bill " + openBill(form, ADDNEW) + " operations " + operate("previewprinttpl") + operate("save") + operate("submit")
					+ " selectors " + select("printtpl") + select("applyreason") + select("receiveway")
					+ " operations " + operate("previewprinttpl") + operate("submit") + operate("unsubmit"));
		}
		for (long user = 1002; user <= 1003; user++) {
			// Later openings look up person, org and templates for this user.
			RequestContext.get().setCurrUserId(user);
			System.out.println("user " + user + ": " + openBill(BILL, ADDNEW) + ", existing bill: " + openBill(BILL, EDIT));
		}
	}
}
