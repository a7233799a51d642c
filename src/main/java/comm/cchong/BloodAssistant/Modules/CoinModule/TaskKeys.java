/*
 * Defines string keys for three coin tasks, each equal to its constant's name.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

public class TaskKeys {

    public static final String INSTALL_APP = "INSTALL_APP";
    public static final String INVITE_VIP = "INVITE_VIP";
    public static final String SUBSCRIBE_HEALTH_PROGRAM = "SUBSCRIBE_HEALTH_PROGRAM";

}
