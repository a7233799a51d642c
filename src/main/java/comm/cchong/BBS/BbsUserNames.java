package comm.cchong.BBS;

import android.text.TextUtils;

/**
 * The name a user is shown by: the nickname, or the user name when no nickname is set.
 */
public class BbsUserNames {
    public static String getDisplayName(String username, String nickname) {
        return TextUtils.isEmpty(nickname) ? username : nickname;
    }
}
