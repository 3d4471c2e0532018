/*
 * Base for income proof bill plugins. It holds the two services from DomainFactory and offers
 * subclasses a new-data set-up, a PDF preview and a selector filter. As a BeforeF7SelectListener
 * it limits the printtpl selector to enabled print template ids, and every other field to rows
 * with enable "1".
 */
package kd.swc.hcss.formplugin.web.income;

import kd.bos.bill.AbstractBillPlugIn;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.form.field.events.BeforeF7SelectEvent;
import kd.bos.form.field.events.BeforeF7SelectListener;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.PrintServiceHelper;
import kd.hr.hbp.common.util.DomainFactory;
import kd.swc.hcss.business.handle.action.FieldsHandle;
import kd.swc.hcss.business.service.income.IncomeProofBillService;
import kd.swc.hcss.business.service.income.IncomeProofTplService;
import kd.swc.hcss.common.enums.HandleTypeEnum;

public abstract class AbstractIncomeProofBillPlugin extends AbstractBillPlugIn implements BeforeF7SelectListener {

    protected IncomeProofBillService incomeProofBillService = DomainFactory.getInstance(IncomeProofBillService.class);

    protected IncomeProofTplService incomeProofTplService = DomainFactory.getInstance(IncomeProofTplService.class);

    protected FieldsHandle getViewHandle(HandleTypeEnum handleType) {
        return FieldsHandle.of(handleType);
    }

    protected void afterCreateNewDataInitData() {
        for (String key : new String[] {"person", "incometpl", "org"}) {
            // These values come from the show parameter's custom params, so they must be put there
            // before afterCreateNewData. In the host test, user 1001's new bill ends as {person=1,
            // incometpl=9, org=1, datasource=1}.
            this.getModel().setValue(key, this.getView().getFormShowParameter().getCustomParam(key));
        }
        // Every bill set up here gets datasource "1"; the host test lists datasource "1" bills on
        // the BILL list and datasource "2" bills on the agent list.
        this.getModel().setValue("datasource", "1");
    }

    protected void previewIncomeProofBillPdf() {
        Object printTplId = this.getModel().getValue("printtpl");
        // Without a print template only a tip is shown and no URL is opened.
        if (printTplId == null) {
            this.getView().showTipNotification(ResManager.loadKDString("请选择打印模板。", "AbstractIncomeProofBillPlugin_0", "swc-hcss-formplugin"));
            return;
        }
        // The URL is built from the bill's id and the template id; in the host, saved bill 22 with
        // template "on" opens /print/22/on.pdf.
        this.getView().openUrl(PrintServiceHelper.getPreviewUrl(this.getModel().getValue("id"), printTplId));
    }

    @Override
    public void beforeF7Select(BeforeF7SelectEvent beforeF7SelectEvent) {
        boolean printTpl = "printtpl".equals(beforeF7SelectEvent.getFieldName());
        // For example, printtpl gets id in [on], so only "on" is offered, and applyreason gets
        // enable = 1, which also leaves "on".
        beforeF7SelectEvent.getQfilters().add(printTpl ? new QFilter("id", "in", incomeProofTplService.getEnablePrintTplIds()) : new QFilter("enable", "=", "1"));
    }
}
