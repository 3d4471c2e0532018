/*
 * Form plugin for a single income-proof bill; when the opened form is "hcss_agentincomeproofbill",
 * it skips most of its own steps. When a new bill opens, it finds the current person, that
 * person's organisation, and the templates enabled in that organisation. Exactly one template lets
 * the form open, with person, template source vid and org passed as custom parameters; otherwise
 * opening is cancelled with a message. Save and submit run the bill service's per-operation checks
 * and cancel with a result dialog on failure. A successful unsubmit asks the remote batchRevocation
 * service to revoke the open bill.
 */
package kd.swc.hcss.formplugin.web.income;

import com.google.common.collect.Lists;

import java.util.EventObject;

import kd.bos.bill.OperationStatus;
import kd.bos.context.RequestContext;
import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.form.ConfirmCallBackListener;
import kd.bos.form.FormShowParameter;
import kd.bos.form.events.AfterDoOperationEventArgs;
import kd.bos.form.events.BeforeDoOperationEventArgs;
import kd.bos.form.events.PreOpenFormEventArgs;
import kd.bos.form.field.BasedataEdit;
import kd.bos.form.field.events.BeforeF7SelectEvent;
import kd.bos.form.operate.FormOperate;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.hr.hbp.business.servicehelper.HRMServiceHelper;
import kd.swc.hcss.business.handle.action.FormHandle;
import kd.swc.hcss.common.enums.HandleTypeEnum;
import kd.swc.hcss.common.util.BaseResult;

/**
 * 收入证明申请单插件
 *
 */
public class IncomeProofBillPlugin extends AbstractIncomeProofBillPlugin {

    /**
     * Used only to record that an organisation did not have exactly one template.
     */
    private static final Log LOGGER = LogFactory.getLog(IncomeProofBillPlugin.class);

    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);
        // Each of the three basedata fields registers this plugin as its F7 listener, so
        // beforeF7Select runs when any of them opens a selector.
        BasedataEdit printTpl = this.getView().getControl("printtpl");
        printTpl.addBeforeF7SelectListener(this);
        BasedataEdit applyReason = this.getView().getControl("applyreason");
        applyReason.addBeforeF7SelectListener(this);
        BasedataEdit receiveWay = this.getView().getControl("receiveway");
        receiveWay.addBeforeF7SelectListener(this);
    }

    @Override
    public void preOpenForm(PreOpenFormEventArgs args) {
        super.preOpenForm(args);
        String formId = args.getFormShowParameter().getFormId();
        // The agent form opens without this template lookup or its custom parameters.
        if ("hcss_agentincomeproofbill".equals(formId)){
            return;
        }
        FormShowParameter formShowParameter = args.getFormShowParameter();
        OperationStatus status = formShowParameter.getStatus();
        // Only new bills go through the lookup; existing bills open without it.
        if (OperationStatus.ADDNEW != status) {
            return;
        }
        // 当前用户的人员id
        Long personId = (Long) incomeProofBillService.getCurPersonInfo().getOrDefault("person", 0L);
        // 人员id查询所属组织
        Long orgId = incomeProofBillService.getPersonFileOrgId(personId);
        // 获取组织下已启用的收入证明模板
        DynamicObject[] tplDataArray = incomeProofTplService.getAuditAndEnableDataArrayByOrg(orgId);
        // Zero templates, more than one (for example two enabled in the same organisation), or a
        // null result all cancel the opening.
        if (tplDataArray != null && tplDataArray.length == 1) {
            formShowParameter.setCustomParam("person", personId);
            // The template's "sourcevid" value, not its id, is passed as the incometpl parameter.
            formShowParameter.setCustomParam("incometpl", tplDataArray[0].getLong("sourcevid"));
            formShowParameter.setCustomParam("org", orgId);
        } else {
            LOGGER.info("tpl size is not one,orgId is {}", orgId);
            args.setCancelMessage(ResManager.loadKDString("无可用收入证明方案，无法申请。","IncomeProofDetailPlugin_1", "swc-hcss-formplugin",new Object[0]));
            // Cancelling here stops the form from opening and shows the message set just above.
            args.setCancel(true);
        }
    }

    @Override
    public void afterCreateNewData(EventObject e) {
        String formId = this.getView().getFormShowParameter().getFormId();
        if ("hcss_agentincomeproofbill".equals(formId)){
            return;
        }
        // The inherited new-data initialisation runs only for forms other than the agent form.
        afterCreateNewDataInitData();
    }

    @Override
    public void beforeDoOperation(BeforeDoOperationEventArgs args) {
        super.beforeDoOperation(args);
        // If a parent step already cancelled the operation, no preview or checks run.
        if (args.isCancel()) {
            return;
        }
        FormOperate source = (FormOperate) args.getSource();
        OperateOption option = source.getOption();
        String operateKey = source.getOperateKey();
        // 预览pdf
        if ("previewprinttpl".equals(operateKey)) {
            // The preview runs before the operation and does not cancel it.
            previewIncomeProofBillPdf();
        } else if ("submit".equals(operateKey) || "save".equals(operateKey)) {
            // 校验单据信息是否符合要求
            DynamicObject billBaseData = this.getModel().getDataEntity();
            // decorator(operateKey) chooses the check by operation key, so save and submit can
            // validate the current data entity differently.
            BaseResult<?> baseResult = incomeProofBillService.decorator(operateKey).beforeOperation(billBaseData, option, this);
            if (!baseResult.isSuccess()) {
                // The operation is cancelled first; the listener keyed by operateKey routes any
                // confirm dialog's answer back to this plugin.
                args.setCancel(true);
                FormHandle handle = (FormHandle) this.getViewHandle(HandleTypeEnum.FORM_HANDLE);
                handle.dealOperationResult(this.getView(), baseResult, new ConfirmCallBackListener(operateKey, this));
            }
        }
    }

    @Override
    public void afterDoOperation(AfterDoOperationEventArgs afterDoOperationEventArgs){
        String formId = this.getView().getFormShowParameter().getFormId();
        if ("hcss_agentincomeproofbill".equals(formId)){
            return;
        }
        String operateKey = afterDoOperationEventArgs.getOperateKey();
        // Sends a one-element list with this bill's id as a string plus the current user id.
        if("unsubmit".equals(operateKey) && !afterDoOperationEventArgs.getOperationResult().getSuccessPkIds().isEmpty()){
            //撤回后，活动实例及关联的子实例全部进入“已撤回”状态
            HRMServiceHelper.invokeHRMPService("hrcs", "IHRCSActivityService", "batchRevocation",
                    new Object[]{Lists.newArrayList(this.getModel().getDataEntity().getString("id")), RequestContext.get().getCurrUserId()});
        }
        // The agent form returns earlier and never reaches this parent after-operation handling.
        super.afterDoOperation(afterDoOperationEventArgs);
    }

    @Override
    public void beforeF7Select(BeforeF7SelectEvent beforeF7SelectEvent) {
        String formId = this.getView().getFormShowParameter().getFormId();
        if ("hcss_agentincomeproofbill".equals(formId)){
            return;
        }
        // For the agent form, the inherited filtering of the three registered fields is skipped.
        super.beforeF7Select(beforeF7SelectEvent);
    }
}
