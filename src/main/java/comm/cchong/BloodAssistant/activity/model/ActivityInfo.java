package comm.cchong.BloodAssistant.activity.model;

import comm.cchong.G7Annotation.Json.JSONableObject;

/**
 * Body of an activity (event) push, type 31; PushMessage only reads it from its JSON.
 */
public class ActivityInfo extends JSONableObject {
}
