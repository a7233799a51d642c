package comm.cchong.Common.View;

/** Told of a PIN once all its digits are typed. */
public interface PinCodeInputListener {
	void onInputPin(String pinCode);
}
