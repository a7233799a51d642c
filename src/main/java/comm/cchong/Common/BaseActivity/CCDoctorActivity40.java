package comm.cchong.Common.BaseActivity;

/**
 * Base of the training screens; the same as the network screens' base.
 */
public class CCDoctorActivity40 extends CCSupportNetworkActivity {
}
