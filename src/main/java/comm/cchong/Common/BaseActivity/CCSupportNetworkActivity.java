package comm.cchong.Common.BaseActivity;

/**
 * Base of the screens that send requests: they hand themselves to OperationSender, which shows its
 * progress dialog on them.
 */
public class CCSupportNetworkActivity extends CCSupportActivity {
}
