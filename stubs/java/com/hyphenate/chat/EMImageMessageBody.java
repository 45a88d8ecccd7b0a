// Stand-in for the Hyphenate chat SDK's EMImageMessageBody.
package com.hyphenate.chat;

public class EMImageMessageBody extends EMFileMessageBody {
}
