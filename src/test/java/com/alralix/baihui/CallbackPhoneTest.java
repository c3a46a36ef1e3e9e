/*
 * Tests calls placed from a shop page through the callback line, from the dial pad, and from the
 * phone's contacts. Each test signs in, follows started intents from screen to screen, and waits
 * for the PhoneDialog message that the call attempt shows, read through dialogMessage. The nested
 * Contacts provider takes the place of the system contacts, so the app's writes of callback
 * numbers and its reads of contacts land in in-memory maps the test can inspect.
 */
package com.alralix.baihui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alralix.baihui.ui.city.ContactInfo;
import com.alralix.baihui.ui.main.MainActivity;
import com.alralix.baihui.ui.main.phone.DialFragment;
import com.alralix.baihui.ui.main.phone.DialStateActivity;
import com.alralix.baihui.ui.main.phone.PhoneDialog;
import com.alralix.baihui.ui.main.phone.PhoneFragment;
import com.alralix.baihui.ui.main.phone.PhoneListSelectDialog;
import com.alralix.baihui.ui.main.phone.TXLFragment;
import com.alralix.baihui.ui.main.phone.TxlConcatActivity;
import com.alralix.baihui.ui.main.phone.TxlListActivity;
import com.alralix.baihui.ui.main.phone.TxlRecordActivity;
import com.alralix.baihui.ui.main.shop.ShopDetailActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Calls placed through the app's callback line, the call log and the phone's contacts. */
public class CallbackPhoneTest extends AppTestCase {

    /**
     * Registered fresh before every test, so each test starts with no contacts.
     */
    private Contacts contacts;

    @Before
    public void grantPermissionsAndContacts() {
        grant(APP_PERMISSIONS);
        // Permissions are granted before the provider is registered and before any screen starts.
        // The provider is registered under the contacts authority.
        contacts = Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
    }

    @Test
    public void aShopIsCalledBackThroughTheCallbackLineAndTheCallIsLogged() {
        signIn();
        ShopDetailActivity detail = launch(ShopDetailActivity.class, new Intent().putExtra("data", shop("1")));
        // Waits for the shop name so the shop has loaded before its phone icon is tapped.
        waitFor("the shop", () -> "湖畔茶舍".equals(text(detail, R.id.tv_shop_name)));
        detail.findViewById(R.id.iv_phone).performClick();
        idle();
        // The first way listed in the dialog is chosen.
        RecyclerView ways = fragment(detail, PhoneListSelectDialog.class).getView().findViewById(R.id.rv_list);
        row(ways, 0).performClick();
        PhoneFragment phone = follow(detail, PhoneFragment.class);
        idle();
        TextView pad = fragment(phone, DialFragment.class).getView().findViewById(R.id.tv_content);
        // The dial pad arrives filled with the shop's number, dash included.
        assertEquals("0571-87000001", pad.getText().toString());
        fragment(phone, DialFragment.class).getView().findViewById(R.id.iv_dial).performClick();
        DialStateActivity dialing = follow(phone, DialStateActivity.class);
        // Polls until a PhoneDialog has a view, then checks its message text exactly.
        waitFor("the callback", () -> dialogMessage(dialing) != null);
        assertEquals("呼叫成功,请耐心等待示例专线回拨。", dialogMessage(dialing));

        // A fresh PhoneFragment screen reloads the call log, which must hold exactly the one call
        // just placed, shown without the dash.
        PhoneFragment again = launch(PhoneFragment.class);
        RecyclerView log = fragment(again, TXLFragment.class).getView().findViewById(R.id.rl_list);
        waitFor("the call log", () -> log.getAdapter().getItemCount() == 1);
        View call = row(log, 0);
        assertEquals("057187000001", text(call, R.id.tv_phone));
        call.findViewById(R.id.rl_go_detail).performClick();
        TxlRecordActivity record = follow(again, TxlRecordActivity.class);
        RecyclerView calls = record.findViewById(R.id.rv_phones);
        waitFor("the calls to that number", () -> calls.getAdapter().getItemCount() == 1);
    }

    @Test
    public void noNumberOrNoMinutesPlacesNoCall() {
        signIn("13800000002");
        PhoneFragment phone = launch(PhoneFragment.class);
        idle();
        View pad = fragment(phone, DialFragment.class).getView();
        pad.findViewById(R.id.iv_dial).performClick();
        idle();
        // An empty pad gives a toast and starts no screen.
        assertEquals("请输入电话号码", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(phone).getNextStartedActivity());
        idle();
        // Five keys are pressed, with an idle after each so the pad updates before the next key.
        for (int key : new int[]{R.id.dial_one, R.id.dial_two, R.id.dial_three, R.id.dial_four, R.id.dial_five}) {
            pad.findViewById(key).performClick();
            idle();
        }
        pad.findViewById(R.id.iv_dial).performClick();
        DialStateActivity dialing = follow(phone, DialStateActivity.class);
        assertEquals("12345", text(dialing, R.id.tv_phone_num));
        // This account's attempt ends in a dialog too, and its message is compared exactly.
        waitFor("the refusal", () -> dialogMessage(dialing) != null);
        assertEquals("通话余额不足，请充值", dialogMessage(dialing));
    }

    @Test
    public void theCallbackNumbersJoinThePhoneBookWhoseContactsCanBeCalled() {
        // The contact with two numbers is seeded before sign-in so the phone book later lists it.
        contacts.add("Li Lei", "138 0000 1111", "021-63000006");
        signIn();
        // The main screen fetches the callback numbers into phonelist.json in the cache dir, and
        // it is destroyed once the file exists.
        ActivityController<MainActivity> main = controller(MainActivity.class, new Intent());
        File numbers = new File(RuntimeEnvironment.getApplication().getCacheDir(), "phonelist.json");
        waitFor("the callback numbers", numbers::exists);
        main.pause().stop().destroy();

        PhoneFragment phone = launch(PhoneFragment.class);
        // Opening the phone screen writes the callback line into contacts under that name with two
        // numbers; numbersOf returns them in insertion order.
        waitFor("the callback line in the phone book", () -> contacts.numbersOf("惠笑专线").size() == 2);
        assertEquals("057188880001", contacts.numbersOf("惠笑专线").get(0));
        // A second phone screen and a one-second settle must leave the count at two, so the line
        // is never added twice.
        launch(PhoneFragment.class);
        settle(1000);
        assertEquals(2, contacts.numbersOf("惠笑专线").size());

        phone.findViewById(R.id.tv_txl).performClick();
        TxlListActivity book = follow(phone, TxlListActivity.class);
        ListView names = book.findViewById(R.id.lv_concat);
        waitFor("the contacts", () -> names.getAdapter().getCount() >= 2);
        // Items that are not ContactInfo are passed over. If the contact is absent, position stays
        // -1.
        int position = -1;
        for (int i = 0; i < names.getAdapter().getCount(); i++) {
            Object item = names.getAdapter().getItem(i);
            if (item instanceof ContactInfo && "Li Lei".equals(((ContactInfo) item).getName())) {
                position = i;
            }
        }
        names.performItemClick(names.getAdapter().getView(position, null, names), position, position);
        TxlConcatActivity person = follow(book, TxlConcatActivity.class);
        RecyclerView personNumbers = person.findViewById(R.id.rv_phones);
        // Both of the contact's numbers are listed. The first is dialled and shows with its spaces
        // removed.
        assertEquals(2, personNumbers.getAdapter().getItemCount());
        row(personNumbers, 0).findViewById(R.id.iv_action).performClick();
        DialStateActivity dialing = follow(person, DialStateActivity.class);
        assertEquals("Li Lei", text(dialing, R.id.tv_person_name));
        assertEquals("13800001111", text(dialing, R.id.tv_phone_num));
        waitFor("the callback", () -> dialogMessage(dialing) != null);
        assertEquals("呼叫成功,请耐心等待示例专线回拨。", dialogMessage(dialing));
    }

    /**
     * Returns the message of the first PhoneDialog whose view exists, or null while none is shown,
     * so waitFor can poll it.
     */
    private static String dialogMessage(FragmentActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof PhoneDialog && f.getView() != null) {
                return text(f.getView(), R.id.tv_msg);
            }
        }
        return null;
    }

    /**
     * The phone's contacts for the test: raw contacts, each with a name and numbers, read back
     * one row per number as the phone book's Phone table does.
     */
    public static class Contacts extends ContentProvider {
        /**
         * names and numbers share keys: the raw contact ids handed out from nextId. LinkedHashMap
         * keeps insertion order, which numbersOf and query follow.
         */
        private final Map<Long, String> names = new LinkedHashMap<>();
        private final Map<Long, List<String>> numbers = new LinkedHashMap<>();
        private long nextId = 1;

        /**
         * The methods that touch the maps are synchronized, because the test reads them while the
         * app may write from other threads.
         */
        synchronized void add(String name, String... phones) {
            long id = nextId++;
            names.put(id, name);
            // The numbers are copied into an ArrayList because List.of is immutable and later Data
            // inserts add to the list.
            numbers.put(id, new ArrayList<>(List.of(phones)));
        }

        /**
         * Collects the numbers of every raw contact with that name, so two contacts sharing a name
         * give all their numbers.
         */
        synchronized List<String> numbersOf(String name) {
            List<String> out = new ArrayList<>();
            for (Map.Entry<Long, String> e : names.entrySet()) {
                if (name.equals(e.getValue())) {
                    out.addAll(numbers.get(e.getKey()));
                }
            }
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public synchronized Uri insert(Uri uri, ContentValues values) {
            // A raw contact insert makes a new id with no name and no numbers. Later Data inserts
            // fill it in by carrying that id as RAW_CONTACT_ID.
            if (uri.getPath().startsWith("/raw_contacts")) {
                long id = nextId++;
                names.put(id, null);
                numbers.put(id, new ArrayList<>());
                return ContentUris.withAppendedId(uri, id);
            }
            // Any other URI is treated as a Data row. getAsLong unboxes, so a row without
            // RAW_CONTACT_ID throws NullPointerException, and a phone row for an unknown id throws
            // too. Other MIME types are ignored.
            long raw = values.getAsLong(ContactsContract.Data.RAW_CONTACT_ID);
            String kind = values.getAsString(ContactsContract.Data.MIMETYPE);
            if (StructuredName.CONTENT_ITEM_TYPE.equals(kind)) {
                names.put(raw, values.getAsString(StructuredName.DISPLAY_NAME));
            } else if (Phone.CONTENT_ITEM_TYPE.equals(kind)) {
                numbers.get(raw).add(values.getAsString(Phone.NUMBER));
            }
            return ContentUris.withAppendedId(uri, raw);
        }

        @Override
        public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Produces one row per number for each contact, with columns in the projection's
            // order.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Map.Entry<Long, String> e : names.entrySet()) {
                // Any non-null selection is treated as a name match against args[0], whatever its
                // text; a null selection returns every contact.
                if (selection != null && !args[0].equals(e.getValue())) {
                    continue;
                }
                for (String number : numbers.get(e.getKey())) {
                    Object[] row = new Object[projection.length];
                    for (int i = 0; i < projection.length; i++) {
                        // Columns other than the four handled ones come back null. The sort
                        // argument is ignored, so rows keep insertion order.
                        switch (projection[i]) {
                            case Phone.CONTACT_ID:
                                row[i] = e.getKey();
                                break;
                            case Phone.DISPLAY_NAME:
                                row[i] = e.getValue();
                                break;
                            case Phone.NUMBER:
                                row[i] = number;
                                break;
                            case Phone.SORT_KEY_PRIMARY:
                                row[i] = e.getValue();
                                break;
                            default:
                                row[i] = null;
                        }
                    }
                    cursor.addRow(row);
                }
            }
            return cursor;
        }

        /**
         * getType, delete and update change nothing; only insert and query touch the maps.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
