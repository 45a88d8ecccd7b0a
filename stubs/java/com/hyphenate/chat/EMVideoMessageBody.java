// Stand-in for the Hyphenate chat SDK's EMVideoMessageBody.
package com.hyphenate.chat;

public class EMVideoMessageBody extends EMFileMessageBody {
}
