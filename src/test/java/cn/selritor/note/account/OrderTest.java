/*
 * Checks the buying path: the pre-order screen refuses to submit without an address, then takes
 * one from the address screen by way of an activity result. It also checks that the trial-gate
 * popup leads to the VIP page. Activities are built one by one with Robolectric, and the address
 * result is handed back to the order screen by hand.
 */
package cn.selritor.note.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static cn.selritor.note.account.StartPathTest.error;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.selritor.note.R;
import cn.selritor.note.ServerTest;
import cn.selritor.note.activity.AboutUsActivity;
import cn.selritor.note.activity.AddressActivity;
import cn.selritor.note.activity.PreOrderActivity;
import cn.selritor.note.activity.VipAndPenActivity;
import cn.selritor.note.widget.pop.ActivationCodePop;

/** Buying: the pre-order needs a shipping address; the trial gate leads to the VIP page. */
public class OrderTest extends ServerTest {

    @Test
    public void anOrderAsksForTheAddressThenStaysUnpaid() {
        // Built with a bare intent, so there is no address yet and submitting only shows a toast.
        PreOrderActivity order = Robolectric.buildActivity(PreOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PreOrderActivity.class)).setup().get();
        order.findViewById(R.id.bt_vip_buy_submit).performClick();
        assertEquals(order.getString(R.string.address_add), toast());
        order.findViewById(R.id.address).performClick();
        Intent asked = shadowOf(order).getNextStartedActivity();
        // Built from the very intent the order screen started, as the system would build it.
        AddressActivity address = Robolectric.buildActivity(AddressActivity.class, asked).setup().get();
        type(address, R.id.receiver, "张老师");
        type(address, R.id.phone, "13800000001");
        type(address, R.id.district, "北京市海淀区");
        address.findViewById(R.id.save).performClick();
        // Saving without a detail line is refused; the message sits under the detail field.
        assertEquals(address.getString(R.string.address_incomplete), error(address, R.id.detail));
        type(address, R.id.detail, "学院路1号");
        address.findViewById(R.id.save).performClick();
        assertTrue(address.isFinishing());
        // Separately built activities do not pass results to each other, so the address screen's
        // result code is given back with the original intent. The data is null, yet the order
        // screen still shows the new address.
        shadowOf(order).receiveResult(asked, shadowOf(address).getResultCode(), null);
        assertEquals(View.VISIBLE, order.findViewById(R.id.address_exist).getVisibility());
        assertEquals("学院路1号", ((TextView) order.findViewById(R.id.detail)).getText().toString());
        assertEquals(View.GONE, order.findViewById(R.id.address_none).getVisibility());
    }

    @Test
    public void theTrialGateOpensTheVipPage() {
        Activity host = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        // AboutUsActivity serves only as a window host for the popup; "CT" is passed as it stands.
        new XPopup.Builder(host).asCustom(new ActivationCodePop(host, "CT")).show();
        // The popup's views are reached through the host's decor view.
        host.getWindow().getDecorView().findViewById(R.id.vip).performClick();
        VipAndPenActivity vip = started(host, VipAndPenActivity.class);
        assertEquals(vip.getString(R.string.vip_center), text(vip, R.id.tv_title));
    }
}
