/*
 * Runs IncomeProofHost scenarios on freshly seeded rows and compares the string form of each
 * result with a fixed expectation.
 */
package kd.swc.hcss.example;

import static kd.bos.bill.OperationStatus.*;
import static kd.swc.hcss.example.IncomeProofHost.*;
import static org.junit.Assert.*;

import org.junit.*;

import kd.bos.context.RequestContext;

public class IncomeProofHostTest {

	/**
	 * The remote call logged on a revoke; in the report it is followed by the success ids and the
	 * user.
	 */
	private static final String REVOKE = "hrcs.IHRCSActivityService.batchRevocation";

	@Before
	public void seedRows() {
		// Seeding before each test resets the ids, which the expected bill id 22 relies on.
		seed();
	}

	@Test
	public void listsDifferByForm() {
		// For unsubmit of pk 7 on the BILL form the test expects: rows [B0], no creator default,
		// print template [on], only billno fixed, then a refresh and a revoke of [7] for user
		// 1001.
		assertEquals("[[B0], null, [on], [billno], [refresh, " + REVOKE + "[[7], 1001]]]", "" + openList(BILL, "unsubmit", 7));
		// The agent list shows B2 and B3, defaults the creator filter to 1001, fixes all three
		// columns and only refreshes.
		assertEquals("[[B2, B3], 1001, [on], [billno, person.name, person.number], [refresh]]", "" + openList(AGENT, "received", 7));
		// Without success ids, or after abandoned, only a refresh is expected.
		assertEquals("[refresh][refresh]", "" + openList(BILL, "unsubmit").get(4) + openList(BILL, "abandoned").get(4));
	}

	@Test
	public void newBillNeedsExactlyOneUsableTemplate() {
		// User 1001's single template gives the new bill its data; the agent form gives an empty
		// row.
		assertEquals("{person=1, incometpl=9, org=1, datasource=1}{}", openBill(BILL, ADDNEW) + openBill(AGENT, ADDNEW));
		RequestContext.get().setCurrUserId(1003);
		// User 1003 has two templates, so the new bill is cancelled with this message, while an
		// EDIT opening gives the empty row.
		assertEquals("无可用收入证明方案，无法申请。{}", openBill(BILL, ADDNEW) + openBill(BILL, EDIT));
	}

	@Test
	public void billSelectsPreviewsChecksAndRevokes() {
		openBill(BILL, ADDNEW);
		// Before selection, preview gives a tip, unsubmit has no id to revoke, save succeeds and
		// submit fails on applyreason. After each selector offers only "on", preview opens bill
		// 22's PDF and unsubmit revokes id 22 for user 1001.
		assertEquals("[tip: 请选择打印模板。, previewprinttpl][unsubmit][save][confirm: applyreason不能为空。 (submit)][on][on][on]"
				+ "[open: /print/22/on.pdf, previewprinttpl][submit][unsubmit, " + REVOKE + "[[22], 1001]]",
				"" + operate("previewprinttpl") + operate("unsubmit") + operate("save") + operate("submit") + select("printtpl") + select("applyreason") + select("receiveway")
				+ operate("previewprinttpl") + operate("submit") + operate("unsubmit"));
		openBill(AGENT, ADDNEW);
		// On the agent form, save stops at the missing person, the print template selector is
		// unfiltered and unsubmit without an id makes no remote call.
		assertEquals("[confirm: person不能为空。 (save)][on, off][unsubmit]", "" + operate("save") + select("printtpl") + operate("unsubmit"));
	}
}
