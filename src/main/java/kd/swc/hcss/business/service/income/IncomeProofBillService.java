/*
 * Looks up the signed-in user's person and that person's org from stored rows, and builds the
 * required-field check run before bill operations. Each lookup takes the first matching row, and
 * gives an empty map or null when no row matches.
 */
package kd.swc.hcss.business.service.income;

import java.util.List;
import java.util.Map;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.DataServiceHelper;
import kd.swc.hcss.common.util.BaseResult;

public class IncomeProofBillService {

    public interface Decorator {
        BaseResult<?> beforeOperation(DynamicObject bill, OperateOption option, AbstractFormPlugin plugin);
    }

    public Map<String, Object> getCurPersonInfo() {
        DynamicObject[] persons = DataServiceHelper.load("hcss_person", new QFilter("user", "=", RequestContext.get().getCurrUserId()));
        return persons.length == 0 ? Map.of() : Map.of("person", persons[0].getLong("id"));
    }

    public Long getPersonFileOrgId(Long personId) {
        DynamicObject[] personFiles = DataServiceHelper.load("hcss_personfile", new QFilter("person", "=", personId));
        return personFiles.length == 0 ? null : personFiles[0].getLong("org");
    }

    public Decorator decorator(String operateKey) {
        // submit checks all five keys; any other operation checks only person and incometpl, in
        // this order.
        List<String> keys = List.of("person", "incometpl", "applyreason", "receiveway", "printtpl").subList(0, "submit".equals(operateKey) ? 5 : 2);
        return (bill, option, plugin) -> {
            for (String key : keys) {
                // A missing key and a null value both fail. Only the first empty key is reported:
                // a submit that lacks applyreason gives "applyreason不能为空。".
                if (bill.get(key) == null) {
                    return new BaseResult<>(false, key + ResManager.loadKDString("不能为空。", "IncomeProofBillService_0", "swc-hcss-business"));
                }
            }
            // A success carries a null message.
            return new BaseResult<>(true, null);
        };
    }
}
