// Stand-in for the Hyphenate chat SDK's EMContactManager: contacts, friend requests and blacklist in the
// process store; the other party gets its EMContactListener event (queued until they log in).
package com.hyphenate.chat;

import com.hyphenate.EMContactListener;
import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class EMContactManager {
    private final EMClient client;
    private volatile EMContactListener listener;

    EMContactManager(EMClient client) {
        this.client = client;
    }

    private void tell(String user, final Consumer<EMContactListener> event) {
        client.notify(user, () -> {
            EMContactListener l = listener;
            if (l != null) event.accept(l);
        });
    }

    public void setContactListener(EMContactListener listener) {
        this.listener = listener;
    }

    /** Sends a friend request. */
    public void addContact(String username, String reason) throws HyphenateException {
        client.me();
        String myName = client.getCurrentUser();
        if (myName.equals(username)) throw EMClient.error(EMError.INVALID_USER_NAME, "cannot add yourself");
        client.account(username);
        // Unlike the real SDK, which sends the friend request through the Hyphenate server, this
        // stub only looks up the logged-in user and the invitee. It then hands onContactInvited to
        // the invitee's listener inside the process.
        tell(username, l -> l.onContactInvited(myName, reason));
    }

    public void acceptInvitation(String username) throws HyphenateException {
        EMClient.Account me = client.me();
        String myName = client.getCurrentUser();
        EMClient.Account other = client.account(username);
        me.contacts.add(username);
        other.contacts.add(myName);
        tell(username, l -> l.onContactAgreed(myName));
        tell(username, l -> l.onContactAdded(myName));
        tell(myName, l -> l.onContactAdded(username));
    }

    public void declineInvitation(String username) throws HyphenateException {
        client.me();
        String myName = client.getCurrentUser();
        client.account(username);
        tell(username, l -> l.onContactRefused(myName));
    }

    public void deleteContact(String username) throws HyphenateException {
        EMClient.Account me = client.me();
        String myName = client.getCurrentUser();
        client.account(username).contacts.remove(myName);
        me.contacts.remove(username);
        tell(username, l -> l.onContactDeleted(myName));
    }

    public List<String> getAllContactsFromServer() throws HyphenateException {
        // This copies the contact set held in the process store, while the real SDK fetches the
        // list from the Hyphenate server over the network.
        return new ArrayList<>(client.me().contacts);
    }

    /** Blocks messages between the logged-in user and username. */
    public void addUserToBlackList(String username, boolean both) throws HyphenateException {
        EMClient.Account me = client.me();
        client.account(username);
        me.blacklist.add(username);
    }

    public void removeUserFromBlackList(String username) throws HyphenateException {
        EMClient.Account me = client.me();
        client.account(username);
        me.blacklist.remove(username);
    }

    public List<String> getBlackListUsernames() {
        String myName = client.getCurrentUser();
        EMClient.Account me = myName == null ? null : client.accounts.get(myName);
        return me == null ? new ArrayList<String>() : new ArrayList<>(me.blacklist);
    }
}
