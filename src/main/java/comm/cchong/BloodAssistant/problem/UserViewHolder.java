/*
 * User-post holder that adds nothing to the fields it inherits.
 */
package comm.cchong.BloodAssistant.problem;

class UserViewHolder extends ViewHolder {

	UserViewHolder(ProblemDetailAdapter problemDetailAdapter) {
		super(problemDetailAdapter);
	}
}
