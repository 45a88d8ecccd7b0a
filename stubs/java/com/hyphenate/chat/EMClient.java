// Stand-in for the Hyphenate chat SDK's EMClient: in-process, no network. It holds the process-wide chat
// store: accounts (name, password, own conversations, contacts, blacklist), groups and the logged-in user.
// Events meant for a user who is not logged in wait in that user's queue and fire when they log in.
// Stand-in only: runAs(user, action) acts as another account, simulateDisconnect(error) fires the
// connection listeners.
package com.hyphenate.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();
    private static final AtomicLong IDS = new AtomicLong(System.currentTimeMillis());

    static final class Account {
        final String password;
        final Map<String, EMConversation> conversations = new ConcurrentHashMap<>();
        final Set<String> contacts = ConcurrentHashMap.newKeySet();
        final Set<String> blacklist = ConcurrentHashMap.newKeySet();
        final Queue<Runnable> pending = new ConcurrentLinkedQueue<>();

        Account(String password) {
            this.password = password;
        }

        EMConversation conversation(String id, EMConversation.EMConversationType type, boolean create) {
            EMConversation.EMConversationType t = EMChatManager.NEARBY_ROOM.equals(id) ? EMConversation.EMConversationType.GroupChat : type;
            return create ? conversations.computeIfAbsent(id, k -> new EMConversation(k, t)) : conversations.get(id);
        }
    }

    final Map<String, Account> accounts = new ConcurrentHashMap<>();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private volatile String currentUser;
    private volatile boolean actingAs;
    private EMOptions options = new EMOptions();
    private final EMChatManager chatManager = new EMChatManager(this);
    private final EMGroupManager groupManager = new EMGroupManager(this);
    private final EMContactManager contactManager = new EMContactManager(this);
    private final EMCallManager callManager = new EMCallManager();

    public static EMClient getInstance() {
        return INSTANCE;
    }

    static String nextId() {
        return String.valueOf(IDS.incrementAndGet());
    }

    static HyphenateException error(int code, String message) {
        return new HyphenateException(code, message);
    }

    public void init(Context context, EMOptions options) {
        if (options != null) this.options = options;
    }

    EMOptions getOptions() {
        return options;
    }

    /** Registers a chat account in the process store. */
    public void createAccount(String username, String password) throws HyphenateException {
        if (username == null || username.trim().isEmpty()) throw error(EMError.INVALID_USER_NAME, "invalid user name");
        if (password == null || password.isEmpty()) throw error(EMError.INVALID_PASSWORD, "invalid password");
        if (accounts.putIfAbsent(username, new Account(password)) != null) {
            throw error(EMError.USER_ALREADY_EXIST, "user already exist: " + username);
        }
    }

    /** Checks the password (an unknown name is registered by its first login, as the backend hands names out) and makes the user current (replacing any other); the callback runs on the main thread. */
    public void login(String username, String password, EMCallBack callback) {
        Account account = username == null || password == null ? null : accounts.computeIfAbsent(username, k -> new Account(password));
        int code = account == null ? EMError.USER_NOT_FOUND
                : account.password.equals(password) ? 0 : EMError.USER_AUTHENTICATION_FAILED;
        if (code == 0) currentUser = username;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (code != 0) {
                callback.onError(code, code == EMError.USER_NOT_FOUND ? "user not found" : "invalid password");
                return;
            }
            callback.onSuccess();
            for (EMConnectionListener l : connectionListeners) l.onConnected();
            if (username.equals(currentUser)) flush(username);
        });
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        currentUser = null;
        if (callback != null) callback.onSuccess();
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        connectionListeners.add(listener);
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMContactManager contactManager() {
        return contactManager;
    }

    public EMCallManager callManager() {
        return callManager;
    }

    /** Stand-in only: runs action as the given account, then fires what it caused for the logged-in user. */
    public void runAs(String username, Runnable action) {
        String me = currentUser;
        currentUser = username;
        actingAs = true;
        try {
            action.run();
        } finally {
            actingAs = false;
            currentUser = me;
        }
        if (me != null) flush(me);
    }

    /** Stand-in only: reports a lost connection; a login elsewhere or a removed account also ends the session. */
    public void simulateDisconnect(int error) {
        if (error == EMError.USER_LOGIN_ANOTHER_DEVICE || error == EMError.USER_REMOVED) currentUser = null;
        for (EMConnectionListener l : connectionListeners) l.onDisconnected(error);
    }

    /** The logged-in user's account. */
    Account me() throws HyphenateException {
        Account a = currentUser == null ? null : accounts.get(currentUser);
        if (a == null) throw error(EMError.USER_NOT_LOGIN, "not logged in");
        return a;
    }

    Account account(String username) throws HyphenateException {
        Account a = username == null ? null : accounts.get(username);
        if (a == null) throw error(EMError.USER_NOT_FOUND, "user not found: " + username);
        return a;
    }

    /** Runs event now if username is logged in (and not acted for by runAs), otherwise when they next log in. */
    void notify(String username, Runnable event) {
        if (!actingAs && username.equals(currentUser)) {
            event.run();
        } else {
            Account a = accounts.get(username);
            if (a != null) a.pending.add(event);
        }
    }

    private void flush(String username) {
        Account a = accounts.get(username);
        Runnable event;
        while (a != null && (event = a.pending.poll()) != null) event.run();
    }
}
