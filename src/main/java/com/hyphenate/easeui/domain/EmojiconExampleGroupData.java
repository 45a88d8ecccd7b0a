/*
 * Builds one group of 24 big-expression emojicons once, when the class loads, and hands out that
 * same instance on every getData call. The three arrays are parallel: entry i of each describes
 * the same emojicon.
 */
package com.hyphenate.easeui.domain;

import com.hyphenate.easeui.R;

import java.util.Arrays;
import java.util.Locale;

public class EmojiconExampleGroupData {

	/**
	 * icons, bigIcons and meanings must keep the same length. createData sizes its loop by icons
	 * and indexes the other two by the same i, so a shorter array would throw
	 * ArrayIndexOutOfBoundsException while the class is initialised.
	 */
	private static int[] icons = new int[] { R.drawable.custom000,
			R.drawable.custom001, R.drawable.custom002, R.drawable.custom003,
			R.drawable.custom004, R.drawable.custom005, R.drawable.custom006,
			R.drawable.custom007,R.drawable.custom008,
			R.drawable.custom009, R.drawable.custom010,R.drawable.custom011,
            R.drawable.custom012, R.drawable.custom013, R.drawable.custom014,
            R.drawable.custom015, R.drawable.custom016,
            R.drawable.custom017, R.drawable.custom018,R.drawable.custom019,
			R.drawable.custom020, R.drawable.custom021, R.drawable.custom022,
			R.drawable.custom023 };
	private static int[] bigIcons = new int[] { R.drawable.custom000,
            R.drawable.custom001, R.drawable.custom002, R.drawable.custom003,
            R.drawable.custom004, R.drawable.custom005, R.drawable.custom006,
            R.drawable.custom007, R.drawable.custom008,R.drawable.custom009,
            R.drawable.custom010,R.drawable.custom011,R.drawable.custom012,
            R.drawable.custom013, R.drawable.custom014, R.drawable.custom015,
            R.drawable.custom016, R.drawable.custom017,
            R.drawable.custom018, R.drawable.custom019,R.drawable.custom020,
            R.drawable.custom021, R.drawable.custom022, R.drawable.custom023 };
	private static String[] meanings = new String[] { "boss", "MM",
            "暴怒", "鄙视", "大哭", "大笑",
            "奋斗", "黑线","花心",
            "坏笑", "可怜","困",
            "冷汗", "流泪","敲头","亲吻",
            "衰", "吐", "吐舌",
            "委屈", "问号", "虚","晕","猪"};

	/**
	 * Static fields are initialised in textual order. This line must stay below the three arrays,
	 * or createData would read them while they are still null.
	 */
	private static final EaseEmojiconGroupEntity DATA = createData();

	private static EaseEmojiconGroupEntity createData() {
		EaseEmojiconGroupEntity emojiconGroupEntity = new EaseEmojiconGroupEntity();
		EaseEmojicon[] datas = new EaseEmojicon[icons.length];
		for (int i = 0; i < icons.length; i++) {
			// Each emojicon is built from the small icon resource with a null second argument; the
			// large icon and its asset path are set separately below.
			datas[i] = new EaseEmojicon(icons[i], null,
                    EaseEmojicon.Type.BIG_EXPRESSION);
			datas[i].setBigIcon(bigIcons[i]);
			// Path is the prefix plus the index padded to three digits, e.g. i=5 gives custom005 and
			// i=12 gives custom012.
			datas[i].setBigIconPath(String.format(Locale.US, "file:///android_asset/custom%03d", i));
			// The same label serves as both the display name and the identity code, so two equal
			// labels would give two emojicons the same identity code.
			datas[i].setName(meanings[i]);
			datas[i].setIdentityCode(meanings[i]);
		}
		emojiconGroupEntity.setEmojiconList(Arrays.asList(datas));
		// The group's tab icon reuses the first sticker's drawable.
		emojiconGroupEntity.setIcon(R.drawable.custom000);
		emojiconGroupEntity.setType(EaseEmojicon.Type.BIG_EXPRESSION);
		return emojiconGroupEntity;
	}

	/**
	 * Every call returns the one shared instance, so any change a caller makes to it is seen by
	 * all later callers.
	 */
	public static EaseEmojiconGroupEntity getData() {
		return DATA;
	}
}
