/*
 * Takes one server-created order through the unified pay page in two rounds. First, a claimed
 * payment on the unpaid order leaves the page open; then, after the order is cancelled, the same
 * claim closes the page. createOrder posts an order and waits for the result. payAndClaimPaid
 * replays starting a payment and coming back. dialogSaying picks a showing dialog by its exact
 * message.
 */
package com.pelreren.client3.pay;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.pelreren.client3.LoginSession;
import com.pelreren.client3.R;
import com.pelreren.client3.pay.model.CreateUnifyPayOrderModel;
import com.pelreren.client3.pay.model.CreateUnifyPayOrderModel2;
import com.pelreren.client3.service.SignedInUser;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The order states the unified payment page (H5 "jumpUnifyPay") rests on: back from a started
 * payment, the user's "已支付成功" is checked with the server; an unpaid order keeps the page, a
 * cancelled one closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class UnifyPayActivityTest {

    @Test
    public void anUnpaidOrderStaysAndACancelledOneCloses() {
        LoginSession.resetBackend();
        SignedInUser.signIn();
        // The order must exist before the page opens, since the page is started with its order
        // number, sip order number and expiry.
        CreateUnifyPayOrderModel order = createOrder();
        Activity h5 = Robolectric.buildActivity(Activity.class).setup().get();
        UnifyPayActivity.start(h5, false, order.getOrderNo(), order.getSipOrderNo(), order.getExpireTime(), "300.00", "01", null, null);
        ActivityController<UnifyPayActivity> controller = Robolectric.buildActivity(UnifyPayActivity.class,
                shadowOf(h5).getNextStartedActivity()).setup();
        UnifyPayActivity pay = controller.get();
        // The method row is waited on until visible and only then tapped to choose it.
        SignedInUser.await(() -> pay.findViewById(R.id.rl_cgb_models).getVisibility() == View.VISIBLE);
        LoginSession.click(pay.findViewById(R.id.rl_cgb_models));

        payAndClaimPaid(controller);
        SignedInUser.await(() -> ShadowToast.showedToast("您尚未支付成功，请稍后再试"));
        assertFalse(pay.isFinishing());

        // Cancelling goes through the confirmation dialog; its cancel_button is the one that leads
        // to the "订单取消成功" toast.
        LoginSession.click(pay.findViewById(R.id.tv_unify_pay_cancel));
        LoginSession.click(dialogSaying("是否确认取消支付？").findViewById(R.id.cancel_button));
        SignedInUser.await(() -> ShadowToast.showedToast("订单取消成功"));
        // The second claim now meets the cancelled order, so the expected outcome changes from
        // staying open to finishing.
        payAndClaimPaid(controller);
        SignedInUser.await(() -> ShadowToast.showedToast("当前订单已取消"));
        assertTrue(pay.isFinishing());
    }

    private static void payAndClaimPaid(ActivityController<UnifyPayActivity> controller) {
        UnifyPayActivity pay = controller.get();
        LoginSession.click(pay.findViewById(R.id.tv_unify_pay_confirm));
        // payStart must be set before the pause and resume, or the return from paying would have
        // no started payment behind it.
        SignedInUser.await(pay::getPayStart);
        // Pausing and resuming the controller plays leaving for the pay app and coming back. The
        // dialog tapped next is looked up only after this step.
        controller.pause().resume();
        LoginSession.click(dialogSaying("如您已确认款项被扣除，说明您已支付成功，可点击“已支付成功”").findViewById(R.id.cancel_button));
    }

    /** The order an H5 page creates before it hands over to the page. */
    static CreateUnifyPayOrderModel createOrder() {
        // The body carries the project, service type and amount that the page is later started
        // with.
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectCode", "P001");
        params.put("serviceType", "01");
        params.put("amount", "300.00");
        AtomicReference<CreateUnifyPayOrderModel> order = new AtomicReference<>();
        // The callback stores into an AtomicReference because the anonymous listener can only
        // capture an effectively final holder. A failed answer becomes an AssertionError carrying
        // the server's description.
        HttpClient.post("payment/order/createOrder.do", params, new SimpleHttpListener<CreateUnifyPayOrderModel2>() {
            @Override
            public void onSucceed(CreateUnifyPayOrderModel2 result) {
                order.set(result.getResult());
            }

            @Override
            public void onFailed(CreateUnifyPayOrderModel2 result) {
                throw new AssertionError(result.getDesc());
            }
        });
        // Returns only once onSucceed has stored a non-null order.
        SignedInUser.await(() -> order.get() != null);
        return order.get();
    }

    /**
     * Walks every recorded dialog and keeps the last showing one whose content text equals the
     * given text exactly, so a newer dialog with the same message wins. Dialogs without that text
     * view are skipped, and null is returned when nothing matches.
     */
    private static Dialog dialogSaying(String text) {
        Dialog found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView content = dialog.isShowing() ? dialog.findViewById(R.id.content_text) : null;
            if (content != null && text.equals(content.getText().toString())) {
                found = dialog;
            }
        }
        return found;
    }
}
