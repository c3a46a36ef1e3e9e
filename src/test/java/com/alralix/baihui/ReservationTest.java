/*
 * Robolectric tests of shop reservations. openBooking goes from a shop's detail screen to
 * ReservationAddActivity and waits until the time slots are cached. pickTime drives the time
 * picker dialog. The tests fill in the form, submit it, and follow the started intents to the
 * success page and to ReservationActivity, where the booking is listed and then cancelled.
 * Validation messages and the signed-out path are checked on the same form.
 */
package com.alralix.baihui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.alralix.baihui.ui.main.shop.ShopDetailActivity;
import com.alralix.baihui.ui.me.merchant.CommittedSuccessActivity;
import com.alralix.baihui.ui.me.reservation.ReservationActivity;
import com.alralix.baihui.ui.me.reservation.ReservationAddActivity;
import com.alralix.baihui.ui.sign.SignInActivity;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Booking a visit at a shop with the time picker, the list of my reservations, cancelling one. */
public class ReservationTest extends AppTestCase {

    @Test
    public void aVisitIsBookedListedAndCancelled() {
        signIn();
        ReservationAddActivity add = openBooking("1");
        assertEquals("湖畔茶舍预约", text(add, R.id.tv_title));
        // The phone field is prefilled with the signed-in user's number.
        assertEquals(PHONE, text(add, R.id.et_phone));
        ((EditText) add.findViewById(R.id.et_phone)).setText("0571-87001234");
        pickTime(add, "14:00");
        ((EditText) add.findViewById(R.id.et_num)).setText("4");
        add.findViewById(R.id.btn_app).performClick();

        // next returns the intent the screen started, and launch creates that activity from it;
        // each later screen is reached the same way.
        CommittedSuccessActivity done = launch(CommittedSuccessActivity.class, next(add, CommittedSuccessActivity.class));
        assertEquals("预约成功", text(done, R.id.tv_title));
        done.findViewById(R.id.btn_back_center).performClick();

        ReservationActivity mine = launch(ReservationActivity.class, next(done, ReservationActivity.class));
        RecyclerView list = mine.findViewById(R.id.rv_list);
        waitFor("my reservations", () -> list.getAdapter().getItemCount() == 1);
        View row = row(list, 0);
        assertEquals("湖畔茶舍", text(row, R.id.tv_name));
        assertEquals("预约时间：14:00", text(row, R.id.tv_time));
        assertEquals("预约人数：4", text(row, R.id.tv_num));
        row.findViewById(R.id.btn_cancel).performClick();
        // Cancelling empties the list, and the empty view becomes visible.
        waitFor("the cancellation", () -> mine.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void aBookingNeedsTimePartySizeAndAPhone() {
        signIn();
        ReservationAddActivity add = openBooking("1");
        add.findViewById(R.id.btn_app).performClick();
        idle();
        // The checks run in a fixed order: time first, then party size, then phone. So each toast
        // appears only once the earlier fields are filled.
        assertEquals("请选择预约时间", ShadowToast.getTextOfLatestToast());

        pickTime(add, "10:00");
        add.findViewById(R.id.btn_app).performClick();
        idle();
        assertEquals("请选择预约人数", ShadowToast.getTextOfLatestToast());

        ((EditText) add.findViewById(R.id.et_num)).setText("2");
        ((EditText) add.findViewById(R.id.et_phone)).setText("12345");
        add.findViewById(R.id.btn_app).performClick();
        idle();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bookingNeedsSignInAndAShopThatTakesBookings() {
        ReservationAddActivity add = openBooking("1");
        pickTime(add, "10:00");
        ((EditText) add.findViewById(R.id.et_num)).setText("2");
        ((EditText) add.findViewById(R.id.et_phone)).setText(PHONE);
        add.findViewById(R.id.btn_app).performClick();
        // Signed out, a complete form leads to sign-in rather than a booking.
        next(add, SignInActivity.class);

        ShopDetailActivity other = launch(ShopDetailActivity.class, new Intent().putExtra("data", shop("2")));
        // Shop "2" is a shop that does not take bookings: its tip says so and the booking button
        // is hidden.
        waitFor("the shop", () -> text(other, R.id.tv_appointment_tip).equals("该门店暂不支持在线预约"));
        assertEquals(View.GONE, other.findViewById(R.id.btn_phone_appointment).getVisibility());
    }

    /** 门店预约 on the detail screen of shop id. */
    private static ReservationAddActivity openBooking(String id) {
        ShopDetailActivity shop = launch(ShopDetailActivity.class, new Intent().putExtra("data", shop(id)));
        // The tip text comes from the loaded shop, so waiting for it also waits for the detail
        // data.
        waitFor("the shop", () -> text(shop, R.id.tv_appointment_tip).equals("该门店支持在线预约"));
        assertEquals(View.VISIBLE, shop.findViewById(R.id.btn_phone_appointment).getVisibility());
        shop.findViewById(R.id.btn_phone_appointment).performClick();
        ReservationAddActivity add = launch(ReservationAddActivity.class, next(shop, ReservationAddActivity.class));
        // A file named reservation.json appearing in the cache dir is the signal that the time
        // slots have been loaded.
        File slots = new File(add.getCacheDir(), "reservation.json");
        waitFor("the time slots", slots::exists);
        return add;
    }

    /** Opens the time picker and confirms the slot time. */
    private static void pickTime(Activity add, String time) {
        idle();
        add.findViewById(R.id.tv_time).performClick();
        idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker wheel = find(picker.getWindow().getDecorView(), NumberPicker.class);
        // The wheel's value is the index of time among its displayed values. A time that is not
        // offered gives -1.
        wheel.setValue(java.util.Arrays.asList(wheel.getDisplayedValues()).indexOf(time));
        ArrayList<View> ok = new ArrayList<>();
        // The confirm button is found by its 确定 label, and the first match is clicked.
        picker.getWindow().getDecorView().findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
        ok.get(0).performClick();
        idle();
        // The form shows the chosen time only after the dialog's confirmation was handled.
        assertEquals(time, text(add, R.id.tv_time));
    }
}
