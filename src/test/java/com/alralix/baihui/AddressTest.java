/*
 * Robolectric tests that drive the address screens through their views, then check the result on
 * the server, read with post. The signed-in account starts with one default address: 王小惠's, in
 * 西湖区, with id 1. Tests add a second address either through the edit screen or straight through
 * the API. Waits poll until the list adapter and its laid-out rows agree, because the screens load
 * their data asynchronously.
 */
package com.alralix.baihui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.alralix.baihui.ui.goods.AddressListActivity;
import com.alralix.baihui.ui.goods.EditAddressActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import widget.WheelView;

/** Shipping addresses: list, add with the province/city/district picker, edit, set default, delete. */
public class AddressTest extends AppTestCase {

    private JsonArray addresses() throws Exception {
        // Reads the account's addresses as the server holds them, in list order, independent of
        // the UI.
        return post("memberAddress/index", "sessionid", sessionid()).getAsJsonArray("data");
    }

    private void addSecondAddress() throws Exception {
        // Adds 李四's non-default Beijing address through the API, so the test starts with two rows;
        // the response is not checked.
        post("memberAddress/add", "sessionid", sessionid(), "true_name", "李四", "mob_phone", "13900000009",
                "pid", "110000", "cid", "110100", "aid", "110105", "area_info", "北京市-北京市-朝阳区",
                "address", "建国路1号", "is_default", "0");
    }

    private static RecyclerView addressList(AddressListActivity list, int rows) {
        RecyclerView rv = list.findViewById(R.id.address_list);
        // Waiting on the child count as well ensures the rows are laid out, not only counted by
        // the adapter.
        waitFor("the address list", () -> rv.getAdapter().getItemCount() == rows && rv.getChildCount() == rows);
        return rv;
    }

    private static void wheels(View v, List<WheelView> out) {
        // Collects every WheelView below v depth first, in child order, which is the order the
        // test indexes them by.
        if (v instanceof WheelView) {
            out.add((WheelView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                wheels(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Drags a wheel up by the given number of rows, as a finger does. */
    private static void drag(WheelView wheel, int rows) {
        // The wheel is treated as five rows tall, so a height of 250 gives 50 px per row.
        float row = wheel.getHeight() / 5f;
        long t = SystemClock.uptimeMillis();
        // The finger starts one pixel above the bottom edge. Dragging 2 rows at 50 px moves it
        // from 249 to 148, and the extra pixel carries it just past the row boundary.
        float y = wheel.getHeight() - 1;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, y - rows * row - 1, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, y - rows * row - 1, 0));
        // idle lets the wheel settle on its new row before the next step.
        idle();
    }

    @Test
    public void newAddressIsPickedFromTheRegionWheelsAndListed() throws Exception {
        signIn();
        AddressListActivity list = launch(AddressListActivity.class);
        // The list starts with one row: the account's default address.
        RecyclerView rows = addressList(list, 1);
        assertEquals("王小惠", text(item(rows, 0, R.id.name)));
        list.findViewById(R.id.tv_action).performClick();
        EditAddressActivity edit = follow(list, EditAddressActivity.class);
        assertEquals("新增地址", text(edit.findViewById(R.id.tv_title)));

        type(edit, R.id.name, "李四");
        type(edit, R.id.phone, "13900000009");
        edit.findViewById(R.id.area).performClick();
        idle();
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(picker.isShowing());
        List<WheelView> w = new ArrayList<>();
        // The picker must hold exactly three wheels, which are dragged by index below.
        wheels(picker.getContentView(), w);
        assertEquals(3, w.size());
        // Dragging the first wheel 2 rows and the third wheel 1 row selects 浙江省-杭州市-西湖区, as the
        // assertions below show.
        drag(w.get(0), 2);
        drag(w.get(2), 1);
        // selectPCD2 confirms the choice, closes the popup and writes the area text.
        picker.getContentView().findViewById(R.id.selectPCD2).performClick();
        idle();
        assertFalse(picker.isShowing());
        assertEquals("浙江省-杭州市-西湖区", text(edit.findViewById(R.id.area)));
        type(edit, R.id.detailAddr, "文一路8号");
        edit.findViewById(R.id.save_address).performClick();
        // The save finishes the edit screen, and the list is expected to reload with the new row.
        waitFor("the save", edit::isFinishing);

        addressList(list, 2);
        JsonObject added = addresses().get(1).getAsJsonObject();
        assertEquals("李四", added.get("true_name").getAsString());
        // The server receives the region codes of the picked entries, and the new address is not
        // the default.
        assertEquals("330000", added.get("pid").getAsString());
        assertEquals("330100", added.get("cid").getAsString());
        assertEquals("330106", added.get("aid").getAsString());
        assertEquals("0", added.get("is_default").getAsString());
        // The list row joins the area and the detailed address with a space.
        assertEquals("浙江省-杭州市-西湖区 文一路8号", text(item(rows, 1, R.id.address)));
    }

    private static void saveAndExpect(EditAddressActivity edit, String toast) {
        // idle first, so text typed earlier is applied before the click.
        idle();
        edit.findViewById(R.id.save_address).performClick();
        // Each save with a missing field shows exactly this toast and does not leave the screen.
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        idle();
    }

    @Test
    public void everyFieldIsRequiredBeforeSaving() throws Exception {
        signIn();
        EditAddressActivity edit = launch(EditAddressActivity.class);
        saveAndExpect(edit, "请输入收货人姓名");
        type(edit, R.id.name, "李四");
        // Ten digits are rejected; the phone number must have 11.
        type(edit, R.id.phone, "1390000000");
        saveAndExpect(edit, "请输入11位手机号码");
        type(edit, R.id.phone, "13900000009");
        saveAndExpect(edit, "请选择省市区");
        edit.findViewById(R.id.area).performClick();
        idle();
        // Confirming without touching the wheels takes each wheel's first entry, as shown below.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.selectPCD2).performClick();
        assertEquals("北京市-北京市-东城区", text(edit.findViewById(R.id.area)));
        saveAndExpect(edit, "请输入详细地址");
        assertFalse(edit.isFinishing());
        // After all these checks, the server still holds only the starting address.
        assertEquals(1, addresses().size());
    }

    @Test
    public void addressIsEditedFromTheList() throws Exception {
        signIn();
        AddressListActivity list = launch(AddressListActivity.class);
        RecyclerView rows = addressList(list, 1);
        item(rows, 0, R.id.editLayout).performClick();
        EditAddressActivity edit = follow(list, EditAddressActivity.class);
        assertEquals("编辑地址", text(edit.findViewById(R.id.tv_title)));
        // The edit screen shows this address's area as 浙江省杭州市西湖区, with no separators.
        assertEquals("浙江省杭州市西湖区", text(edit.findViewById(R.id.area)));
        assertEquals("文三路100号", text(edit.findViewById(R.id.detailAddr)));
        type(edit, R.id.detailAddr, "文三路200号");
        edit.findViewById(R.id.save_address).performClick();
        waitFor("the save", edit::isFinishing);
        waitFor("the list to reload", () -> text(item(rows, 0, R.id.address)).endsWith("文三路200号"));
        JsonObject a = addresses().get(0).getAsJsonObject();
        // Editing updates the same record: the id, district code and default flag stay the same,
        // and no record is added.
        assertEquals("1", a.get("id").getAsString());
        assertEquals("330106", a.get("aid").getAsString());
        assertEquals("1", a.get("is_default").getAsString());
        assertEquals(1, addresses().size());
    }

    @Test
    public void defaultMovesToTheTappedAddressAndDeletedOnesLeave() throws Exception {
        signIn();
        addSecondAddress();
        AddressListActivity list = launch(AddressListActivity.class);
        RecyclerView rows = addressList(list, 2);
        // Tapping the second row's default control moves the default on the server, and waitFor
        // polls for it there.
        item(rows, 1, R.id.defaultAddress).performClick();
        waitFor("the default", () -> {
            try {
                return "1".equals(addresses().get(1).getAsJsonObject().get("is_default").getAsString());
            } catch (Exception e) {
                // The lambda cannot throw the checked exception of addresses(), so it is rethrown
                // as an AssertionError, which fails the wait.
                throw new AssertionError(e);
            }
        });
        assertEquals("0", addresses().get(0).getAsJsonObject().get("is_default").getAsString());
        // getAddressDefault agrees with the flags in the list.
        assertEquals("李四", post("memberAddress/getAddressDefault", "sessionid", sessionid())
                .getAsJsonObject("data").get("true_name").getAsString());

        // idle before the delete lets the list settle after the default change.
        idle();
        item(rows, 0, R.id.deleteLayout).performClick();
        // Deleting needs a confirmed dialog; afterwards the list reloads with only 李四's address.
        confirmDialog("是否删除?");
        waitFor("the list to reload", () -> rows.getAdapter().getItemCount() == 1 && rows.getChildCount() == 1);
        assertEquals("李四", text(item(rows, 0, R.id.name)));
        assertEquals(1, addresses().size());
        // Neither action opens another screen, so nextScreen(list) is null.
        assertNull(nextScreen(list));
    }
}
