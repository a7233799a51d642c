package comm.cchong.MainPage;

/**
 * The Chinese upgrade prompt's buttons, the same as MainUpdateButtonListener's.
 */
class MainActivity2UpdateButtonListener extends MainUpdateButtonListener {

	MainActivity2UpdateButtonListener(MainActivity2UpdateListener listener) {
		super(listener.activity);
	}
}
