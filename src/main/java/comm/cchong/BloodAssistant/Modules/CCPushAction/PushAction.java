package comm.cchong.BloodAssistant.Modules.CCPushAction;

import comm.cchong.G7Annotation.Json.JSONableObject;

/** The launch config's "activity" action; the tree reads none of its fields. */
public class PushAction extends JSONableObject {
	private static final long serialVersionUID = 1L;
}
