package com.dorromex.nearfriend.ui.me.editInfo.editcountry;

import com.dorromex.nearfriend.ui.news.contract.PinyinComparator;

/**
 * 按拼音首字母排序地区
 */
public class PinyinCompareAddress extends PinyinComparator {
}
