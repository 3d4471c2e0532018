package kd.swc.hcss.example;

import static kd.bos.bill.OperationStatus.*;

import java.util.*;

import kd.bos.bill.OperationStatus;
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

	public static final String BILL = "hcss_incomeproofbill", AGENT = "hcss_agentincomeproofbill";

	private static IncomeProofBillPlugin bill;

	/** Users 1001 to 1003 are persons in orgs 1 (one usable template), 2 (none) and 3 (two); 1001 is signed in. */
	public static void seed() {
		DataServiceHelper.clear();
		RequestContext.get().setCurrUserId(1001);
		for (long user = 1001; user <= 1003; user++) {
			row("hcss_personfile", "person", row("hcss_person", "user", user), "org", user % 10);
		}
		// org, status and enable of each template
		for (String tpl : List.of("1C1", "1A1", "1C0", "3C1", "3C1")) {
			row("hcss_incometpl", "org", tpl.charAt(0), "status", tpl.charAt(1), "enable", tpl.charAt(2), "sourcevid", 9);
		}
		for (String basedata : List.of("printtpl", "applyreason", "receiveway")) {
			row("hcss_" + basedata, "name", "on", "enable", "1");
			row("hcss_" + basedata, "name", "off", "enable", "0");
		}
		for (int i = 0; i < 4; i++) {
			row(BILL, "name", "B" + i, "creator", 1001 + i % 2, "datasource", i < 2 ? "1" : "2");
		}
	}

	private static long row(String entityName, Object... keyValues) {
		var row = new DynamicObject();
		for (int i = 0; i < keyValues.length; i += 2) {
			row.set((String) keyValues[i], keyValues[i + 1]);
		}
		DataServiceHelper.save(entityName, row);
		return row.getLong("id");
	}

	private static List<String> names(String entityName, List<QFilter> filters) {
		return Arrays.stream(DataServiceHelper.load(entityName, filters.toArray(new QFilter[0]))).map(row -> row.getString("name")).toList();
	}

	private static List<String> shown(Object view) {
		var shown = new ArrayList<>(((FormView) view).done);
		shown.addAll(HRMServiceHelper.CALLS);
		((FormView) view).done.clear();
		HRMServiceHelper.CALLS.clear();
		return shown;
	}

	/** L1 to L5: bills shown, creator.id default, print templates offered, fixed columns, what follows the operation. */
	public static List<Object> openList(String billFormId, String operateKey, Object... successPkIds) {
		var list = new IncomeProofBillList();
		list.setView(new ListView(billFormId));
		var columns = List.of(new ListColumn("billno"), new ListColumn("person.name"), new ListColumn("person.number"));
		list.beforeCreateListColumns(new BeforeCreateListColumnsArgs(columns));
		var creator = new FilterColumn("creator.id");
		list.filterContainerInit(new FilterContainerInitArgs(List.of(creator)));
		var setFilter = new SetFilterEvent(new BillList(billFormId));
		list.setFilter(setFilter);
		var printTpl = new BeforeFilterF7SelectEvent("printtpl.name");
		list.filterContainerBeforeF7Select(printTpl);
		list.afterDoOperation(new AfterDoOperationEventArgs(operateKey, new OperationResult(List.of(successPkIds))));
		return Arrays.asList(names(BILL, setFilter.getCustomQFilters()), creator.getDefaultValue(), names("hcss_printtpl", printTpl.getQfilters()),
				columns.stream().filter(ListColumn::isFixed).map(ListColumn::getKey).toList(), shown(list.getView()));
	}

	/** B1: the current user opens a bill form; gives its data, or the message of a cancelled opening. */
	public static String openBill(String formId, OperationStatus status) {
		var parameter = new FormShowParameter(formId, status);
		var view = new FormView(parameter, new DynamicObject());
		bill = new IncomeProofBillPlugin();
		bill.setView(view);
		var preOpen = new PreOpenFormEventArgs(parameter);
		bill.preOpenForm(preOpen);
		if (preOpen.isCancel()) {
			return preOpen.getCancelMessage();
		}
		bill.registerListener(new EventObject(view));
		if (ADDNEW == status) {
			bill.afterCreateNewData(new EventObject(view));
		}
		return view.getDataEntity().toString();
	}

	/** B2: the rows a field's selector offers; the first is picked. */
	public static List<String> select(String field) {
		var event = new BeforeF7SelectEvent(field);
		((BasedataEdit) bill.getView().getControl(field)).listeners.forEach(listener -> listener.beforeF7Select(event));
		bill.getModel().setValue(field, DataServiceHelper.load("hcss_" + field, event.getQfilters().toArray(new QFilter[0]))[0].get("id"));
		return names("hcss_" + field, event.getQfilters());
	}

	/** B3 to B5: runs an operation; save keeps the bill. */
	public static List<String> operate(String operateKey) {
		var args = new BeforeDoOperationEventArgs(new FormOperate(operateKey));
		bill.beforeDoOperation(args);
		if (!args.isCancel()) {
			if ("save".equals(operateKey)) {
				DataServiceHelper.save(BILL, bill.getModel().getDataEntity());
			}
			bill.afterDoOperation(new AfterDoOperationEventArgs(operateKey, null));
		}
		return shown(bill.getView());
	}

	public static void main(String[] args) {
		seed();
		for (String form : List.of(BILL, AGENT)) {
			System.out.println(form + " L1-L5, unsubmit 7: " + openList(form, "unsubmit", 7) + ", received: " + openList(form, "received").get(4));
			System.out.println("B1 " + openBill(form, ADDNEW) + " B3 B4 " + operate("previewprinttpl") + operate("save") + operate("submit")
					+ " B2 " + select("printtpl") + select("applyreason") + select("receiveway")
					+ " B3 B4 B5 " + operate("previewprinttpl") + operate("submit") + operate("unsubmit"));
		}
		for (long user = 1002; user <= 1003; user++) {
			RequestContext.get().setCurrUserId(user);
			System.out.println("B1 user " + user + ": " + openBill(BILL, ADDNEW) + ", existing bill: " + openBill(BILL, EDIT));
		}
	}
}
