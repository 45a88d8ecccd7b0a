/*
 * Reads phone contacts from the Android contacts provider and from the SIM card's ADN provider
 * into CellPhoneContact lists, and joins numbers into a comma-separated string.
 * getLocalCellPhoneContacts and getSIMCellPhoneContacts each read a single source.
 * getAllContactsEntitys reads the SIM first and then the phone book, keeping the first entry for
 * each number. findPhoneString turns such a list into a string that leaves out the user's own
 * number. Results are held in instance fields, so a list returned earlier may grow when the same
 * reader is called again.
 */
package com.dorromex.nearfriend.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;

import com.dorromex.nearfriend.entity.CellPhoneContact;

import java.util.ArrayList;
import java.util.List;

public class GetContactsInfo {
	Context context;

	public GetContactsInfo(Context context) {
		this.context = context;
	}

	/**
	 * localList and SIMList are never cleared, so each call to their reader appends to what
	 * earlier calls added.
	 */
	List<CellPhoneContact> localList = new ArrayList<CellPhoneContact>();
	List<CellPhoneContact> SIMList = new ArrayList<CellPhoneContact>();
	List<CellPhoneContact> AllList = new ArrayList<CellPhoneContact>();
	/**
	 * Scratch fields that are overwritten for each row; only the lists keep the results.
	 */
	CellPhoneContact CellPhoneContact;
	CellPhoneContact SIMCellPhoneContact;

	// 得到手机通讯录联系人信息

	public List<CellPhoneContact> getLocalCellPhoneContacts() {

		ContentResolver cr = context.getContentResolver();
		// CONTACT_ID and PHOTO_ID are requested, but only the number and the display name are
		// read.
		String[] projection = { ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER,
				ContactsContract.CommonDataKinds.Phone.PHOTO_ID // 联系人的头像索引
		};
		// 取得电话本中开始一项的光标

		Cursor cur = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null, null);
		// A null cursor leaves the list unchanged and returns it as it stands.
		if (cur != null) {
			while (cur.moveToNext()) {
				CellPhoneContact = new CellPhoneContact();
				CellPhoneContact.setPhone(cur.getString(cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)));
				CellPhoneContact.setName(cur.getString(cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)));
				System.out.println("---------联系人电话--" + CellPhoneContact.getPhone() + " 姓名 " + CellPhoneContact.getName());
				localList.add(CellPhoneContact);
			}
			cur.close();
		}
		return localList;
	}

	// 得到手机SIM卡联系人人信息

	public List<CellPhoneContact> getSIMCellPhoneContacts() {
		TelephonyManager systemService = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

		 System.out.println("---------SIM--------");
		ContentResolver cr = context.getContentResolver();
		final String SIM_URI = "content://icc/adn"; // sim卡联系人的URI

		// 取得电话本中开始一项的光标
		Uri uri = Uri.parse(SIM_URI);
		// A null projection returns every column; only "name" and "number" are read from each row.
		Cursor cursor = cr.query(uri, null, null, null, null);
		if (cursor == null) {
			return SIMList;
		}
		while (cursor.moveToNext()) {
			SIMCellPhoneContact = new CellPhoneContact();

			SIMCellPhoneContact.setName(cursor.getString(cursor.getColumnIndex("name")));
			SIMCellPhoneContact.setPhone(cursor.getString(cursor.getColumnIndex("number")));
			SIMList.add(SIMCellPhoneContact);
		}
		cursor.close();
		return SIMList;
	}

	public List<CellPhoneContact> getAllContactsEntitys() {
		AllList = new ArrayList<CellPhoneContact>(); // each read starts afresh, so a second read lists each contact once
		String phonesStr = ",";
		ContentResolver cr = context.getContentResolver();
		final String SIM_URI = "content://icc/adn"; // sim卡联系人的URI
		Uri uri = Uri.parse(SIM_URI);
		Cursor cursor = cr.query(uri, PHONES_PROJECTION, null, null, null);
		// When the first SIM provider gives no cursor or no rows, the second URI is tried, and its
		// result is used whether or not it has rows.
		if (null == cursor || cursor.getCount() < 1) {
			// 备用的SIM卡联系人URI
			if (null != cursor) {
				cursor.close();
			}
			uri = Uri.parse("content://sim/adn");
			cursor = cr.query(uri, PHONES_PROJECTION, null, null, null);
		}

		if (null != cursor && cursor.getCount() > 0) {

			while (cursor.moveToNext()) {
				// Duplicates are found as whole entries in the comma-joined numbers, so "123" after
				// ",91234," is still taken.
				if (!phonesStr.contains("," + cursor.getString(cursor.getColumnIndex("number")) + ",")) {
					phonesStr = phonesStr + cursor.getString(cursor.getColumnIndex("number")) + ",";
					SIMCellPhoneContact = new CellPhoneContact();
					SIMCellPhoneContact.setName(cursor.getString(cursor.getColumnIndex("name")));
					// The stored SIM number has its spaces removed, but the duplicate key keeps
					// them, so "12 34" on the SIM does not block "1234" from the phone book.
					SIMCellPhoneContact.setPhone(cursor.getString(cursor.getColumnIndex("number")).replace(" ", ""));
					AllList.add(SIMCellPhoneContact);
				}

			}
		}
		if (null != cursor) {
			cursor.close();
		}

		// 读取手机通讯录，与SIM卡号码去重
		String[] projection = { ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER,
				ContactsContract.CommonDataKinds.Phone.PHOTO_ID };
		Cursor phoneCursor = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null, null);
		LLog.d("手机号字符串", "SIM卡");
		if (phoneCursor != null) {
			while (phoneCursor.moveToNext()) {
				// Phone-book numbers are checked against the same string, so a number already
				// taken from the SIM is skipped.
				if (!phonesStr.contains("," + phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)) + ",")) {
					phonesStr = phonesStr + phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)) + ",";
					CellPhoneContact = new CellPhoneContact();
					CellPhoneContact.setPhone(phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)));
					// Here the spaces are stripped from the name instead of the number, the
					// reverse of the SIM branch.
					CellPhoneContact.setName(phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)).replace(" ", ""));
					System.out.println("---------联系人电话--" + CellPhoneContact.getPhone() + " 姓名 " + CellPhoneContact.getName());
					AllList.add(CellPhoneContact);
				}
			}
			phoneCursor.close();
		} else {
			LLog.d("手机号字符串", "SIM卡获取失败");
		}
		return AllList;

	}

	private static final String[] PHONES_PROJECTION = new String[] { ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.CONTACT_ID };

	/**
	 * Joins every number in the list except the user's own, comparing with spaces removed.
	 * Example: own "123" and phones "1 23", "456", "789" give "456,789"; a null or empty list
	 * gives "".
	 */
	public String findPhoneString(List<CellPhoneContact> locallist, String phone) {
		String Cellphone = "";
		LLog.d("自己的电话", phone);
		if (null != locallist && locallist.size() > 0) {
			for (int i = 0; i < locallist.size(); i++) {
				if (!phone.replace(" ", "").equals(locallist.get(i).getPhone().replace(" ", ""))) {
					Cellphone += locallist.get(i).getPhone() + ",";
				}
			}
		}
		Cellphone = Cellphone.replace(" ", "");
		// Drops the trailing comma the loop leaves behind.
		if (Cellphone.length() > 1) {
			Cellphone = Cellphone.substring(0, (Cellphone.length() - 1));
		}

		return Cellphone;
	}
}
