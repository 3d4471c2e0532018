/*
 * Restricts and shapes the income-proof bill list based on the bill form the list shows. For the
 * form "hcss_agentincomeproofbill", the list shows only rows with datasource "2", and the creator
 * filter defaults to the current user. For any other form, the list shows only rows the current
 * user created with datasource "1". Print template choices in the filter panel are narrowed to the
 * ids the template service returns, and each form fixes a different set of columns. After receive,
 * unsubmit or abandon the list refreshes, and a successful unsubmit also sends the affected ids to
 * the remote batchRevocation service.
 */
package kd.swc.hcss.formplugin.web.income;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import kd.bos.context.RequestContext;
import kd.bos.filter.FilterColumn;
import kd.bos.form.events.AfterDoOperationEventArgs;
import kd.bos.form.events.BeforeCreateListColumnsArgs;
import kd.bos.form.events.FilterContainerInitArgs;
import kd.bos.form.events.SetFilterEvent;
import kd.bos.form.field.events.BeforeFilterF7SelectEvent;
import kd.bos.list.BillList;
import kd.bos.mvc.list.ListView;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRMServiceHelper;
import kd.hr.hbp.common.util.DomainFactory;
import kd.swc.hcss.business.service.income.IncomeProofTplService;
import kd.swc.hcss.common.common.IncomeProofCommon;
import kd.swc.hcss.common.enums.HandleTypeEnum;
import kd.swc.hcss.formplugin.web.AbstractHcssListPlugin;

/**
 * 收入证明申请单列表相关功能实现类
 *
 */
public class IncomeProofBillList extends AbstractHcssListPlugin implements IncomeProofCommon {

    /**
     * Taken once per plugin instance from DomainFactory and used only when the print template
     * filter opens its selector.
     */
    private IncomeProofTplService incomeProofTplService = DomainFactory.getInstance(IncomeProofTplService.class);

    @Override
    public void setFilter(SetFilterEvent e) {
        BillList source = (BillList) e.getSource();
        String billFormId = source.getBillFormId();
        // Returning here leaves the agent list unrestricted by creator, so it spans every
        // creator's rows with datasource "2".
        if ("hcss_agentincomeproofbill".equals(billFormId)) {
            e.addCustomQFilter(new QFilter("datasource", "=", "2"));
            return;
        }
        // Both filters apply together, so a row must have been created by the current user and
        // also have datasource "1".
        e.addCustomQFilter(new QFilter("creator", "=", RequestContext.get().getCurrUserId()));
        e.addCustomQFilter(new QFilter("datasource", "=", "1"));
    }

    @Override
    public void filterContainerInit(FilterContainerInitArgs args) {
        super.filterContainerInit(args);
        ListView view = (ListView) this.getView();
        String billFormId = view.getBillFormId();
        // This only sets the value the creator filter starts with; the user can change it, and
        // setFilter adds no creator condition for this form.
        if ("hcss_agentincomeproofbill".equals(billFormId)) {
            // 代办列表创建人过滤默认为当前用户
            List<FilterColumn> commonFilterColumns = args.getCommonFilterColumns();
            commonFilterColumns.forEach(filterColumn -> {
                String fieldName = filterColumn.getFieldName();
                if ("creator.id".equals(fieldName)) {
                    // The default value is the user id as a string, so user id 1001 becomes
                    // "1001".
                    filterColumn.setDefaultValue(RequestContext.get().getCurrUserId() + "");
                }
            });
        }
    }

    @Override
    public void filterContainerBeforeF7Select(BeforeFilterF7SelectEvent args) {
        super.filterContainerBeforeF7Select(args);
        String fieldName = args.getFieldName();

        List<QFilter> filters = args.getQfilters();

        if ("printtpl.name".equals(fieldName)) {
            // The selector then offers only templates whose id is in this list.
            List<String> enablePrintTplIds = incomeProofTplService.getEnablePrintTplIds();
            filters.add(new QFilter("id", "in", enablePrintTplIds));
        }

    }

    @Override
    public void beforeCreateListColumns(BeforeCreateListColumnsArgs args) {
        ListView view = (ListView) this.getView();
        // 获取单据标识
        String billFormId = view.getBillFormId();
        // 代办--列表固定列
        if ("hcss_agentincomeproofbill".equals(billFormId)) {
            // The agent list fixes the bill number, person name and person number columns, while
            // other lists fix only the bill number.
            this.getViewHandle(HandleTypeEnum.FIELDS_HANDLE)
                    .setFixed(getView(), args.getListColumns(), Arrays.asList("billno", "person.name", "person.number"));
        } else {
            // 人力上报--列表固定列
            this.getViewHandle(HandleTypeEnum.FIELDS_HANDLE)
                    .setFixed(getView(), args.getListColumns(), Collections.singletonList("billno"));
        }
    }

    @Override
    public void afterDoOperation(AfterDoOperationEventArgs args) {
        super.afterDoOperation(args);
        String operateKey = args.getOperateKey();
        if ("received".equals(operateKey) || "unsubmit".equals(operateKey) || "abandoned".equals(operateKey)) {
            // 领取、撤销或废弃后，刷新数据
            this.getView().invokeOperation("refresh");
            // No remote call is made when there is no operation result or nothing succeeded, so
            // only bills that were actually unsubmitted are revoked.
            if("unsubmit".equals(operateKey) && args.getOperationResult() != null && !args.getOperationResult().getSuccessPkIds().isEmpty()){
                //撤回后，活动实例及关联的子实例全部进入“已撤回”状态
                List<String> successPkIdsList = args.getOperationResult().getSuccessPkIds().stream().map(Object::toString).collect(Collectors.toList());
                HRMServiceHelper.invokeHRMPService("hrcs", "IHRCSActivityService", "batchRevocation", new Object[] {successPkIdsList, RequestContext.get().getCurrUserId()});
            }

        }
    }

}
