/*
 * Reads the template data offered on income proof bills: the ids of print templates enabled with
 * "1", and the income templates of one org that are audited and enabled.
 */
package kd.swc.hcss.business.service.income;

import java.util.Arrays;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.DataServiceHelper;

public class IncomeProofTplService {

    public List<String> getEnablePrintTplIds() {
        return Arrays.stream(DataServiceHelper.load("hcss_printtpl", new QFilter("enable", "=", "1")))
                .map(printTpl -> printTpl.getString("id")).toList();
    }

    // audited (C) and enabled
    public DynamicObject[] getAuditAndEnableDataArrayByOrg(Long orgId) {
        // All three filters must match. With the host's seed, org 1 yields one template, org 2
        // none and org 3 two.
        return DataServiceHelper.load("hcss_incometpl", new QFilter("org", "=", orgId), new QFilter("status", "=", "C"),
                new QFilter("enable", "=", "1"));
    }
}
