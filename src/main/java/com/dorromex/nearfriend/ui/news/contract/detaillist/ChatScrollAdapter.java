/*
 * Declares an empty class with no fields or methods.
 */
package com.dorromex.nearfriend.ui.news.contract.detaillist;

public class ChatScrollAdapter {
}
