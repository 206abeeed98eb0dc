/*
 * Stand-in for the sign-in services of the platforms the log-in page offers (the WeChat app, Facebook's log-in):
 * the account the user signs in with there. A sign-in hands back what the platform gives the app: WeChat an
 * authorisation code, Facebook the user's id, access token and name. No account set for a platform: the user
 * cancels its sign-in.
 */
package standin.signin;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PlatformSignIn {

    /** What a platform hands back on a sign-in. */
    public static final class Account {
        public final String userId;
        public final String token;
        public final String code;
        public final String name;

        public Account(String userId, String token, String code, String name) {
            this.userId = userId;
            this.token = token;
            this.code = code;
            this.name = name;
        }
    }

    private static final Map<String, Account> ACCOUNTS = new ConcurrentHashMap<>();

    private PlatformSignIn() {
    }

    /** The user is signed in at [platform] ("WEIXIN", "FACEBOOK") as [account]; null: signed out there. */
    public static void signedInAs(String platform, Account account) {
        if (account == null) ACCOUNTS.remove(platform);
        else ACCOUNTS.put(platform, account);
    }

    /** The account a sign-in at [platform] hands back, or null when the user cancels. */
    public static Account signIn(String platform) {
        return ACCOUNTS.get(platform);
    }
}
