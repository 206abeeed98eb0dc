/*
 * Part of the backend stand-in (see ApiStandIn): bill payment's categories and billers. Categories are kept in the
 * "billCategories" table (code -> BillCategoryBean fields), billers in "billers" (supplier code -> BillerBean fields,
 * with its "paymentCategory"), the user's past bills in "billPayments". A test fills the tables; the answers are
 * computed from them.
 */
package standin.api;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class BillPaymentEndpoints {

    private BillPaymentEndpoints() {
    }

    public static ApiStandIn register(ApiStandIn api) {
        Map<String, Object> categories = api.table("billCategories");
        Map<String, Object> billers = api.table("billers");
        Map<String, Object> payments = api.table("billPayments");
        api.on("billers/app/billPayment/billPaymentCategories/queryCategories",
                call -> new ArrayList<>(new TreeMap<>(categories).values()));
        api.on("billers/app/billPayment/billingInformation/queryBillingInformationList",
                call -> new ArrayList<>(new TreeMap<>(payments).values()));
        return api.on("billers/app/billSupplier/getBillersSuppliers", call -> {
            String category = call.required("paymentCategory");
            List<Object> list = new ArrayList<>();
            for (Object row : new TreeMap<>(billers).values()) {
                if (category.equals(((Map<?, ?>) row).get("paymentCategory"))) list.add(row);
            }
            Map<String, Object> page = new TreeMap<>();
            page.put("list", list);
            return page;
        });
    }
}
