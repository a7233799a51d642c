package comm.cchong.BloodAssistant.consult;

import comm.cchong.G7Annotation.Json.JSONableObject;

/** A model of the server's replies; the tree reads none of its fields. */
public class SelfBanner extends JSONableObject {
	private static final long serialVersionUID = 1L;
}
