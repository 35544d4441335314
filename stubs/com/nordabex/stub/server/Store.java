/*
 * Part of the stand-in tutoring server (see TutorServer): its in-memory data, shared by every part's
 * endpoints. Accounts hold a phone, a password and a profile; sessions map a cookie to an account.
 */
package com.nordabex.stub.server;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class Store {

    public static class Account {
        public final int userId;
        public final String phone;
        public String password;
        public String nick;
        public int grade = 101;
        /** Free-form values that the parts keep per account (address, face url, points...). */
        public final Map<String, Object> values = new ConcurrentHashMap<String, Object>();

        Account(int userId, String phone, String password) {
            this.userId = userId;
            this.phone = phone;
            this.password = password;
            this.nick = "Student" + userId;
        }
    }

    private final AtomicInteger nextUserId = new AtomicInteger(10001);
    private final Map<String, Account> accountsByPhone = new ConcurrentHashMap<String, Account>();
    private final Map<String, Account> sessions = new ConcurrentHashMap<String, Account>();
    /** Free-form data that the parts keep server-wide (lessons, orders, gifts...), by key. */
    public final Map<String, Object> data = new ConcurrentHashMap<String, Object>();

    public synchronized Account addAccount(String phone, String password) {
        Account a = new Account(nextUserId.getAndIncrement(), phone, password);
        accountsByPhone.put(phone, a);
        return a;
    }

    public Account account(String phone) {
        return accountsByPhone.get(phone);
    }

    public Account accountById(int userId) {
        for (Account a : accountsByPhone.values()) {
            if (a.userId == userId) {
                return a;
            }
        }
        return null;
    }

    /** Opens a session for the account and returns its cookie ("PHPSESSID=..."). */
    public String openSession(Account account) {
        String id = UUID.randomUUID().toString().replace("-", "");
        sessions.put(id, account);
        return "PHPSESSID=" + id;
    }

    public Account accountOfCookie(String cookie) {
        if (cookie == null) {
            return null;
        }
        for (String part : cookie.split(";")) {
            String p = part.trim();
            if (p.startsWith("PHPSESSID=")) {
                Account a = sessions.get(p.substring("PHPSESSID=".length()));
                if (a != null) {
                    return a;
                }
            }
        }
        return null;
    }
}
