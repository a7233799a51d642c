package comm.cchong.PersonCenter.Account;

import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;

/**
 * The login screen, in its smallest form until the account issue brings it ("z13": why the user
 * is asked to log in).
 */
public class CChongLoginActivity40 extends CCSupportNetworkActivity {
}
