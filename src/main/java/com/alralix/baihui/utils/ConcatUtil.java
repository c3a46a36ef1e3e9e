/*
 * Bridges the app's ContactInfo objects and the system contacts provider. The two loaders query
 * the phone table, one sorted and one filtered by name, and turn rows into ContactInfo through
 * toContactInfo. That conversion relies on the column order of PHONE_PROJECTION.
 * loadTrimContactInfo then normalises the numbers of an already loaded list for comparing. insert
 * writes a new contact as one batch of provider operations.
 */
package com.alralix.baihui.utils;

import android.content.ContentProviderOperation;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;

import com.alralix.baihui.ui.city.ContactInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads and writes the phone book (needs READ_CONTACTS / WRITE_CONTACTS).
 */
public class ConcatUtil {

    /**
     * Column order matters: the loaders and toContactInfo read by index (0 id, 1 name, 2 number, 3
     * photo, 4 sort key).
     */
    private static final String[] PHONE_PROJECTION = {
            Phone.CONTACT_ID, Phone.DISPLAY_NAME, Phone.NUMBER, Phone.PHOTO_URI, Phone.SORT_KEY_PRIMARY};

    /**
     * Every contact that has a number, in phone-book order. telPhone is the first number, phones
     * the others; firstLetterOfName is the first letter of the phone book's sort key (the pinyin
     * for Chinese names), "#" when that is not a letter.
     */
    public static List<ContactInfo> loadContactInfo(Context context) {
        // Keyed by contact id so rows of the same contact merge; the linked map keeps first-seen
        // order, which is the sort-key order of the query.
        Map<Long, ContactInfo> contacts = new LinkedHashMap<>();
        Cursor cursor = context.getContentResolver().query(Phone.CONTENT_URI, PHONE_PROJECTION,
                null, null, Phone.SORT_KEY_PRIMARY);
        // The resolver's query can return null, and an empty list is returned in that case.
        if (cursor == null) {
            return new ArrayList<>();
        }
        try {
            while (cursor.moveToNext()) {
                long id = cursor.getLong(0);
                String number = cursor.getString(2);
                // A contact's first row supplies telPhone and the other fields; later rows only
                // add to phones, so a contact with three numbers gives telPhone plus two entries
                // in phones.
                ContactInfo info = contacts.get(id);
                if (info == null) {
                    info = toContactInfo(cursor);
                    contacts.put(id, info);
                } else {
                    info.getPhones().add(number);
                }
            }
        } finally {
            // Closed in finally so the cursor is released even if reading a row throws.
            cursor.close();
        }
        return new ArrayList<>(contacts.values());
    }

    /**
     * The numbers saved under this contact name, one ContactInfo per number.
     */
    public static List<ContactInfo> loadContactInfo(Context context, String name) {
        List<ContactInfo> list = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(Phone.CONTENT_URI, PHONE_PROJECTION,
                Phone.DISPLAY_NAME + "=?", new String[]{name}, null);
        if (cursor == null) {
            return list;
        }
        try {
            while (cursor.moveToNext()) {
                // Each row becomes its own ContactInfo with an empty phones list, so one contact
                // with two numbers, or two contacts sharing the name, give separate entries.
                list.add(toContactInfo(cursor));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * The same contacts with their numbers cleaned for comparing: no spaces or dashes and no
     * +86 prefix. Contacts left without a number are dropped.
     */
    public static List<ContactInfo> loadTrimContactInfo(List<ContactInfo> contacts) {
        List<ContactInfo> list = new ArrayList<>();
        for (ContactInfo info : contacts) {
            // Entries without a first number are dropped; the rest are changed in place, so the
            // caller's objects are modified as well as returned.
            if (info.getTelPhone() == null) {
                continue;
            }
            info.setTelPhone(trim(info.getTelPhone()));
            // A fresh list replaces phones rather than editing the list being iterated.
            List<String> phones = new ArrayList<>();
            for (String phone : info.getPhones()) {
                phones.add(trim(phone));
            }
            info.setPhones(phones);
            list.add(info);
        }
        return list;
    }

    /**
     * Adds one contact with this name and all these numbers.
     */
    public static void insert(Context context, String name, List<String> phones) throws Exception {
        ArrayList<ContentProviderOperation> ops = new ArrayList<>();
        // Raw contact with null account type and name; its result at index 0 is what the data
        // rows' back references point at.
        ops.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                .build());
        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE)
                .withValue(StructuredName.DISPLAY_NAME, name)
                .build());
        for (String phone : phones) {
            ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                    .withValue(ContactsContract.Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE)
                    .withValue(Phone.NUMBER, phone)
                    .withValue(Phone.TYPE, Phone.TYPE_WORK)
                    .build());
        }
        // applyBatch runs the operations in list order; its checked exceptions pass to the caller
        // through throws Exception.
        context.getContentResolver().applyBatch(ContactsContract.AUTHORITY, ops);
    }

    private static ContactInfo toContactInfo(Cursor cursor) {
        ContactInfo info = new ContactInfo();
        info.setName(cursor.getString(1));
        info.setTelPhone(cursor.getString(2));
        info.setPhoto_uri(cursor.getString(3));
        // For example, a sort key "zhang san" gives "Z", and "123" or null gives "#".
        info.setFirstLetterOfName(firstLetter(cursor.getString(4)));
        info.setPhones(new ArrayList<>());
        return info;
    }

    private static String firstLetter(String sortKey) {
        if (sortKey == null || sortKey.isEmpty()) {
            return "#";
        }
        char c = Character.toUpperCase(sortKey.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }

    private static String trim(String phone) {
        String number = phone.replace(" ", "").replace("-", "");
        // For example, "+86 138-0013-8000" becomes "13800138000". Spaces and dashes are removed
        // first, so the prefix check sees the joined digits.
        return number.startsWith("+86") ? number.substring(3) : number;
    }
}
