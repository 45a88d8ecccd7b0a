// Stand-in for the Hyphenate chat SDK's EMFileMessageBody: base of the bodies of file messages (no upload).
package com.hyphenate.chat;

public abstract class EMFileMessageBody extends EMMessageBody {
}
